package c.e.b.d.a.a;

/*
 * Stand-in for Google Play's in-app updates (the Play Store is not here), under the name the app
 * calls it by. The options of an update flow (type 0: immediate).
 */
public class c_2 {
    public final int type;

    public c_2(int type) {
        this.type = type;
    }

    public static c_2 c(int type) {
        return new c_2(type);
    }
}
