/*
 * Checks a cold start through the launcher. Splash schedules a daily reminder alarm, shows its
 * main panel after the splash delay, and its restore button opens MainActivity.
 */
package ralravio.recoverdeletedphotos.restoreimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSchedulesReminderShowsMainPanelAndOpensHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        // Taken before setup so the expected trigger is computed from the same moment the activity
        // used, give or take setup time.
        long now = System.currentTimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();

        // The expected trigger is the next 9:00:00.000 local time. At 10:30 it rolls over to 9:00
        // tomorrow, at 8:00 it stays today, and at exactly 9:00 it also stays today.
        Calendar nineAm = Calendar.getInstance();
        nineAm.setTimeInMillis(now);
        nineAm.set(Calendar.HOUR_OF_DAY, 9);
        nineAm.set(Calendar.MINUTE, 0);
        nineAm.set(Calendar.SECOND, 0);
        nineAm.set(Calendar.MILLISECOND, 0);
        if (nineAm.getTimeInMillis() < now) {
            nineAm.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The alarm must repeat daily, and its immutable PendingIntent must target AlarmReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(nineAm.getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(alarm.operation).isImmutable());

        // The main panel starts hidden. It shows only after 4 s of main-looper time, when the
        // splash view is hidden in turn.
        View mainPanel = splash.findViewById(R.id.llMainLayout);
        assertEquals(View.GONE, mainPanel.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, mainPanel.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.llSplash).getVisibility());

        // Tapping restore must start MainActivity and finish Splash.
        splash.findViewById(R.id.btnRestore).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
