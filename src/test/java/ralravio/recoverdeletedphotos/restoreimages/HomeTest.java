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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.ui.ScreenTracker;
import c.e.b.d.a.a.a_2;
import c.e.b.d.a.a.b_2;
import c.e.b.d.a.a.g_2;
import c.e.b.d.a.a.u;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void forgetUpdateComponent() {
        c.e.b.c.a_2.a = null;
    }

    @Test
    public void asksForStoragePermissionsUntilAllAreGranted() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertArrayEquals(ScreenTracker.requiredPermissions, request.requestedPermissions);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{0, -1, -1});
        assertNotSame(request, shadowOf(home).getLastRequestedPermission());
        assertTrue(ShadowToast.showedToast("Permission must be required for this app"));

        shadowOf(app).grantPermissions(ScreenTracker.requiredPermissions);
        ShadowActivity.PermissionsRequest last = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{0, 0, 0});
        assertSame(last, shadowOf(home).getLastRequestedPermission());
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission());
    }

    @Test
    public void exitFinishesTheTask() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.exit_now).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void downloadedUpdateOffersInstallWhichCompletesIt() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findText(home.findViewById(R.id.cordinatorLayout), "New app is ready!"));

        final b_2 downloaded = new b_2(new a_2(1, 11, null));
        c.e.b.c.a_2.a = new u(new g_2(home) {
            @Override
            public b_2 a() {
                return downloaded;
            }
        });
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup coordinator = home.findViewById(R.id.cordinatorLayout);
        assertTrue(findText(coordinator, "New app is ready!").isShown());
        assertEquals(1, downloaded.listeners.size());
        findText(coordinator, "Install").performClick();
        assertTrue(downloaded.listeners.isEmpty());
    }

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
