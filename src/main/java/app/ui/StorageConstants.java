/*
 * Fixes the restored-photos folder as RestoredPhotos directly under external storage. The path is
 * resolved once, when the class loads.
 */
package app.ui;

import android.os.Environment;

import java.io.File;

public class StorageConstants {
    public static final String RESTORED_PHOTO_PATH = Environment.getExternalStorageDirectory()

            + File.separator
    + "RestoredPhotos";

}
