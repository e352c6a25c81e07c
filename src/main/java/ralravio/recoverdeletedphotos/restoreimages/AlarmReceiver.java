/*
 * Builds and posts a reminder notification each time this receiver gets a broadcast. On Android O
 * and later it first registers the pr_channel channel, which the builder below names. Tapping the
 * notification fires a one-shot PendingIntent that opens AlarmNotification, and the notification
 * cancels itself when tapped.
 */
package ralravio.recoverdeletedphotos.restoreimages;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver
{
    public Context context;
    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        this.context=context;
        // Notification channels exist only from API 26; creating a channel whose id already exists
        // does not add a second one, so repeating this on every broadcast keeps a single
        // pr_channel.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            NotificationChannel channel;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            channel = new NotificationChannel("pr_channel", "RalraVio", importance);
            channel.setDescription("RalraVio");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent resultIntent = new Intent(this.context, AlarmNotification.class);
        // PendingIntent.getActivity starts the activity outside any existing task, so NEW_TASK is
        // needed; EXCLUDE_FROM_RECENTS keeps the short-lived AlarmNotification out of the recents
        // list.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // The same id serves as the PendingIntent request code and the notification id, so a later
        // broadcast replaces the posted notification instead of stacking another.
        int notificationId=1515;
        // UPDATE_CURRENT refreshes a matching pending intent, ONE_SHOT lets it fire once, and
        // IMMUTABLE sets the mutability flag that newer Android releases demand.
        PendingIntent contentIntent = PendingIntent.getActivity(this.context,
                notificationId, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context,"pr_channel");
        builder.setContentTitle("Photo Recovery");

        builder.setContentText("Restore Photo with just one Click");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // On O and later the channel's settings decide the sound, so this call only has effect on
        // older releases.
        builder.setSound(sound);
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);

        Notification notification = builder.build();
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(mNotificationManager!=null)
            mNotificationManager.notify(notificationId, notification);

    }
}
