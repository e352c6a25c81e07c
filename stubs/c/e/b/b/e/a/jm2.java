package c.e.b.b.e.a;

import android.content.Context;

/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service, not rebuilt here), under the
 * name the app calls it by; it only lets MainActivity run its initialization block.
 */
public class jm2 implements Runnable {
    public final gm2 manager;

    public jm2(gm2 manager, Context context) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
