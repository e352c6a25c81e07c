/*
 * Opens RestoredScannerActivity from the home screen when clicked. It first makes sure the
 * restored-photos directory exists.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import java.io.File;

import ralravio.recoverdeletedphotos.restoreimages.MainActivity;
import ralravio.recoverdeletedphotos.restoreimages.RestoredScannerActivity;

public class RestoredClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RestoredClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File file = new File(StorageConstants.RESTORED_PHOTO_PATH);
        // mkdirs also creates any missing parent directories. The activity opens whether or not
        // the creation succeeded.
        if (!file.exists()) {
            file.mkdirs();
        }
        Intent intent = new Intent(activity, RestoredScannerActivity.class);
        activity.startActivity(intent);
    }
}
