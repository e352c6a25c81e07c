package c.e.b.d.a.d;

/*
 * Stand-in for Google Play's in-app updates (the Play Store is not here), under the name the app
 * calls it by. A listener of install states.
 */
public interface b_2 {
    void a(Object state);
}
