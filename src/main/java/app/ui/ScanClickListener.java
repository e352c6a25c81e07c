/*
 * Starts a scan from the home screen and later reports the result in a dialog. A click shows the
 * scan layout, runs a ScanTask with the argument "all" against the activity's resultHandler, and
 * schedules a check. That check polls the task's status. Once the task has finished, it shows a
 * dialog whose button is handled by DialogScanClickListener.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ralravio.recoverdeletedphotos.restoreimages.MainActivity;
import ralravio.recoverdeletedphotos.restoreimages.R;

public class ScanClickListener implements View.OnClickListener{
    public final MainActivity activity;

    public ScanClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.scanLayout.setVisibility(View.VISIBLE);
        ScanTask task = new ScanTask(activity.appContext, activity.resultHandler);
        task.execute("all");
        // The handler is bound to the main looper, so the delayed check runs on the UI thread,
        // where the dialog can be built and shown.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Show the result dialog after 3 s at the earliest, once the scan has ended, and only while
        // the home screen is still open.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    // If the task has not finished, the check runs again in 500 ms. Example: for a
                    // task ending at 4.2 s, the checks at 3.0, 3.5 and 4.0 s find it unfinished,
                    // and the dialog appears at the 4.5 s check.
                    if (task.getStatus() != AsyncTask.Status.FINISHED) {
                        handler.postDelayed(this, 500);
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View view = activity.getLayoutInflater().inflate(R.layout.rate_us_dialog_found, null);
                    Button btnDismiss = view.findViewById(R.id.btnCloseDialog);
                    TextView foundView = view.findViewById(R.id.tvFilesFound);
                    builder.setView(view);
                    // From API 29 a fixed message is shown. Below that, the count text is copied
                    // as the finished scan left it.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                           foundView.setText(R.string.photo_found);
                    }
                    else {
                        foundView.setText(activity.countView.getText().toString());
                    }
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The listener is attached after create so that it can dismiss this dialog
                    // instance.
                    btnDismiss.setOnClickListener(new DialogScanClickListener(activity, dialog));
            }
        }, 3000);
    }
}
