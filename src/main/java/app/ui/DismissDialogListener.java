package app.ui;

import android.view.View;

/**
 * Only dismisses the dialog; the adapter argument is not kept.
 */
public class DismissDialogListener implements View.OnClickListener {

    public final b.b.c.g_2 dialog;

    public DismissDialogListener(ScannerImageAdapter scannerImageAdapter, b.b.c.g_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
