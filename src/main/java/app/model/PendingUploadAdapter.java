/*
 * Supplies rows to an AdapterView from an ArrayList of pending-upload records that is shared with
 * the caller. getView reuses the recycled row when one is passed and otherwise inflates a new one.
 * It then writes "Pending upload:" plus the item's pending text and hides the detail and extra
 * TextViews. The user's role, read from SessionManager for every row, chooses between two branches
 * that differ only in how a failing item is handled.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import res.LayoutIds;
import res.ViewIds;
import session.SessionManager;

public class PendingUploadAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private ArrayList items;

    /**
     * records is kept by reference, so the adapter and the caller share one list and getCount
     * follows its size.
     */
    public PendingUploadAdapter(Context ctx, ArrayList records) {
        items = new ArrayList();
        context = ctx;
        items = records;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps a reference to records rather than a copy and asks the list to redraw. Later changes to records
     * are seen by the next getView call.
     */
    public void setItems(ArrayList records) {
        items = records;
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View row = null;
        // Inflating with a null parent drops the root's layout_ attributes, and the cast needs the
        // row layout's root to be a LinearLayout.
        if (view == null)
            row = (LinearLayout) inflater.inflate(LayoutIds.pendingUploadItem, null);
        else
            row = view;

        TextView pendingText = row.findViewById(ViewIds.pendingText);
        TextView detailText = row.findViewById(ViewIds.detailText);
        TextView extraText = row.findViewById(ViewIds.extraText);
        TextView statusText = row.findViewById(ViewIds.statusText);
        ImageView itemImage = row.findViewById(ViewIds.itemImage);
        itemImage.setAdjustViewBounds(true);
        UserSession session = SessionManager.getSession(context);
        // For the four admin codes, a failure here, such as an item that is not an
        // InspectionRecord, propagates out of getView. For any other role the same failure is
        // caught and printed, and a recycled row keeps its old text.
        if (session.getRole().equals("ADM")|| session.getRole().equals("ZONADM")||
                session.getRole().equals("CIRADM") || session.getRole().equals("DEPADM")){
            pendingText.setText("Pending upload:" + ((InspectionRecord) items.get(position)).getPendingText());
            detailText.setVisibility(View.INVISIBLE);
            extraText.setVisibility(View.INVISIBLE);
        }
        else {
            detailText.setVisibility(View.INVISIBLE);
            extraText.setVisibility(View.INVISIBLE);
            try {
                pendingText.setText("Pending upload:" + ((InspectionRecord) items.get(position)).getPendingText());
            }catch (Exception e){e.printStackTrace();}
        }
        return row;
    }

}
