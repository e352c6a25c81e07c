package c.e.b.b.e.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service, not rebuilt here), under the
 * name the app calls it by; it only lets MainActivity run its initialization block.
 */
public class im2 implements Runnable {
    public final gm2 manager;
    public final OnInitializationCompleteListener listener;

    public im2(gm2 manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.h);
    }
}
