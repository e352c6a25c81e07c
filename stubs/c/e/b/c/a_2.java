package c.e.b.c;

/*
 * Stand-in for Google Play's in-app updates (the Play Store is not here), under the name the app
 * calls it by. It holds the process-wide update component.
 */
public class a_2 {
    public static c.e.b.d.a.a.u a;

    public static void t(Object module, Class<?> moduleClass) {
        if (module == null) {
            throw new IllegalStateException(moduleClass.getCanonicalName() + " must be set");
        }
    }
}
