/*
 * Shows Staff records in an Android list view, one row each, with the name and designation joined
 * by a comma and the mobile number shown separately. updateItems swaps the list and asks the view
 * to rebuild.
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

public class StaffListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Staff>items = new ArrayList<Staff>();

    public StaffListAdapter(Context context, ArrayList<Staff> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }
    public void updateItems(ArrayList<Staff> items)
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
        // The position doubles as the row id, so ids are not stable across updateItems calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is supplied, and the layout's root must
            // be a RelativeLayout for the cast.
            convertView = (RelativeLayout)inflater.inflate(LayoutIds.staff_list_item, null);
        }

        TextView txtno = (TextView)convertView.findViewById(ViewIds.txt_no);
        TextView txtname = (TextView)convertView.findViewById(ViewIds.txt_name);
        TextView txtmob = (TextView)convertView.findViewById(ViewIds.txt_mob);

        // A name N and a designation D produce the text "N,D"; a null part prints as the word
        // null.
        txtname.setText(items.get(position).getName()+","+items.get(position).getDesignNm());
        txtno.setText(items.get(position).getMobileNo());


        return convertView;
    }
}
