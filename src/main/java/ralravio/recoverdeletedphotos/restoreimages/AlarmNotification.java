/*
 * Opened by the reminder notification, this activity passes the INDEX extra on to Splash with
 * FROM_NOTIF set to true, then closes itself at once.
 */
package ralravio.recoverdeletedphotos.restoreimages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class AlarmNotification extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Defaults to 0 when no INDEX is present; the intent built in AlarmReceiver adds none, so
        // that path always forwards 0.
        int index=getIntent().getIntExtra("INDEX",0);
        Intent theIntent = new Intent(this,Splash.class);
        theIntent.putExtra("INDEX", index);
        theIntent.putExtra("FROM_NOTIF", true);
        startActivity(theIntent);
        finish();

    }
}
