/*
 * Covers scanning from three sides: MainActivity's scan card with its live count and follow-up
 * dialog, ScannerActivity's grid with its selection count, and ScanTask's own rules. putPhotos
 * builds a fixed tree of three photos and one non-photo. scan runs a ScanTask against a recording
 * handler and returns its list, and deleteAll clears a folder before a test uses it.
 */
package ralravio.recoverdeletedphotos.restoreimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.ui.ScanTask;
import app.ui.ScannedItem;
import app.ui.StorageConstants;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * The three photos test the walker's rules: a.jpg at the root, b.PNG with an upper-case
     * extension in DCIM, and c.jpeg in the hidden .thumbnails folder. notes.txt must be skipped,
     * and the returned set holds only the three photo paths.
     */
    static Set<String> putPhotos(File storage) throws Exception {
        Set<String> photos = new HashSet<>();
        photos.add(Idle.photo(storage, "a.jpg").getPath());
        photos.add(Idle.photo(new File(storage, "DCIM"), "b.PNG").getPath());
        photos.add(Idle.photo(new File(storage, ".thumbnails"), "c.jpeg").getPath());
        try (FileWriter notes = new FileWriter(new File(storage, "notes.txt"))) {
            notes.write("not a photo");
        }
        return photos;
    }

    @Test
    public void scanCardCountsPhotosThenDialogOpensScanner() throws Exception {
        putPhotos(Environment.getExternalStorageDirectory());
        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The scan layout shows at once. The count text follows the per-find progress messages
        // until all three photos are counted.
        home.findViewById(R.id.cvScan).performClick();
        assertEquals(View.VISIBLE, home.scanLayout.getVisibility());
        Idle.until(() -> "3 Files found".equals(home.countView.getText().toString()));

        // After 3 s more the dialog is up. Closing it hides the scan layout and opens
        // ScannerActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.photo_found),
                ((TextView) dialog.findViewById(R.id.tvFilesFound)).getText().toString());
        dialog.findViewById(R.id.btnCloseDialog).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, home.scanLayout.getVisibility());
        assertEquals(ScannerActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanDialogWaitsForTheScanAndNotForAClosedHome() throws Exception {
        putPhotos(Environment.getExternalStorageDirectory());
        final List<Runnable> heldScans = new ArrayList<>();
        // AsyncTask runnables are collected instead of run, so each scan stays pending until the
        // test runs it.
        ShadowPausedAsyncTask.overrideExecutor(heldScans::add);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.cvScan).performClick();
        // While the scan is held, 3 s pass without a dialog. Once the held scan runs, the dialog
        // shows within 1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ShadowDialog.getLatestDialog());
        heldScans.remove(0).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Resetting here means the null check below sees only dialogs from the second round.
        ShadowDialog.reset();

        home.findViewById(R.id.cvScan).performClick();
        // Home is exited while its scan is still held. When that scan then completes, no dialog
        // may appear.
        home.findViewById(R.id.exit_now).performClick();
        // Index 0 is now the second scan, because the first was removed above.
        heldScans.remove(0).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void scannerListsPhotosAndCountsSelection() throws Exception {
        Set<String> photos = putPhotos(Environment.getExternalStorageDirectory());
        final ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        Idle.until(() -> scanner.items.size() == 3);
        Set<String> listed = new HashSet<>();
        for (ScannedItem item : scanner.items) {
            listed.add(item.path);
        }
        assertEquals(photos, listed);
        // The scanner's count text uses lower-case files, unlike the home screen's text.
        assertEquals("3 files found", scanner.itemCountText.getText().toString());
        assertEquals(3, scanner.gallery.getAdapter().getCount());

        // Waits for layout and for the first thumbnail to load, since image loading runs off the
        // main thread.
        Idle.until(() -> scanner.gallery.getChildCount() == 3
                && ((ImageView) scanner.gallery.getChildAt(0).findViewById(R.id.ivPic)).getDrawable() != null);
        View thumbnail = scanner.adapter.getView(0, null, scanner.gallery).findViewById(R.id.ivPic);
        thumbnail.performClick();
        scanner.adapter.getView(1, null, scanner.gallery).findViewById(R.id.ivPic).performClick();
        assertEquals("2 items selected", scanner.toolbar.getTitle().toString());
        // A freshly built view for position 1 shows its checkbox, so the selection state is kept
        // in the adapter, not in the view.
        assertEquals(View.VISIBLE, scanner.adapter.getView(1, null, scanner.gallery).findViewById(R.id.cbPic).getVisibility());
        // Clicking the first view again deselects it. Clearing the last selection hides the
        // toolbar.
        thumbnail.performClick();
        assertEquals("1 items selected", scanner.toolbar.getTitle().toString());
        scanner.adapter.getView(1, null, scanner.gallery).findViewById(R.id.ivPic).performClick();
        assertEquals(View.GONE, scanner.toolbar.getVisibility());
    }

    @Test
    public void scanTaskRules() throws Exception {
        // Only the name's ending counts, so a .jpg in the middle of the name is not enough.
        assertFalse(ScanTask.isImage("photo.jpg.txt"));

        File restored = new File(StorageConstants.RESTORED_PHOTO_PATH);
        // With the folder deleted, listFiles returns null and the scan ends with an empty list.
        deleteAll(restored);
        assertTrue(scan("restored").isEmpty());

        putPhotos(Environment.getExternalStorageDirectory());
        String restoredPhoto = Idle.photo(restored, "r.png").getPath();
        // A restored scan ignores the photos in external storage and finds only r.png, unselected.
        List<ScannedItem> found = scan("restored");
        assertEquals(1, found.size());
        assertEquals(restoredPhoto, found.get(0).path);
        assertFalse(found.get(0).selected);
    }

    static List<ScannedItem> scan(String type) throws Exception {
        final List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copied because the looper recycles each message once handleMessage returns.
                messages.add(Message.obtain(msg));
            }
        };
        new ScanTask(RuntimeEnvironment.getApplication(), handler).execute(type);
        // The scan is done when the last message is 1000, which carries the list.
        Idle.until(() -> !messages.isEmpty() && messages.get(messages.size() - 1).what == 1000);
        @SuppressWarnings("unchecked")
        List<ScannedItem> found = (List<ScannedItem>) messages.get(messages.size() - 1).obj;
        // Each find sends one 3000 message before the final 1000. For example, one photo gives two
        // messages in all.
        assertEquals(found.size(), messages.size() - 1);
        return found;
    }

    /**
     * Children are removed first because File.delete fails on a non-empty folder. A plain file or
     * a missing path lists as null, and failed deletes are ignored.
     */
    static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
