package app.ui;

import android.content.IntentSender;
import android.util.Log;

import ralravio.recoverdeletedphotos.restoreimages.MainActivity;

/**
 * Handles the result of an update check by starting an update flow, showing an install prompt, or
 * logging.
 */
public final class UpdateSuccessListener implements c.e.b.d.a.h.b_2 {
    public final MainActivity activity;

    public UpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object result) {
        c.e.b.d.a.a.a_2 info = (c.e.b.d.a.a.a_2) result;

        String str = "checkForAppUpdateAvailability: something else";
        // Both conditions must hold to start the flow below. Otherwise the value from l() decides
        // between the snackbar and a log line.
        boolean isImmediateAvailable = info.o() == 2 && info.j(c.e.b.d.a.a.c_2.c(0)) != null;
        if (isImmediateAvailable) {
            try {
                (activity.updateManager).d(info, 0, activity, 11);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed, and no snackbar follows.
                e.printStackTrace();
            }
        } else if (info.l() == 11) {
            activity.showInstallSnackbar();
        } else {
            Log.e(MainActivity.TAG, str);
        }
    }
}
