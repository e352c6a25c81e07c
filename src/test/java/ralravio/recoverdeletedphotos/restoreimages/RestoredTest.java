/*
 * Checks the restored-photos screen. The home card creates the restored folder and opens
 * RestoredScannerActivity, which lists that folder. Deleting a selected photo asks first, deletes
 * only on confirm, tells the media scanner and restarts the screen.
 */
package ralravio.recoverdeletedphotos.restoreimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.StorageConstants;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RestoredTest {

    @Test
    public void restoredCardListsRestoredPhotosAndDeletesTheSelectedOne() throws Exception {
        File restored = new File(StorageConstants.RESTORED_PHOTO_PATH);
        // Starting from a missing folder lets the isDirectory check prove that the card click
        // creates it.
        ScanTest.deleteAll(restored);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.cvRestored).performClick();
        assertTrue(restored.isDirectory());
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RestoredScannerActivity.class.getName(), intent.getComponent().getClassName());
        // The photos are written after the click but before the screen is built, so its scan sees
        // both.
        File kept = Idle.photo(restored, "kept.jpg");
        File gone = Idle.photo(restored, "gone.png");

        final RestoredScannerActivity screen = Robolectric.buildActivity(RestoredScannerActivity.class, intent).setup().get();
        Idle.until(() -> screen.items.size() == 2);
        // Scan order is not fixed, so the index of gone is looked up.
        int goneIndex = screen.items.get(0).path.equals(gone.getPath()) ? 0 : 1;
        screen.adapter.getView(goneIndex, null, screen.gridView).findViewById(R.id.ivPic).performClick();
        // The toolbar is read as a static field of the class.
        assertEquals("1 items selected", RestoredScannerActivity.toolbar.getTitle().toString());

        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_delete));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // A negative answer must leave the file in place. Idling runs whatever the dialog posts.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gone.exists());

        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_delete));
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // After a positive answer only the selected file is gone. The last broadcast must ask the
        // media scanner to rescan that path, and the screen must finish and start itself again.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(gone), scan.getData());
        assertTrue(screen.isFinishing());

        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(RestoredScannerActivity.class.getName(), restart.getComponent().getClassName());
        // The restarted screen scans again and must list only kept.
        final RestoredScannerActivity again = Robolectric.buildActivity(RestoredScannerActivity.class, restart).setup().get();
        Idle.until(() -> again.items.size() == 1);
        assertEquals(kept.getPath(), again.items.get(0).path);
    }
}
