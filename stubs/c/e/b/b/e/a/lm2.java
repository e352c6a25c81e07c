package c.e.b.b.e.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service, not rebuilt here), under the
 * name the app calls it by; it only lets MainActivity run its initialization block.
 */
public class lm2 implements InitializationStatus {
    public lm2(gm2 manager) {
    }
}
