/*
 * Click handler that leaves the splash screen by opening MainActivity from the held Splash
 * activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import ralravio.recoverdeletedphotos.restoreimages.MainActivity;
import ralravio.recoverdeletedphotos.restoreimages.Splash;

public class SplashToMainListener implements View.OnClickListener{
    public final Splash splash;
    public SplashToMainListener(final Splash splash)
    {
        this.splash=splash;
    }
    @Override
    public void onClick(View view) {
        Intent in= new Intent(splash, MainActivity.class);
        splash.startActivity(in);
        // Finishing after startActivity drops Splash from the back stack, so Back from
        // MainActivity does not return to it.
        splash.finish();
    }
}
