package c.e.b.b.e.a;

/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service, not rebuilt here), under the
 * name the app calls it by; it only lets MainActivity run its initialization block.
 */
public class im2 implements Runnable {
    public final gm2 manager;
    public final c.e.b.b.a.x.c_2 listener;

    public im2(gm2 manager, c.e.b.b.a.x.c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
