/*
 * Shows a splash screen while it sets up the ad SDK and schedules a daily 9 AM broadcast to
 * AlarmReceiver. After four seconds it swaps the splash layout for the main layout, whose restore
 * button opens the next screen through SplashToMainListener.
 */
package ralravio.recoverdeletedphotos.restoreimages;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.AudienceNetworkAds;

import app.ui.SplashToMainListener;

import java.util.Calendar;

public class Splash extends AppCompatActivity {

    public Context context;
    public CardView restoreButton;
    public LinearLayout splashLayout, mainLayout;
    public TextView appNameText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AudienceNetworkAds.initialize(this);

        context = this;

        // Schedule a daily repeating alarm at 9 AM
        Calendar calendar = Calendar.getInstance();
        // With AM_PM set to AM, HOUR 9 means 9:00:00.000 today in local time.
        calendar.set(Calendar.HOUR, 9);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);

        // For example, a launch at 14:00 has already passed 9:00, so 24 hours are added and the
        // first alarm fires at 9:00 tomorrow.
        if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
            //keep the same time, but set date to tomorrow.
            long startTime = calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY;
            calendar.setTimeInMillis(startTime);
        }

        Intent intent = new Intent(this, AlarmReceiver.class);
        // A fixed request code and FLAG_UPDATE_CURRENT make each launch reuse the same
        // PendingIntent, so setRepeating replaces the earlier alarm rather than adding another.
        // FLAG_IMMUTABLE is required from Android 12 on.
        PendingIntent pending = PendingIntent.getBroadcast(this, 1818, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC does not wake a sleeping device, and repeating alarms are inexact on newer Android
        // versions, so delivery can drift from 9:00.
        alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);

        restoreButton = findViewById(R.id.btnRestore);

        splashLayout = findViewById(R.id.llSplash);
        mainLayout = findViewById(R.id.llMainLayout);

        ProgressBar progressBar = findViewById(R.id.progress_circular);
        ProgressBar progressBar2 = new ProgressBar(context);

        appNameText = findViewById(R.id.tvAppName);

        String theBomb = "TheBomb-7B9gw.ttf";
        Typeface font = Typeface.createFromAsset(getAssets(), theBomb);
        appNameText.setTypeface(font);

        restoreButton.setOnClickListener(new SplashToMainListener(this));

        // Posted to the main looper so the view changes run on the UI thread, 4000 ms after
        // onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                splashLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
            }
        }, 4000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
