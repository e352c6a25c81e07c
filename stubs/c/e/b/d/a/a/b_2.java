package c.e.b.d.a.a;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for Google Play's in-app updates (the Play Store is not here), under the name the app
 * calls it by. The update manager: it answers with the info it was
 * made with, starts the update flow of that info, and tells its listeners of install states.
 */
public class b_2 {
    public final a_2 info;
    public final List<c.e.b.d.a.d.b_2> listeners = new ArrayList<>();

    public b_2(a_2 info) {
        this.info = info;
    }

    /** Completes a downloaded update. */
    public void a() {
        for (c.e.b.d.a.d.b_2 listener : new ArrayList<>(listeners)) {
            listener.a(new InstallState(InstallStatus.INSTALLED));
        }
    }

    public c.e.b.d.a.h.o<a_2> b() {
        return new c.e.b.d.a.h.o<>(info);
    }

    public void c(c.e.b.d.a.d.b_2 listener) {
        listeners.add(listener);
    }

    public boolean d(a_2 updateInfo, int type, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        PendingIntent flow = updateInfo.j(c_2.c(type));
        if (flow == null) {
            return false;
        }
        activity.startIntentSenderForResult(flow.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }

    public void e(c.e.b.d.a.d.b_2 listener) {
        listeners.remove(listener);
    }
}
