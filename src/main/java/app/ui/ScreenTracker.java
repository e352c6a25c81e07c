package app.ui;

import android.Manifest;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class ScreenTracker {

    /**
     * Static flag shared by all screens, starting false.
     */
    public static boolean debugEnabled = false;

    public static final String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET
    };

    /**
     * The screen name goes in a bundle under Activity_Name, which is also the event's name.
     */
    public static void logScreen(FirebaseAnalytics firebaseAnalytics, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("Activity_Name", screenName);

        firebaseAnalytics.logEvent("Activity_Name", bundle);
    }
}
