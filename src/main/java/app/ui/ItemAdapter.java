/*
 * Supplies rows of scanned images to a view on RestoredScannerActivity and tracks which images the
 * user has selected. Each row loads the item's path through Glide and shows a check box only for
 * selected items. Tapping an image flips that item's selected flag, redraws every row and sets the
 * activity's static toolbar to the current count. The toolbar is shown while the count is above
 * zero. The flags live in the shared ScannedItem objects, so getSelectedItems always reads the
 * current state.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import ralravio.recoverdeletedphotos.restoreimages.R;
import ralravio.recoverdeletedphotos.restoreimages.RestoredScannerActivity;

public class ItemAdapter extends BaseAdapter {
    public Context context;
    /**
     * This field is static, so it holds the inflater of the most recently constructed adapter, and
     * every instance uses that one.
     */
    public static LayoutInflater inflater = null;
    public ArrayList <ScannedItem> items;

    /**
     * Builds a new list of the flagged items in list order. The list is empty when items is null
     * or nothing is selected.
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

    public ItemAdapter(Context context, ArrayList <ScannedItem> items) {
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so ids stay stable only while the list keeps its order.
        return position;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        final ScannedItem item = items.get(pos);
        // A new row is inflated each time and convertView is ignored, so nothing carries over from
        // a recycled row.
        View row = inflater.inflate(R.layout.adapter_image, null);

        ImageView imageview = row.findViewById(R.id.ivPic);
        final CheckBox cb = row.findViewById(R.id.cbPic);
        if
        (item.selected){
            cb.setVisibility(View.VISIBLE);
        }else {
            cb.setVisibility(View.GONE);
        }
        row.setTag(parent);

        // If starting the Glide request throws, the exception is reported in a short toast and the
        // row is still returned.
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

                // Example: with two items selected, tapping one of them clears its flag, and the
                // title becomes "1 items selected" while the toolbar stays visible. Tapping the
                // last one gives "0 items selected" and hides the toolbar.
                if (item.selected) {
                    item.selected = false;
                    // notifyDataSetChanged makes getView run again, so the tapped row's check box
                    // shows the new flag.
                    notifyDataSetChanged();
                    RestoredScannerActivity.toolbar.setTitle(getSelectedItems().size() + " items selected");
                    if (getSelectedItems().size() > 0) {
                        RestoredScannerActivity.toolbar.setVisibility(View.VISIBLE);
                    }
                    else {
                        RestoredScannerActivity.toolbar.setVisibility(View.GONE);
                    }
                }
                else {
                    item.selected = true;
                    notifyDataSetChanged();
                    RestoredScannerActivity.toolbar.setTitle(getSelectedItems().size() + " items selected");
                    if (getSelectedItems().size() > 0) {
                        RestoredScannerActivity.toolbar.setVisibility(View.VISIBLE);
                    }
                    else {
                        RestoredScannerActivity.toolbar.setVisibility(View.GONE);
                    }
                }
            }
        });

        return row;
    }
}
