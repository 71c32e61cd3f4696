/*
 * Lists the inspection uploads that the signed-in user saved locally in the UploadData table, and
 * lets the user delete any of them. Each table row becomes an InspectionRecord, and its photo
 * blobs become Base64 text. loadUploads and the start of onCreate each run this read, choosing one
 * of two column sets by the session role. The uploads field holds the list the adapter shows, and
 * the click handlers index it by row position, so it must be replaced whenever the adapter gets a
 * new list. After a confirmed delete, the list is read again and handed to the adapter.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import app.database.WorkDatabaseHelper;
import app.model.InspectionRecord;
import app.model.PendingUploadAdapter;
import app.model.UserSession;
import res.LayoutIds;
import res.ViewIds;
import session.SessionManager;

public class PendingUploadList extends AppCompatActivity {
    PendingUploadAdapter adapter;
    ListView listView;
    /**
     * Rows the list shows, in row order; every read assigns a fresh list here, so a reference
     * taken before a read does not see the rows of later reads.
     */
    ArrayList uploads;

    /**
     * Reads the user's saved uploads, stores them in uploads and returns the same list. Each call
     * opens its own database handle and closes it before returning. A user with no rows gets an
     * empty list, not null.
     */
    ArrayList loadUploads() {
        SQLiteDatabase read = new WorkDatabaseHelper(this).getReadableDatabase();
        Cursor cursor;
        UserSession session = SessionManager.getSession(getApplicationContext());

        // The five admin role codes take the inspection column set in the else branch; every other
        // role, including any code not listed here, reads the scheme, work and item columns.
        if (!session.getRole().equals("ADM") && !session.getRole().equals("ZONADM") && !session.getRole().equals("CIRADM") && !session.getRole().equals("DEPADM") && !session.getRole().equals("FLYADM")) {
            // Only rows whose UploadBy equals the session user id are read, so uploads saved under
            // another user id stay hidden; the id is bound as a parameter value rather than
            // spliced into the SQL text.
            cursor = read.rawQuery(" SELECT id,SchemeCode,WorkCode,ItemID,WorkStatusCode,Remarks,lat,lon,Photo,Photo1,UploadBy,SchemeName,WorkName,ItemName,WorkStatusName FROM UploadData where UploadBy=?",
                    new String[]{SessionManager.getSession(getApplicationContext()).getUserId()});

            uploads = new ArrayList();
            while (cursor.moveToNext()) {
                InspectionRecord item = new InspectionRecord();
                item.setId(cursor.getString(0));
                item.setSchemeCode(cursor.getString(1));
                item.setWorkCode(cursor.getString(2));
                item.setItemId(cursor.getString(3));
                item.setWorkStatusCode(cursor.getString(4));
                item.setRemarks(cursor.getString(5));
                item.setLatitude(cursor.getString(6));
                item.setLongitude(cursor.getString(7));

                // Photo columns are looked up by name, not position. A NULL column becomes an
                // empty string; otherwise the blob becomes one line of Base64 with no line breaks,
                // so 3 bytes give 4 characters.
                String Photo = (!cursor.isNull(cursor.getColumnIndex("Photo")) ? Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo")), Base64.NO_WRAP) : "");
                item.setPhoto(Photo);
                String Photo2 = (!cursor.isNull(cursor.getColumnIndex("Photo1")) ? Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo1")), Base64.NO_WRAP) : "");
                item.setPhoto2(Photo2);

                item.setUploadBy(cursor.getString(10));
                item.setSchemeName(cursor.getString(11));
                item.setWorkName(cursor.getString(12));
                item.setItemName(cursor.getString(13));
                item.setWorkStatusName(cursor.getString(14));

                uploads.add(item);
            }

        } else {
            // Admin rows carry zone, circle and division codes, inspector fields and up to four
            // photos instead of scheme and work names, under the same UploadBy filter.
            cursor = read.rawQuery(" SELECT id,ZoneCode,CircleCode,DivCode,InspBy,InspNote,Remarks,lat,lon,Photo,Photo1,UploadBy,Photo3,Photo4,SchemeIDADM FROM UploadData where UploadBy=?",
                    new String[]{SessionManager.getSession(getApplicationContext()).getUserId()});

            uploads = new ArrayList();
            while (cursor.moveToNext()) {
                InspectionRecord item = new InspectionRecord();
                item.setId(cursor.getString(0));
                item.setZoneCode(cursor.getString(1));
                item.setCircleCode(cursor.getString(2));
                item.setDivCode(cursor.getString(3));
                item.setInspBy(cursor.getString(4));
                item.setInspNote(cursor.getString(5));
                // In this branch the Remarks column goes to the inspection remarks field, not to
                // the remarks field that the other branch fills.
                item.setInspRemarks(cursor.getString(6));
                item.setLatitude(cursor.getString(7));
                item.setLongitude(cursor.getString(8));

                // Indexes 9, 10, 12 and 13 are the photo columns, which are read by name below, so
                // the positional reads skip them.
                item.setUploadBy(cursor.getString(11));
                item.setSchemeIdAdm(cursor.getString(14));

                String Photo = (!cursor.isNull(cursor.getColumnIndex("Photo")) ? android.util.Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo")), android.util.Base64.NO_WRAP) : "");
                item.setPhoto(Photo);
                String Photo2 = (!cursor.isNull(cursor.getColumnIndex("Photo1")) ? android.util.Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo1")), android.util.Base64.NO_WRAP) : "");
                item.setPhoto2(Photo2);
                String Photo3 = (!cursor.isNull(cursor.getColumnIndex("Photo3")) ? android.util.Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo3")), android.util.Base64.NO_WRAP) : "");
                item.setPhoto3(Photo3);
                String Photo4 = (!cursor.isNull(cursor.getColumnIndex("Photo4")) ? android.util.Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo4")), android.util.Base64.NO_WRAP) : "");
                item.setPhoto4(Photo4);
                uploads.add(item);


            }

        }
        // Both branches leave the cursor open after their loop, so it is closed once here, before
        // the database handle.
        cursor.close();
        read.close();

        return uploads;
    }


    /**
     * Asks before deleting the upload with the given id. Closing the dialog any way other than the
     * Yes button deletes nothing.
     */
    void confirmDelete(final String workId) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(this);
        dlg.setTitle("Delete !");
        dlg.setMessage("WId- " + workId + "\nDo you want to delete this pending upload ?");
        // The positive slot carries the No label and only closes the dialog.
        dlg.setPositiveButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();

            }
        });
        // The negative slot carries Yes: it closes the dialog, deletes the row and refreshes the
        // list.
        dlg.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                SQLiteDatabase db = new WorkDatabaseHelper(PendingUploadList.this).getReadableDatabase();
                // Removes rows whose id matches; when none match, nothing changes, and the reload
                // below just shows the table as it is.
                db.delete("UploadData", "id=?", new String[]{workId});
                db.close();
                // loadUploads also replaces the uploads field, so later click positions index the
                // same list that the adapter now shows.
                adapter.setItems(loadUploads());
            }
        });
        dlg.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.pendingUploadList);
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView)toolbar.findViewById(ViewIds.toolbarTitle);



        // Runs the same role-based read as loadUploads, so the adapter is built with a filled
        // list; the setItems call further down then reads the table a second time.
        SQLiteDatabase read = new WorkDatabaseHelper(this).getReadableDatabase();
        Cursor cursor;
        UserSession session = SessionManager.getSession(getApplicationContext());

        if (!session.getRole().equals("ADM") && !session.getRole().equals("ZONADM") && !session.getRole().equals("CIRADM") && !session.getRole().equals("DEPADM") && !session.getRole().equals("FLYADM")) {
            cursor = read.rawQuery(" SELECT id,SchemeCode,WorkCode,ItemID,WorkStatusCode,Remarks,lat,lon,Photo,Photo1,UploadBy,SchemeName,WorkName,ItemName,WorkStatusName FROM UploadData where UploadBy=?",
                    new String[]{SessionManager.getSession(getApplicationContext()).getUserId()});

            uploads = new ArrayList();
            while (cursor.moveToNext()) {
                InspectionRecord item = new InspectionRecord();
                item.setId(cursor.getString(0));
                item.setSchemeCode(cursor.getString(1));
                item.setWorkCode(cursor.getString(2));
                item.setItemId(cursor.getString(3));
                item.setWorkStatusCode(cursor.getString(4));
                item.setRemarks(cursor.getString(5));
                item.setLatitude(cursor.getString(6));
                item.setLongitude(cursor.getString(7));
                item.setUploadBy(cursor.getString(10));

                String Photo = (!cursor.isNull(cursor.getColumnIndex("Photo")) ? android.util.Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo")), android.util.Base64.NO_WRAP) : "");
                item.setPhoto(Photo);
                String Photo2 = (!cursor.isNull(cursor.getColumnIndex("Photo1")) ? android.util.Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo1")), android.util.Base64.NO_WRAP) : "");
                item.setPhoto2(Photo2);




                item.setSchemeName(cursor.getString(11));
                item.setWorkName(cursor.getString(12));
                item.setItemName(cursor.getString(13));
                item.setWorkStatusName(cursor.getString(14));

                uploads.add(item);
            }

        } else {
            cursor = read.rawQuery(" SELECT id,ZoneCode,CircleCode,DivCode,InspBy,InspNote,Remarks,lat,lon,Photo,Photo1,UploadBy,Photo3,Photo4,SchemeIDADM FROM UploadData where UploadBy=?",
                    new String[]{SessionManager.getSession(getApplicationContext()).getUserId()});

            uploads = new ArrayList();
            while (cursor.moveToNext()) {
                InspectionRecord item = new InspectionRecord();
                item.setId(cursor.getString(0));
                item.setZoneCode(cursor.getString(1));
                item.setCircleCode(cursor.getString(2));
                item.setDivCode(cursor.getString(3));
                item.setInspBy(cursor.getString(4));
                item.setInspNote(cursor.getString(5));
                item.setInspRemarks(cursor.getString(6));
                item.setLatitude(cursor.getString(7));
                item.setLongitude(cursor.getString(8));
                item.setUploadBy(cursor.getString(11));
                item.setSchemeIdAdm(cursor.getString(14));

                String Photo = (!cursor.isNull(cursor.getColumnIndex("Photo")) ? android.util.Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo")), android.util.Base64.NO_WRAP) : "");
                item.setPhoto(Photo);
                String Photo2 = (!cursor.isNull(cursor.getColumnIndex("Photo1")) ? android.util.Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo1")), android.util.Base64.NO_WRAP) : "");
                item.setPhoto2(Photo2);
                String Photo3 = (!cursor.isNull(cursor.getColumnIndex("Photo3")) ? android.util.Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo3")), android.util.Base64.NO_WRAP) : "");
                item.setPhoto3(Photo3);
                String Photo4 = (!cursor.isNull(cursor.getColumnIndex("Photo4")) ? android.util.Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo4")), android.util.Base64.NO_WRAP) : "");
                item.setPhoto4(Photo4);
                uploads.add(item);


            }

        }
        cursor.close();
        read.close();


        listView = (ListView) findViewById(ViewIds.pendingList);
        // The empty view replaces the list while the adapter holds no rows, for example after the
        // last upload is deleted.
        listView.setEmptyView(findViewById(ViewIds.emptyView));
        adapter = new PendingUploadAdapter(this, this.uploads);
        listView.setAdapter(adapter);
        // After this call, uploads is the very list the adapter holds, so uploads.get(position) below
        // matches the row position.
        adapter.setItems(loadUploads());
        // A tap takes the record at the tapped position in uploads and opens the delete prompt for
        // that record's id.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView adapterView, View view, int position, long id) {
                String itemid = ((TextView) view.findViewById(ViewIds.itemIdText)).getText().toString();
                InspectionRecord item = (InspectionRecord) uploads.get(position);
                confirmDelete(String.valueOf(item.getId()));
            }
        });
        // A long tap opens the same prompt; returning true marks the event as handled, so the tap
        // listener does not also fire.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
                InspectionRecord work = (InspectionRecord) uploads.get(position);
                confirmDelete(String.valueOf(work.getId()));
                return true;
            }
        });
    }
}
