/*
 * Shows a list of OfficerInfo records in an Android list view, one row per officer. Each row has
 * the name and designation joined by a comma, plus the mobile number in a second text view.
 * updateItems replaces the held list and calls notifyDataSetChanged, so the view rebuilds its
 * rows.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import res.LayoutIds;
import res.ViewIds;

public class OfficerListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<OfficerInfo>items = new ArrayList<OfficerInfo>();

    public OfficerListAdapter(Context context, ArrayList<OfficerInfo> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }
    public void updateItems(ArrayList<OfficerInfo> items)
    {
        this.items = items;
        this.notifyDataSetChanged();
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
        // The position doubles as the row id, so ids shift when updateItems supplies a different
        // list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows skip inflation. The layout's root must be a RelativeLayout, or the
            // cast throws ClassCastException.
            convertView = (RelativeLayout)inflater.inflate(LayoutIds.officer_list_item, null);
        }

        TextView txtno = (TextView)convertView.findViewById(ViewIds.txt_no);
        TextView txtname = (TextView)convertView.findViewById(ViewIds.txt_name);
        TextView txtmob = (TextView)convertView.findViewById(ViewIds.txt_mob);

        // A name N and a designation D produce the text "N,D"; a null value shows as the word
        // null.
        txtname.setText(items.get(position).getOffName()+","+items.get(position).getDesignNm());
        // The mobile number is written to the txt_no view.
        txtno.setText(items.get(position).getMobileNo());


        return convertView;
    }
}
