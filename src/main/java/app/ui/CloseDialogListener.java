/*
 * Handles a click in a dialog shown over RestoredScannerActivity by dismissing the dialog first
 * and then calling the activity's onBackPressed, so one click closes the dialog and also acts as a
 * back press.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ralravio.recoverdeletedphotos.restoreimages.RestoredScannerActivity;

public class CloseDialogListener implements View.OnClickListener {

    public final RestoredScannerActivity activity;
    public final AlertDialog dialog;

    public CloseDialogListener(RestoredScannerActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.onBackPressed();
    }
}
