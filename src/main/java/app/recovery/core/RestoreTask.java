package app.recovery.core;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import app.ui.MediaScanNotifier;
import app.ui.ScannedItem;
import app.ui.StorageConstants;

/**
 * Copies each item's file into the RestoredPhotos folder under its own name and tells the media
 * scanner of each copy. A file that can't be copied is skipped. When done, 2000 goes to the handler.
 */
public class RestoreTask extends AsyncTask<Void, File, Void> {

    public final Context context;
    public final ArrayList<ScannedItem> items;
    public final Handler handler;

    public RestoreTask(Context context, ArrayList<ScannedItem> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(Void... params) {
        File folder = new File(StorageConstants.RESTORED_PHOTO_PATH);
        folder.mkdirs();
        for (ScannedItem item : items) {
            File source = new File(item.path);
            File copy = new File(folder, source.getName());
            try {
                Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                publishProgress(copy);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(File... copy) {
        new MediaScanNotifier(context, copy[0]);
    }

    @Override
    protected void onPostExecute(Void result) {
        handler.sendEmptyMessage(2000);
    }
}
