package c.e.b.d.a.a;

/*
 * Stand-in for Google Play's in-app updates (the Play Store is not here), under the name the app
 * calls it by. The component that hands out update managers.
 */
public class u {
    public final g_2 f;

    public u(g_2 module) {
        this.f = module;
    }
}
