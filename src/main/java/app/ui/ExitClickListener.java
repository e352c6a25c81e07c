/*
 * Closes the home screen when clicked, together with every activity beneath it in the same task,
 * through finishAffinity.
 */
package app.ui;

import android.view.View;

import ralravio.recoverdeletedphotos.restoreimages.MainActivity;

public class ExitClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();

    }
}
