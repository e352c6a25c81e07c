package app.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Walks the external storage ("all") or the RestoredPhotos folder ("restored") for image files,
 * hidden folders included. Each find sends 3000 with the running count; the end sends 1000 with
 * the list, none of it selected. A folder that is missing or can't be read adds nothing.
 */
public class ScanTask extends AsyncTask<String, Integer, ArrayList<ScannedItem>> {

    public static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
    public final Handler handler;

    public ScanTask(Context context, Handler handler) {
        this.handler = handler;
    }

    @Override
    protected ArrayList<ScannedItem> doInBackground(String... type) {
        File root = "restored".equals(type[0]) ? new File(StorageConstants.RESTORED_PHOTO_PATH)
                : Environment.getExternalStorageDirectory();
        ArrayList<ScannedItem> found = new ArrayList<>();
        walk(root, found);
        return found;
    }

    public void walk(File folder, ArrayList<ScannedItem> found) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, found);
            } else if (isImage(file.getName())) {
                found.add(new ScannedItem(file.getAbsolutePath(), false));
                publishProgress(found.size());
            }
        }
    }

    public static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : IMAGE_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onProgressUpdate(Integer... count) {
        handler.obtainMessage(3000, count[0]).sendToTarget();
    }

    @Override
    protected void onPostExecute(ArrayList<ScannedItem> found) {
        handler.obtainMessage(1000, found).sendToTarget();
    }
}
