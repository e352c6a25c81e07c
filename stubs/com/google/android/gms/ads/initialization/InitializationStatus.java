package com.google.android.gms.ads.initialization;

/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service, not rebuilt here), under its
 * own name; it only lets MainActivity run its initialization block.
 */
public interface InitializationStatus {
}
