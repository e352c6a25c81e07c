/*
 * Shows the files found by a restored scan in a grid and lets the user delete the selected ones.
 * onCreate binds the items list to an ItemAdapter, starts the scan animation and runs ScanTask
 * with RestoredHandler. The handler swaps in the result list, updates the count text and fades out
 * the animation. A confirmed delete removes each selected file, tells the media scanner about each
 * file that was deleted, and relaunches this activity so the scan runs again.
 */
package ralravio.recoverdeletedphotos.restoreimages;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.CloseDialogListener;
import app.ui.ItemAdapter;
import app.ui.ScannedItem;
import app.ui.ScanTask;
import app.ui.ScreenTracker;

import java.io.File;
import java.util.ArrayList;

public class RestoredScannerActivity extends AppCompatActivity {

    public TextView itemsCountView;
    public GridView gridView;
    public ImageView scanAnimView;
    public ItemAdapter adapter;
    public Context context;
    /**
     * Shared with the adapter; the handler replaces its contents in place, so the adapter's
     * reference to it stays valid.
     */
    public final ArrayList<ScannedItem> items = new ArrayList<>();
    public RestoredHandler handler;
    /**
     * Static, so each onCreate overwrites it with the toolbar of the newest instance.
     */
    public static Toolbar toolbar;
    public FirebaseAnalytics analytics;

    @Override
    public void onBackPressed()
    {
        getOnBackPressedDispatcher().onBackPressed();
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        context =this;
        analytics=FirebaseAnalytics.getInstance(this);
        ScreenTracker.logScreen(analytics, "Restored Scanner Activity");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setVisibility(View.VISIBLE);
        // Created on the main thread, so its scan messages are handled there and may touch views.
        handler =new RestoredHandler();
        gridView=findViewById(R.id.gvGallery);
        adapter=new ItemAdapter(this,items);
        gridView.setAdapter(adapter);
        itemsCountView=findViewById(R.id.tvItems);
        scanAnimView=findViewById(R.id.iv_start_scan_anim);
        Animation scanAnim = AnimationUtils.loadAnimation(this,R.anim.scan_animation);
        scanAnimView.startAnimation(scanAnim);
        // An IllegalStateException from starting the task is printed, and the screen stays open
        // with the animation still running.
        try {
            new ScanTask(this,handler).execute("restored");
        }catch(IllegalStateException ise){
            ise.printStackTrace();
        }
        if(adapter.getCount()==-1){
            Log.d("lololo", "Empty");
            AlertDialog.Builder builder = new AlertDialog.Builder(this); //We will use this for our alertDialog

            View view = getLayoutInflater().inflate(R.layout.rate_us_dialog, null);
            Button btnNo = view.findViewById(R.id.btnCloseDialog);

            //build alert dialog and show it
            builder.setView(view);

            final AlertDialog dialog = builder.create();
            dialog.show();
            btnNo.setOnClickListener(new CloseDialogListener(this,dialog));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the delete item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_delete) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage("Delete selected items?");
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                } // Do nothing
            });
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Each selected path is deleted in turn; a file that fails to delete is
                    // skipped without notice.
                    ArrayList<ScannedItem> selectedList = adapter.getSelectedItems();
                    for(int i = 0; i < selectedList.size(); i++)
                    {
                        File file = new File(selectedList.get(i).path);
                        boolean deleted = file.delete();
                        if(deleted)
                        {
                            // The media scanner broadcast lets the media index drop its entry for
                            // the file that was deleted.
                            RestoredScannerActivity.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                        }
                    }
                    // Relaunching with the same intent recreates the screen and runs the restored
                    // scan again, so the grid reflects the deletions.
                    Intent intent=RestoredScannerActivity.this.getIntent();
                    RestoredScannerActivity.this.finish();
                    startActivity(intent);
                    toolbar.setVisibility(View.GONE);
                }
            });
            alertDialogBuilder.create().show();
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
            // Adds the delete action that onOptionsItemSelected handles.
            getMenuInflater().inflate(R.menu.delete_menu, menu);
        return true;
    }


    //handler for scan
    public class RestoredHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1000 carries the final ArrayList of results, 2000 only refreshes the grid, and
            // 3000 carries a count for the label.
            switch (msg.what){
                case 1000:
                    AlphaAnimation hideAnim =new AlphaAnimation(1.0f,0.0f);
                    hideAnim.setDuration(500);
                    // FillAfter keeps the image at alpha 0 after the 500 ms fade, and
                    // AnimationEndListener then sets it to GONE so it stops taking up space.
                    hideAnim.setFillAfter(true);
                    hideAnim.setAnimationListener(new AnimationEndListener());
                    items.clear();
                    // Clearing and then adding keeps the list object the adapter holds; the raw
                    // cast is unchecked, so a list with other element types fails only when an
                    // item is read as a ScannedItem.
                    items.addAll((ArrayList)msg.obj);
                    adapter.notifyDataSetChanged();
                    itemsCountView.setVisibility(View.GONE);
                    // The running scan animation is cleared first so the fade starts from full
                    // opacity.
                    scanAnimView.clearAnimation();
                    scanAnimView.startAnimation(hideAnim);
                    break;
                case 2000:
                    adapter.notifyDataSetChanged();
                    break;
                case 3000:
                    // For example, an obj of 12 shows as 12 files found.
                    itemsCountView.setText(msg.obj.toString()+ " files found");
                    break;
            }
        }
            /**
             * Only onAnimationEnd does anything; it hides the scan image once the fade has
             * finished.
             */
            public class AnimationEndListener implements Animation.AnimationListener {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    scanAnimView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }
    }
}
