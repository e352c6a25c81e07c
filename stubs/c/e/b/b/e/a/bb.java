package c.e.b.b.e.a;

/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service, not rebuilt here), under the
 * name the app calls it by; it only lets MainActivity run its initialization block.
 */
public class bb {
}
