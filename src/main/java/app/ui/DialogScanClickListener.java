/*
 * Closes the scan result dialog and moves from the home screen to ScannerActivity.
 * ScanClickListener attaches it to the dialog's button once the scan task has finished.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ralravio.recoverdeletedphotos.restoreimages.MainActivity;
import ralravio.recoverdeletedphotos.restoreimages.ScannerActivity;

public class DialogScanClickListener implements View.OnClickListener{
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DialogScanClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Hides the scan layout that ScanClickListener made visible, so it is already gone when
        // the user comes back to the home screen.
        activity.scanLayout.setVisibility(View.GONE);
        dialog.dismiss();
        Intent intent = new Intent(activity, ScannerActivity.class);
        activity.startActivity(intent);
    }
}
