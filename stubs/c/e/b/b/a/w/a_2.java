package c.e.b.b.a.w;

import android.util.Log;

/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service, not rebuilt here), under the
 * name the app calls it by; it only lets MainActivity run its initialization block.
 */
public class a_2 {
    public static void a3(String message) {
        Log.w("Ads", message);
    }

    public static void M2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
