package app.ui;

import android.view.View;

import ralravio.recoverdeletedphotos.restoreimages.RestoredScannerActivity;

public class CloseDialogListener implements View.OnClickListener {

    public final RestoredScannerActivity activity;
    public final b.b.c.g_2 dialog;

    public CloseDialogListener(RestoredScannerActivity activity, b.b.c.g_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before going back, so the dialog is not left attached to a closing activity.
        dialog.dismiss();
        activity.onBackPressed();
    }
}
