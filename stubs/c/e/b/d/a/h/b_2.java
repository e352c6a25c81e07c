package c.e.b.d.a.h;

/*
 * Stand-in for Google Play's in-app updates (the Play Store is not here), under the name the app
 * calls it by. A task's success listener.
 */
public interface b_2 {
    void a(Object result);
}
