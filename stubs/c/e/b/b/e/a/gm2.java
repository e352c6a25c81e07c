package c.e.b.b.e.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service, not rebuilt here), under the
 * name the app calls it by; it only lets MainActivity run its initialization block.
 */
public class gm2 {
    public static gm2 instance;
    public final List<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public dl2 c_4;
    public boolean d;
    public boolean e;
    public final Object g = new Object();
    public lm2 h;

    public static synchronized gm2 e() {
        if (instance == null) {
            instance = new gm2();
        }
        return instance;
    }

    public lm2 a() {
        return h;
    }

    public String b() {
        return "stand-in";
    }

    public void d(Context context) {
        if (c_4 == null) {
            c_4 = new dl2();
        }
    }

    public class a_2 {
        public a_2(Object listener) {
        }
    }
}
