package c.e.b.b.e.a;

import android.content.Context;

/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service, not rebuilt here), under the
 * name the app calls it by; it only lets MainActivity run its initialization block.
 */
public class ua {
    public static ua b;

    public void a(Context context, String appId) {
    }
}
