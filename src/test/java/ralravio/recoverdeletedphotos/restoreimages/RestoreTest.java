/*
 * Checks restore end to end. ScannerActivity finds three photos, two are selected, and the restore
 * menu action copies them into the restored folder and clears the selection.
 */
package ralravio.recoverdeletedphotos.restoreimages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.ScannedItem;
import app.ui.StorageConstants;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RestoreTest {

    @Test
    public void restoreCopiesTheSelectedPhotosAndClearsTheSelection() throws Exception {
        File storage = new File(Environment.getExternalStorageDirectory(), "DCIM");
        Idle.photo(storage, "one.jpg");
        Idle.photo(storage, "two.png");
        Idle.photo(storage, "three.jpg");
        File restored = new File(StorageConstants.RESTORED_PHOTO_PATH);
        // Emptying the restored folder first makes the number of copies depend on this restore
        // alone.
        ScanTest.deleteAll(restored);

        final ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        Idle.until(() -> scanner.items.size() == 3);
        // A click toggles selection in the adapter, so a freshly built view works. Positions 0 and
        // 2 are chosen and their paths recorded, because scan order is not fixed.
        scanner.adapter.getView(0, null, scanner.gallery).findViewById(R.id.ivPic).performClick();
        scanner.adapter.getView(2, null, scanner.gallery).findViewById(R.id.ivPic).performClick();
        String[] chosen = {scanner.items.get(0).path, scanner.items.get(2).path};

        assertTrue(shadowOf(scanner).clickMenuItem(R.id.action_restore));
        // The selection becoming empty marks the end of the restore, which runs on a background
        // task.
        Idle.until(() -> scanner.adapter.getSelectedItems().isEmpty());
        String[] copies = restored.list();
        // Exactly two copies must exist, each under its source's name and equal to it byte for
        // byte.
        assertEquals(2, copies.length);
        for (String path : chosen) {
            File source = new File(path);
            assertArrayEquals(Files.readAllBytes(source.toPath()),
                    Files.readAllBytes(new File(restored, source.getName()).toPath()));
        }
        for (ScannedItem item : scanner.items) {
            assertFalse(item.selected);
        }
        assertEquals(View.GONE, scanner.toolbar.getVisibility());
    }
}
