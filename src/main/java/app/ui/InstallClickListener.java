/*
 * Finishes installing an app update that has already been downloaded when clicked, through the
 * activity's updateManager. The click does nothing while updateManager is null.
 */
package app.ui;

import android.view.View;

import ralravio.recoverdeletedphotos.restoreimages.MainActivity;

public final class InstallClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InstallClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (activity.updateManager != null) {
            activity.updateManager.completeUpdate();
        }
    }
}
