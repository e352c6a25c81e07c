/*
 * Test helpers shared by the activity tests: a bounded wait that pumps the main looper, and a
 * writer of small real image files.
 */
package ralravio.recoverdeletedphotos.restoreimages;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Test helpers: AsyncTask and Glide work on real threads, so the main looper is idled until they report. */
final class Idle {

    /**
     * The condition is checked before each pause, so one that is already true returns at once.
     * After 1000 rounds of 10 ms, about 10 s, the final assert fails the test instead of letting
     * it hang.
     */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Writes a 4 by 4 PNG whatever extension the name has, creating the folder first, and returns
     * the file.
     */
    static File photo(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
