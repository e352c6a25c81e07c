/*
 * Runs a scan for recoverable files and shows what it finds in a grid that offers a restore
 * action. onCreate builds the views and then starts ScanTask with a MessageHandler. The handler
 * updates the screen by message code: 3000 sets the running count, 1000 swaps in the delivered
 * result list and fades out the scan image, and 2000 clears every item's selection. The restore
 * menu action passes the adapter's selected items and the same handler to RestoreTask. The inner
 * handler and listener reach the activity's fields directly, so those fields must be set before
 * any message arrives.
 */
package ralravio.recoverdeletedphotos.restoreimages;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.ScannerImageAdapter;
import app.ui.ScreenTracker;
import app.ui.ScannedItem;
import app.recovery.core.RestoreTask;
import app.ui.ScanTask;

import java.util.ArrayList;

public class ScannerActivity extends AppCompatActivity {
    /**
     * Restoring hides it, and only a new onCreate shows it again.
     */
    public Toolbar toolbar;
    public Context context;
    public FirebaseAnalytics analytics;
    public ScannerImageAdapter adapter;
    public MessageHandler handler;
    public GridView gallery;
    /**
     * Final and refilled in place, so it stays the same list object that was passed to the
     * adapter's constructor.
     */
    public final ArrayList<ScannedItem> items = new ArrayList<>();
    public ImageView scanImage;
    public TextView itemCountText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        context = this;
        ScreenTracker.logScreen(analytics = FirebaseAnalytics.getInstance(this), "Scanner Activity");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setVisibility(View.VISIBLE);

        // The no-argument Handler binds to the looper of the creating thread, here the main
        // thread, so handleMessage may touch views.
        handler = new MessageHandler();

        gallery = findViewById(R.id.gvGallery);
        adapter = new ScannerImageAdapter(this, items);
        gallery.setAdapter(adapter);

        itemCountText = findViewById(R.id.tvItems);

        scanImage = findViewById(R.id.iv_start_scan_anim);
        Animation scanAnim = AnimationUtils.loadAnimation(this, R.anim.scan_animation);
        scanImage.startAnimation(scanAnim);

        // Started last because the handler's messages use adapter, itemCountText and scanImage,
        // which are all assigned above.
        new ScanTask(this, handler).execute("all");
    }

    @Override
    public void onBackPressed() {
        // Routes back presses through the dispatcher so any registered back callbacks get the
        // event first.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_restore) {
            // Only items the adapter reports as selected are restored; the handler is shared so
            // RestoreTask can post to the same UI code.
            ArrayList<ScannedItem> itemsToRestore = adapter.getSelectedItems();
            new RestoreTask(this, itemsToRestore, handler).execute();
            toolbar.setVisibility(View.GONE);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.restore_menu, menu);
        return true;
    }

    public class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The cast below expects msg.obj to hold an ArrayList of ScannedItem for this code.
            if (msg.what == 1000) {
                Animation hideAnim = new AlphaAnimation(1.0f, 0.0f);
                hideAnim.setDuration(500);
                // Fill-after keeps the image at zero alpha once the 500 ms fade ends, until the
                // listener sets it to GONE.
                hideAnim.setFillAfter(true);
                hideAnim.setAnimationListener(new HideAnimationListener());

                @SuppressWarnings("unchecked")
                ArrayList<ScannedItem> scannedItems = (ArrayList<ScannedItem>) msg.obj;
                items.clear();
                items.addAll(scannedItems);
                adapter.notifyDataSetChanged();

                itemCountText.setVisibility(View.GONE);
                // Stops the looping scan animation first so the fade replaces it instead of
                // competing with it.
                scanImage.clearAnimation();
                scanImage.startAnimation(hideAnim);
            } else if (msg.what == 3000) {
                // For example, an obj of 42 shows "42 files found".
                itemCountText.setText(msg.obj.toString() + " files found");
            } else if (msg.what == 2000) {
                // Clear the selection flag on every item
                if (adapter.items != null) {
                    // Walks the adapter's own list, then one notifyDataSetChanged below redraws
                    // the whole grid with no checkmarks.
                    for (int index = 0; index < adapter.items.size(); index++) {
                        if (adapter.items.get(index).selected) {
                            adapter.items.get(index).selected = false;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

        public class HideAnimationListener implements Animation.AnimationListener {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE, unlike the faded alpha, also frees the image's layout space.
                scanImage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        }
    }
}
