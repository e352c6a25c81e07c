package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook's Audience Network SDK, an ad service that is not rebuilt here:
 * initializing it does nothing.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
