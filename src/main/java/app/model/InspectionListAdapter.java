/*
 * Binds DristiReport records to Android list rows and opens ViewReportInsp for the record whose
 * view label is tapped, passing the record in an Intent extra under "MyClass". The adapter keeps
 * the caller's list by reference. updateItems swaps in a new list and calls notifyDataSetChanged,
 * so the view re-queries getCount and getView. getView then refills a recycled or newly inflated
 * row from the record at its position.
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
import galvivik.bih.nic.in.wrddrishti.ui.ViewReportInsp;

public class InspectionListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The list given to the constructor or to updateItems replaces this one by reference, so
     * changes the caller makes to that list show up after the next notifyDataSetChanged.
     */
    private ArrayList<DristiReport>items = new ArrayList<DristiReport>();

    public InspectionListAdapter(Context context, ArrayList<DristiReport> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }
    public void updateItems(ArrayList<DristiReport> items)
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
        // Row ids are just positions, so they change whenever the list is reordered or replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is supplied. Inflating with a null
            // parent means the XML root's layout parameters are not applied against the list, and
            // the cast requires that root to be a LinearLayout.
            convertView = (LinearLayout)inflater.inflate(LayoutIds.inspection_list_item, null);
        }

        TextView txtpanch = (TextView)convertView.findViewById(ViewIds.txt_panch);
        TextView txtschemename = (TextView)convertView.findViewById(ViewIds.txt_scheme_name);
        TextView txtcategory = (TextView)convertView.findViewById(ViewIds.txt_category);
        TextView txtpost = (TextView)convertView.findViewById(ViewIds.txt_post);
        TextView txtview = (TextView)convertView.findViewById(ViewIds.txt_view);

        TextView txtschemetitle = (TextView)convertView.findViewById(ViewIds.txt_scheme_title);
        // The scheme head shows the scheme name, every other head shows the nature of work
        if(items.get(position).getHeadNmHindi().equals("योजना मद"))
        {
            txtschemetitle.setText("योजना:");
            txtschemename.setText(items.get(position).getSchemeName());
        }
        else
        {
            txtschemetitle.setText("कार्य का  स्वरूप");
            txtschemename.setText(items.get(position).getWorkNature());
        }
        TextView txthead = (TextView)convertView.findViewById(ViewIds.txt_head);

        // A head H and a year Y produce the text "H,Y"; a null part prints as the word null.
        txthead.setText(items.get(position).getHeadNmHindi()+","+items.get(position).getCurYr());
        txtpanch.setText(items.get(position).getInspBy()+","+items.get(position).getInspPost());
        txtcategory.setText(items.get(position).getCategory());
        txtpost.setText(items.get(position).getInspDt());

        // A new listener is set on every bind and replaces the one left from the row's previous
        // use, so a recycled row opens the record at its current position.
        txtview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DristiReport myclass = items.get(position);
                Intent intopenprintpreview = new Intent(context, ViewReportInsp.class);
                intopenprintpreview.putExtra("MyClass", myclass);
                context.startActivity(intopenprintpreview);
            }
        });




        return convertView;
    }
}
