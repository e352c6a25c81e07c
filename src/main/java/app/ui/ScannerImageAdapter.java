/*
 * Supplies rows of scanned images for ScannerActivity and tracks which ones the user has selected.
 * Each row loads the item's path into an image view through Glide and shows its check box only for
 * selected items. Tapping an image flips the item's selected flag, redraws the rows and updates
 * the activity's toolbar with the selected count. The context given to the constructor must be a
 * ScannerActivity, because the click handler casts it to reach the toolbar.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import ralravio.recoverdeletedphotos.restoreimages.R;
import ralravio.recoverdeletedphotos.restoreimages.ScannerActivity;

public class ScannerImageAdapter extends BaseAdapter {
    public Context context;
    /**
     * Each adapter keeps the inflater of its own context.
     */
    public LayoutInflater inflater = null;
    public ArrayList <ScannedItem> items;

    /**
     * Walks the whole list on each call and returns a new list of the selected items in list
     * order. The list is empty when items is null or nothing is selected.
     */
    public ArrayList <ScannedItem> getSelectedItems() {

        ArrayList <ScannedItem> selected = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).selected) selected.add(items.get(i));

            }
        }
        return selected;
    }

    public ScannerImageAdapter(Context context, ArrayList <ScannedItem> items) {
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // items must not be null once the adapter is attached, because the count is read from it
        // directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position is the id, so ids stay stable only while the list order stays the same.
        return position;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        final ScannedItem item = items.get(pos);
        // A new row is inflated on every call and convertView is ignored, so no state carries over
        // from a recycled row.
        View row = inflater.inflate(R.layout.adapter_image, null);
        if (items.isEmpty()){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = inflater.inflate(R.layout.rate_us_dialog, null);
            Button btnDismiss = view.findViewById(R.id.btnCloseDialog);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.show();
            btnDismiss.setOnClickListener(new DismissDialogListener(this ,dialog));
        }
        ImageView imageview = row.findViewById(R.id.ivPic);
        final CheckBox cb = row.findViewById(R.id.cbPic);
        if
        (item.selected){
            cb.setVisibility(View.VISIBLE);
        }else {
            cb.setVisibility(View.GONE);
        }
        row.setTag(parent);

        // Any exception while starting the Glide request is shown in a short toast, and the row is
        // still returned.
        try {
            RequestManager requestManager = Glide.with(context);
            String path = items.get(pos).path;
            requestManager.load(path).into(imageview);
        } catch (Exception ex) {
            Toast.makeText(context, "Exception: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        imageview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Example: with three items selected, tapping a selected one sets the title to "2
                // items selected". When the count reaches 0, the toolbar hides.
                if (item.selected) {
                    item.selected = false;
                    notifyDataSetChanged();
                    // The toolbar is that of the ScannerActivity this adapter was made with. It
                    // shows while at least one item is selected and hides at 0.
                    ((ScannerActivity) context).toolbar.setTitle(getSelectedItems().size() + " items selected");
                    if (getSelectedItems().size() > 0) {
                        ((ScannerActivity) context).toolbar.setVisibility(View.VISIBLE);
                    }
                    else {
                        ((ScannerActivity) context).toolbar.setVisibility(View.GONE);
                    }
                }
                else {
                    item.selected = true;
                    // The check box is shown at once on this row. notifyDataSetChanged then
                    // rebuilds the rows from the flags anyway.
                    cb.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                    ((ScannerActivity) context).toolbar.setTitle(getSelectedItems().size() + " items selected");
                    if (getSelectedItems().size() > 0) {
                        ((ScannerActivity) context).toolbar.setVisibility(View.VISIBLE);
                    }
                    else {
                        ((ScannerActivity) context).toolbar.setVisibility(View.GONE);
                    }
                }
            }
        });

        return row;
    }
}
