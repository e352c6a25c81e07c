/*
 * Reacts to the result of an app update check on MainActivity. An available update that allows the
 * immediate type starts the full-screen update flow. Otherwise, an update that is already
 * downloaded brings up the install snackbar, and any other state is logged as an error.
 */
package app.ui;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import ralravio.recoverdeletedphotos.restoreimages.MainActivity;

public final class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public UpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {

        String str = "checkForAppUpdateAvailability: something else";
        // Both conditions must hold to start the flow below. Otherwise the install status decides
        // between the snackbar and a log line.
        boolean isImmediateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);
        if (isImmediateAvailable) {
            try {
                // Request code 11 is passed, so the flow's result reaches the activity's
                // onActivityResult under that code. A failure to launch the flow is only printed.
                activity.updateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 11);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showInstallSnackbar();
        } else {
            Log.e(MainActivity.TAG, str);
        }
    }
}
