/*
 * Closes the dialog it was given when clicked, with no other effect. ScannerImageAdapter passes
 * itself in, but only the dialog is stored.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogListener(ScannerImageAdapter scannerImageAdapter, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
