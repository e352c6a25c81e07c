/*
 * Drives MainActivity under Robolectric to check its permission prompt, its exit button and its
 * flexible in-app update prompt. The update test replaces the Play Core factory with
 * FakeStoreFactory, so the activity gets a FakeAppUpdateManager that the test steps through an
 * update. findText searches the activity's views for the texts the prompt shows.
 */
package ralravio.recoverdeletedphotos.restoreimages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import app.ui.ScreenTracker;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Hands MainActivity the Play library's own fake update manager instead of the Play Store's. */
    @Implements(AppUpdateManagerFactory.class)
    public static class FakeStoreFactory {
        /**
         * Set by the test before MainActivity is built. create returns whatever is here, so it is
         * null for any test that leaves it unset.
         */
        static FakeAppUpdateManager store;

        /**
         * Replaces the library's static factory method. The instrumentedPackages setting on the
         * test is what lets Robolectric shadow this non-Android class at all.
         */
        @Implementation
        protected static AppUpdateManager create(Context context) {
            return store;
        }
    }

    @Test
    public void asksForStoragePermissionsUntilAllAreGranted() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On its first setup the activity must ask, with request code 0, for the full
        // ScreenTracker.requiredPermissions list.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertArrayEquals(ScreenTracker.requiredPermissions, request.requestedPermissions);

        Application app = RuntimeEnvironment.getApplication();
        // Only the read permission is granted, and the result array uses 0 for granted and -1 for
        // denied. This reports a partial grant, so the activity must ask again and show the toast.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{0, -1, -1});
        assertNotSame(request, shadowOf(home).getLastRequestedPermission());
        assertTrue(ShadowToast.showedToast("Permission must be required for this app"));

        // Once every permission is granted, a full grant result must not start another request, so
        // the last request stays the same object.
        shadowOf(app).grantPermissions(ScreenTracker.requiredPermissions);
        ShadowActivity.PermissionsRequest last = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{0, 0, 0});
        assertSame(last, shadowOf(home).getLastRequestedPermission());
        // A fresh activity that finds all permissions already granted asks for nothing.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission());
    }

    @Test
    public void exitFinishesTheTask() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.exit_now).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    @Config(shadows = FakeStoreFactory.class, instrumentedPackages = "com.google.android.play.core.appupdate")
    public void downloadedUpdateOffersInstallWhichCompletesIt() {
        // The fake must be in place before setup, because the activity gets its update manager
        // while it is created.
        FakeAppUpdateManager store = FakeStoreFactory.store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the activity's update check finish. With no update offered, no install
        // prompt may appear.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup coordinator = home.findViewById(R.id.cordinatorLayout);
        assertNull(findText(coordinator, "New app is ready!"));

        // Version code 2 is offered as a flexible update. The fake is then walked through the flow
        // in order: started, accepted, downloading, downloaded.
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        store.startUpdateFlowForResult(store.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, home, 11);
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        // Idling delivers the downloaded state to the activity, which must then show the prompt.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(findText(coordinator, "New app is ready!").isShown());
        findText(coordinator, "Install").performClick();
        // The fake shows its install splash only once the activity completes the update.
        assertTrue(store.isInstallSplashScreenVisible());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null if there is none. contentEquals also matches styled CharSequence text, and buttons are
     * found too since they are TextViews.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
