package c.e.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service, not rebuilt here), under the
 * name the app calls it by; it only lets MainActivity run its initialization block.
 */
public class lk {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
