package c.e.b.d.a.a;

import android.content.Context;

/*
 * Stand-in for Google Play's in-app updates (the Play Store is not here), under the name the app
 * calls it by. With no store to ask, its managers report that no
 * update is available.
 */
public class g_2 {
    public final Context context;

    public g_2(Context context) {
        this.context = context;
    }

    public b_2 a() {
        return new b_2(new a_2(1, 0, null));
    }
}
