package c.e.b.b.e.a;

/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service, not rebuilt here), under the
 * name the app calls it by; it only lets MainActivity run its initialization block.
 */
public class sj2 {
    public static final sj2 j = new sj2();
    public final Flags f = new Flags();

    public static class Flags {
        public Boolean a(l0 flag) {
            return flag.value;
        }
    }
}
