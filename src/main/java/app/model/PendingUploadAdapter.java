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

/**
 * Lists pending uploads. Every element of items must be an InspectionRecord, because getView casts
 * each one.
 */
public class PendingUploadAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private ArrayList items;

    public PendingUploadAdapter(Context ctx, ArrayList ls) {
        items = new ArrayList();
        context = ctx;
        items = ls;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps a reference to ls rather than a copy and asks the list to redraw. Later changes to ls
     * are seen by the next getView call.
     */
    public void setItems(ArrayList ls) {
        items = ls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    /**
     * The position doubles as the id, so an id does not stay with its record once the list is
     * replaced or reordered.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        View li = null;
        // A recycled row passed in by the list is reused; only a missing row is inflated.
        if (view == null)
            li = (LinearLayout) inflater.inflate(LayoutIds.pendingUploadItem, null);
        else
            li = view;

        TextView tv = li.findViewById(ViewIds.pendingText);
        TextView v1 = li.findViewById(ViewIds.detailText);
        TextView v2 = li.findViewById(ViewIds.extraText);
        TextView tv2 = li.findViewById(ViewIds.statusText);
        ImageView iv = li.findViewById(ViewIds.itemImage);
        iv.setAdjustViewBounds(true);
        // The session is looked up again for every row drawn, and the four admin roles are matched
        // case-sensitively.
        UserSession session = SessionManager.getSession(context);
        if (session.getRole().equals("ADM")|| session.getRole().equals("ZONADM")||
                session.getRole().equals("CIRADM") || session.getRole().equals("DEPADM")){
            tv.setText("Pending upload:" + ((InspectionRecord) items.get(i)).getPendingText());
            v1.setVisibility(View.INVISIBLE);
            v2.setVisibility(View.INVISIBLE);
        }
        else {
            v1.setVisibility(View.INVISIBLE);
            v2.setVisibility(View.INVISIBLE);
            // If the cast or lookup fails here, the stack trace is printed and a recycled row
            // keeps the text it last showed.
            try {
                tv.setText("Pending upload:" + ((InspectionRecord) items.get(i)).getPendingText());
            }catch (Exception e){e.printStackTrace();}
        }
        return li;
    }

}
