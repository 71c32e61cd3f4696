/*
 * Lists InspectionReport records in an Android list view and opens ViewReportInsp_Others for the
 * record whose view label is tapped, passing that record as a Serializable extra under the key
 * "MyClass". Each row shows the head name with the year, the inspector with the post, and the
 * inspection date. updateItems swaps the backing list and calls notifyDataSetChanged, and item ids
 * are plain positions.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import res.LayoutIds;
import res.ViewIds;
import galvivik.bih.nic.in.wrddrishti.ui.ViewReportInsp_Others;

public class OthersInspectionAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<InspectionReport> items = new ArrayList<InspectionReport>();

    public OthersInspectionAdapter(Context context, ArrayList<InspectionReport> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }
    public void updateItems(ArrayList<InspectionReport> items)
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as given. A new row is inflated with a null parent and then
            // cast, so the layout root must be a LinearLayout.
            convertView = (LinearLayout)inflater.inflate(LayoutIds.others_inspection_list_item, null);
        }

        TextView txtpanch = (TextView)convertView.findViewById(ViewIds.txt_panch);
        TextView txtschemename = (TextView)convertView.findViewById(ViewIds.txt_scheme_name);
        TextView txtcategory = (TextView)convertView.findViewById(ViewIds.txt_category);
        TextView txtpost = (TextView)convertView.findViewById(ViewIds.txt_post);
        TextView txtview = (TextView)convertView.findViewById(ViewIds.txt_view);

        TextView txtschemetitle = (TextView)convertView.findViewById(ViewIds.txt_scheme_title);

        TextView txthead = (TextView)convertView.findViewById(ViewIds.txt_head);

        // The three texts set here are rewritten on every bind, so a recycled row shows the head,
        // inspector and date of its current record.
        txthead.setText(items.get(position).getHeadNmHindi()+","+items.get(position).getCurYr());
        txtpanch.setText(items.get(position).getInspBy()+","+items.get(position).getInspPost());
        txtpost.setText(items.get(position).getInspDt());

        // The listener captures this call's position and replaces any listener left from the row's
        // earlier use. It reads the list at click time, so after updateItems it opens whatever
        // record now sits at that position.
        txtview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InspectionReport myclass = items.get(position);
                Intent intopenprintpreview = new Intent(context, ViewReportInsp_Others.class);
                intopenprintpreview.putExtra("MyClass", myclass);
                context.startActivity(intopenprintpreview);
            }
        });




        return convertView;
    }
}
