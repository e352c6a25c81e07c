/*
 * Checks the reminder chain: AlarmReceiver posts a notification, and its tap target,
 * AlarmNotification, forwards to Splash.
 */
package ralravio.recoverdeletedphotos.restoreimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void alarmPostsNotificationWhoseTapReopensSplash() {
        Context context = RuntimeEnvironment.getApplication();
        // The receiver is called directly, so no alarm has to fire.
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));

        // The notification is looked up by id 1515. It must carry channel pr_channel, the given
        // title and text, and the auto-cancel flag.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1515);
        assertEquals("pr_channel", notification.getChannelId());
        assertEquals("Photo Recovery", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Restore Photo with just one Click", notification.extras.getString(Notification.EXTRA_TEXT));
        // A bitwise test, since flags holds other bits as well.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AlarmNotification.class.getName(), tap.getComponent().getClassName());
        assertTrue(shadowOf(notification.contentIntent).isImmutable());

        // INDEX is added to the tap intent to show that AlarmNotification passes it on. Splash
        // must receive the same 7 plus FROM_NOTIF set to true, and the relay must finish itself.
        AlarmNotification relay = Robolectric.buildActivity(AlarmNotification.class, tap.putExtra("INDEX", 7)).setup().get();
        Intent started = shadowOf(relay).getNextStartedActivity();
        assertEquals(Splash.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("INDEX", 0));
        assertTrue(started.getBooleanExtra("FROM_NOTIF", false));
        assertTrue(relay.isFinishing());
    }
}
