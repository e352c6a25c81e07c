package c.e.b.b.e.a;

import android.content.Context;

/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service, not rebuilt here), under the
 * name the app calls it by; it only lets MainActivity run its initialization block.
 */
public class l0 {
    public static final l0 R2 = new l0(false);
    public final boolean value;

    public l0(boolean value) {
        this.value = value;
    }

    public static void a(Context context) {
    }
}
