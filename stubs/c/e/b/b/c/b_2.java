package c.e.b.b.c;

/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service, not rebuilt here), under the
 * name the app calls it by; it only lets MainActivity run its initialization block.
 */
public class b_2<T> {
    public final T wrapped;

    public b_2(T wrapped) {
        this.wrapped = wrapped;
    }
}
