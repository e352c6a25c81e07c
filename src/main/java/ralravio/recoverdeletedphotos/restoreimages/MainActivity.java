/*
 * Home screen of the app. onCreate builds the layout, logs the screen to Firebase Analytics, runs
 * the ads SDK setup on the object returned by gm2.e() while holding its lock, asks for missing
 * permissions, and attaches the scan, restored and exit controls to their listener classes.
 * onStart creates a Play in-app update manager, registers installListener and passes the
 * update-info result to UpdateSuccessListener; onStop unregisters the listener. When a downloaded
 * update is reported, showInstallSnackbar offers an Install action. ScanResultHandler receives
 * scan messages on the main thread and shows the file count.
 */
package ralravio.recoverdeletedphotos.restoreimages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import c.e.b.b.e.a.bb;
import c.e.b.b.e.a.gm2;
import c.e.b.b.e.a.im2;
import c.e.b.b.e.a.jm2;
import c.e.b.b.e.a.l0;
import c.e.b.b.e.a.lk;
import c.e.b.b.e.a.lm2;
import c.e.b.b.e.a.sj2;
import c.e.b.b.e.a.ua;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.ExitClickListener;
import app.ui.InstallClickListener;
import app.ui.RestoredClickListener;
import app.ui.ScanClickListener;
import app.ui.ScreenTracker;
import app.ui.UpdateSuccessListener;

import java.util.Objects;

public class MainActivity extends AppCompatActivity
{
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Checked together in onCreate; if either one is missing, both are requested under
     * requestCode.
     */
    public String[] permissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    public TextView appname;
    public Context appContext;
    public TextView countView;
    /**
     * Created in onCreate on the main thread, so the messages it receives are handled there.
     */
    public ScanResultHandler resultHandler;
    public LinearLayout scanCard,restoredCard,scanLayout;
    public AppUpdateManager updateManager;
    /**
     * Used only for the storage request; the ScreenTracker request uses 0, the only code
     * onRequestPermissionsResult checks again.
     */
    public int requestCode = 303;
    public FirebaseAnalytics analytics;

    @Override
    public void onBackPressed()
    {
        // Sends Back through the dispatcher so registered callbacks see it first; when none is
        // registered, the activity finishes as usual.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Called when the activity is created; at this point in time, some initialization is done.
     *
     */

    @SuppressLint({"NewApi", "WrongViewCast"})
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appContext=this;
        analytics= FirebaseAnalytics.getInstance(this);
        ScreenTracker.logScreen(analytics, "MainActivity");
        Toolbar toolbar = findViewById(R.id.toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        scanCard= findViewById(R.id.cvScan);
        restoredCard= findViewById(R.id.cvRestored);
        Toolbar toolbar2 = findViewById(R.id.toolbar);
        RelativeLayout layout=findViewById(R.id.nativeRL);
        CoordinatorLayout coordinatorLayout=findViewById(R.id.cordinatorLayout);
        //related to scan animation
        scanLayout=findViewById(R.id.ll_scan);
        resultHandler=new ScanResultHandler();
        //widgets
        countView=findViewById(R.id.tv_count);
        ProgressBar bar=findViewById(R.id.loading_spinner);
        appname=findViewById(R.id.tvAppName);
        //Setting fonts
        Typeface font = Typeface.createFromAsset(getAssets(),"TheBomb-7B9gw.ttf");
        appname.setTypeface(font);
        final RelativeLayout sampleLayout=findViewById(R.id.samplelayout);
        RelativeLayout exit = findViewById(R.id.exit_now);
        exit.setOnClickListener(new ExitClickListener(this));
        // Mobile Ads SDK initialization
        final OnInitializationCompleteListener initListener= new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        };
        gm2 settingManager=gm2.e();
        // The three branches run under the lock on field b, so the flags d and e and the listener
        // list a are read and changed together.
        synchronized (settingManager.b)
        {
            // The third branch sets d before it does any setup, so once d is set, a later pass
            // only adds its listener to list a.
            if(settingManager.d)
            {
                gm2.e().a.add(initListener);
            }
            else if(settingManager.e)
            {
                // When d is clear and e is set, only a() is called and no listener is added.
                settingManager.a();
            }
            else
            {
                // Setting d first means a second onCreate, for example after rotation, takes the
                // first branch even if the calls below throw.
                settingManager.d=true;
                gm2.e().a.add(initListener);
                try
                {
                    if (ua.b == null) {
                        ua.b = new ua();
                    }
                    ua.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c_4.D0(settingManager.new a_2(null));
                    settingManager.c_4.K4(new bb());
                    settingManager.c_4.initialize();
                    settingManager.c_4.z6(null, ObjectWrapper.wrap(new jm2(settingManager, this)));
                    Objects.requireNonNull(settingManager.g);
                    l0.a(this);
                    // When the l0.R2 setting read through sj2.j.f is false and b() returns a
                    // string that does not end in 0, the code logs that setup is unavailable for
                    // this session, sets field h to an lm2, and posts an im2 holding the listener
                    // through lk.b.
                    if(!sj2.j.f.a(l0.R2).booleanValue() && !settingManager.b().endsWith("0"))
                    {
                        c.e.b.b.a.w.a_2.a3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new lm2(settingManager);
                        lk.b.post(new im2(settingManager, initListener));
                    }
                }
                catch (RemoteException e)
                {
                    // A RemoteException from any call in the try block is only logged; d stays
                    // set, so later passes do not retry the setup.
                    c.e.b.b.a.w.a_2.M2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // request the storage permissions when any of them is not granted yet
        boolean granted = true;
        // Runtime permissions exist only from Marshmallow, so below it granted stays true and
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.permissions != null) {
            // Any result other than PERMISSION_GRANTED counts as not granted; the loop stops at the
            // first missing permission.
            for (String permission : this.permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (!granted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Checks that requestCode, 303, is within the range the activity accepts for
                // permission request codes before the system dialog is requested.
                validateRequestPermissionsRequestCode(requestCode);
                requestPermissions(permissions, requestCode);
            } else {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
            }
        }
        scanCard.setOnClickListener(new ScanClickListener(this));
        restoredCard.setOnClickListener(new RestoredClickListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Indexes 0 to 2 are read, so ScreenTracker.requiredPermissions must hold at least
            // three entries; any one missing triggers a request for all of them under code 0.
            if ((checkSelfPermission(ScreenTracker.requiredPermissions[0]) != PackageManager.PERMISSION_GRANTED) || (checkSelfPermission(ScreenTracker.requiredPermissions[1]) != PackageManager.PERMISSION_GRANTED) || (checkSelfPermission(ScreenTracker.requiredPermissions[2]) != PackageManager.PERMISSION_GRANTED))
                this.requestPermissions(ScreenTracker.requiredPermissions, 0);
        }
    }
    /**
     *
     * Remove the install state listener
     */
    @Override
    public void onStop() {

        // Pairs with the registration in onStart, which builds and registers a new manager on
        // every start, so each start is matched by one unregister.
        if (updateManager != null) {
            updateManager.unregisterListener(installListener);
        }
        super.onStop();
    }

    //installation on updation listener
    public InstallStateUpdatedListener installListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState installState) {
            // DOWNLOADED means the update has been fetched and is waiting to install, so the user
            // is offered the Install action.
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {

                showInstallSnackbar();
            }else if(installState.installStatus() == InstallStatus.INSTALLED) {
                // After INSTALLED no further states are needed, so the listener removes itself.
                if(updateManager != null){
                    updateManager.unregisterListener(installListener);
                }
            } else {
                // All other states, such as downloading or failed, are only logged.
                Log.i(TAG, "InstallStateUpdatedListener: state: " + installState.installStatus());
            }
        }
    };
    @Override
    public void onStart() {
        // Registering before asking for update info means state changes reported while that
        // request runs reach installListener.
        updateManager = AppUpdateManagerFactory.create(this);
        updateManager.registerListener(installListener);
        Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();

        // The success callback runs on the main thread; a failed task has no listener here and is
        // ignored.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateSuccessListener(this));
        super.onStart();
    }
    public final void showInstallSnackbar() {
        View view = findViewById(R.id.cordinatorLayout);
        // find the parent the snackbar is attached to
        ViewGroup group = null;
        // Walks up from the view with id cordinatorLayout. A CoordinatorLayout is taken at once,
        // the content FrameLayout ends the walk, and any other FrameLayout is kept as a fallback
        // while the walk goes on toward the root. For example, if that view is a
        // CoordinatorLayout, the first pass picks it and stops.
        while (true) {
            if (view instanceof CoordinatorLayout) {
                group = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    group = (ViewGroup) view;
                    break;
                }
                group = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
            if (view == null) {
                break;
            }
        }
        // Reached when findViewById returned null, or when neither the view nor any ancestor is a
        // CoordinatorLayout or FrameLayout.
        if (group == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        InstallClickListener installClickListener = new InstallClickListener(this);
        int snackbarActionTextColor = getResources().getColor(R.color.white);
        // indefinite duration, shown through the snackbar manager
        Snackbar.make(group, "New app is ready!", Snackbar.LENGTH_INDEFINITE)
                .setAction("Install", installClickListener)
                .setActionTextColor(snackbarActionTextColor)
                .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 is checked; a result other than RESULT_OK is logged and nothing is
        // retried.
        if (requestCode == 11) {
            if (resultCode != RESULT_OK) {
                Log.e(TAG, "onActivityResult: app download failed");
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 0, the ScreenTracker request, is handled, and only when its first result was
        // granted; if any of the three is still missing, a toast is shown and the same request is
        // made again. For example, results of granted, denied, granted pass the first test, fail
        // the check on index 1, and prompt again.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((checkSelfPermission(ScreenTracker.requiredPermissions[0]) != PackageManager.PERMISSION_GRANTED) || (checkSelfPermission(ScreenTracker.requiredPermissions[1]) != PackageManager.PERMISSION_GRANTED) || (checkSelfPermission(ScreenTracker.requiredPermissions[2]) != PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "Permission must be required for this app", Toast.LENGTH_SHORT).show();
                this.requestPermissions(ScreenTracker.requiredPermissions, 0);
            }
        }
        // Runs for every code, so the storage request under 303 is handled only by this super
        // call.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //handler for scan
    public class ScanResultHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes 1000 and 2000 are received and ignored; only 3000 changes the screen.
            switch (msg.what){
                case 1000:
                    break;
                case 2000:
                    break;
                case 3000:
                    if (ScreenTracker.debugEnabled) {
                        ScreenTracker.debugEnabled = false;
                        msg.obj.toString();
                        throw null;
                    } else {
                        // The count comes from msg.obj.toString(); for example, an Integer 42
                        // shows as 42 Files found, and a null obj throws here.
                        countView.setText(msg.obj.toString() + " Files found");
                        // Hides the scan layout four seconds later on the main thread; each 3000
                        // message schedules another hide.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scanLayout.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                    break;
            }
        }
    }
}
