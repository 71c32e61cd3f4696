/*
 * Home screen for a signed-in user that shows their zone, circle, division and role details,
 * chooses which menu tiles appear for each role, and sends locally saved inspection rows to the
 * server. On every resume it counts the user's rows in the UploadData table. After the user
 * confirms, uploadPendingRecords reads those rows into InspectionRecord objects and starts one
 * background task per row. The task is InspectionUploadTask or SchemeUploadTask, depending on
 * schemeHeadID. A task deletes its local row only when the server answers "1" and then refreshes
 * the count, so the counter goes down as uploads finish.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.database.MisWebService;
import app.database.WorkDatabaseHelper;
import app.model.InspectionRecord;
import app.model.UserSession;
import res.AnimIds;
import res.LayoutIds;
import res.ViewIds;
import session.SessionManager;
import util.AppConfig;
import util.NetworkUtils;

public class UserHome extends AppCompatActivity {

    /**
     * Helper created in onCreate. The methods below still build their own WorkDatabaseHelper
     * instances rather than reusing this one.
     */
    WorkDatabaseHelper databaseHelper;
    /**
     * Labels bound in onCreate. They are first filled from the session and some are then
     * overwritten by the role branch, such as primaryValue, which shows either the zone name or
     * the user name.
     */
    TextView primaryValue, circleValue,
            divisionValue, liveButton, titleView, levelLabel, actionButton, roleValue, extraValue;
    /**
     * Menu tiles whose visibility onCreate sets per role. INVISIBLE keeps a tile's space in the
     * layout, while GONE removes it.
     */
    LinearLayout liveTile, listPendingTile, uploadListTile,
            inspectionReportTile,
            listWorkTile,
            viewReportTile,
            entryTile,
            mainMenuTile,
            fieldsTile,
            newEntryTile,
            statusTile,
            summaryTile,
            workTile,
            reportTile;

    /**
     * Shows how many rows in UploadData belong to the current session user. It is called from
     * onResume and again after each successful upload, so the number follows the table.
     */
    private void showUploadCount() {
        TextView countView = findViewById(ViewIds.pendingUploadCount);
        try {
            WorkDatabaseHelper databaseHelper = new WorkDatabaseHelper(this);
            SQLiteDatabase database = databaseHelper.getReadableDatabase();
            // Only the id column is read, because only the row count is needed. The user id is
            // bound as a parameter, so only rows with UploadBy equal to it are counted.
            String query = "Select id from UploadData where UploadBy = ?";
            Cursor cursor = database.rawQuery(query, new String[]{SessionManager.getSession(getApplicationContext()).getUserId()});
            // getCount on a cursor over three matching rows gives 3, which is shown as "3".
            int count = cursor.getCount();
            cursor.close();
            database.close();
            countView.setText(String.valueOf(count));
        } catch (Exception e) {
            countView.setText("0");
        }
    }

    /**
     * Reassigned for every row in uploadPendingRecords. Each task gets the object passed to
     * execute, so after the loop this field holds only the last row's record.
     */
    InspectionRecord inspectionRecord;
    /**
     * Reads every UploadData row of the session user, builds an InspectionRecord from its columns,
     * and starts one upload task per row without waiting for earlier tasks. Each task then removes
     * its own row when it succeeds. Rows are read with a readable database and nothing is deleted
     * here.
     */
    public void uploadPendingRecords() {
        WorkDatabaseHelper databaseHelper = new WorkDatabaseHelper(UserHome.this);
        try {
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            // The same user id filters the rows here and is matched against UploadBy, so rows
            // saved under other users stay in the table.
            String user = SessionManager.getSession(getApplicationContext()).getUserId();
            SessionManager.getSession(getApplicationContext());
            // Every column read below by name must appear in this select list. getColumnIndex
            // returns -1 for a column that is not listed, and reading index -1 fails.
            String query = " SELECT id,ZoneCode,CircleCode,DivCode,InspBy,InspNote,Remarks,lat,lon,Photo,Photo1,UploadBy,Photo3,Photo4,SchemeIDADM,InspectionDateTime,InspectionOfficerName,InspectionOfficerRole,mukhya_abiyanta,adhikchak_abiyanta,karyaPalak_abiyanta,sahayak_abiyanta,kaniye_abiyanta,sambedak,sambedak_pratinidhi,officers_remarks,RadioGroupMachineStatus,RadioGroupMenpowerStatus,RadioGroupEnggStatus,engg_ref_no,engg_date,engg_sabedak_ref_no,engg_sabedak_date,RadioGroupMechStatus,mech_ref_no,mech_date,mech_sabedak_ref_no,mech_sabedak_date,quality_control_by_karpalak_abiyanta,qc_lab_place_status,WorkStatus,statusBhuAdhigarhan,remarksBhuAdhigarhan,statusjanabrodh,remarksjanabrodh,statusatikarman,remarksatikarman,statusjaljamab,remarksjaljamab,statuspoleshifting,remarkspoleshifting,statuspaatan,remarkspaatan,statusothersfactor,remarksothersfactor,WorkCode,remarksothers,quality_speclize_application_status,statusothersdeptNOC,remarksothersdeptNOC,schemeHeadID,yearID,WorkFormID,RadioGroupMeterialStatus,OthersSchemeHead_remarks,Inspection_Places_Others FROM UploadData where UploadBy=?";

            Cursor cursor = db.rawQuery(query, new String[]{user});

            int count = cursor.getCount();

            // With zero rows, no task is started and no dialog or message appears from this
            // method.
            if (count > 0) {
                while (cursor.moveToNext()) {
                    inspectionRecord = new InspectionRecord();
                    // The local id is copied into the record so the task can delete exactly this
                    // row after the server accepts it.
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    inspectionRecord.setId(id);
                    inspectionRecord.setInspectionDateTime(cursor.getString(cursor.getColumnIndex("InspectionDateTime")));
                    inspectionRecord.setInspectionOfficerName(cursor.getString(cursor.getColumnIndex("InspectionOfficerName")));
                    inspectionRecord.setInspectionOfficerRole(cursor.getString(cursor.getColumnIndex("InspectionOfficerRole")));
                    inspectionRecord.setMukhyaAbiyanta(cursor.getString(cursor.getColumnIndex("mukhya_abiyanta")));
                    inspectionRecord.setAdhikchakAbiyanta(cursor.getString(cursor.getColumnIndex("adhikchak_abiyanta")));
                    inspectionRecord.setKaryaPalakAbiyanta(cursor.getString(cursor.getColumnIndex("karyaPalak_abiyanta")));
                    inspectionRecord.setSahayakAbiyanta(cursor.getString(cursor.getColumnIndex("sahayak_abiyanta")));
                    inspectionRecord.setKaniyeAbiyanta(cursor.getString(cursor.getColumnIndex("kaniye_abiyanta")));
                    inspectionRecord.setSambedak(cursor.getString(cursor.getColumnIndex("sambedak")));
                    inspectionRecord.setSambedakPratinidhi(cursor.getString(cursor.getColumnIndex("sambedak_pratinidhi")));
                    inspectionRecord.setOfficersRemarks(cursor.getString(cursor.getColumnIndex("officers_remarks")));
                    inspectionRecord.setRadioGroupMachineStatus(cursor.getString(cursor.getColumnIndex("RadioGroupMachineStatus")));
                    inspectionRecord.setRadioGroupMenpowerStatus(cursor.getString(cursor.getColumnIndex("RadioGroupMenpowerStatus")));
                    inspectionRecord.setRadioGroupEnggStatus(cursor.getString(cursor.getColumnIndex("RadioGroupEnggStatus")));
                    inspectionRecord.setRadioGroupMechStatus(cursor.getString(cursor.getColumnIndex("RadioGroupMechStatus")));
                    inspectionRecord.setEnggRefNo(cursor.getString(cursor.getColumnIndex("engg_ref_no")));
                    inspectionRecord.setEnggDate(cursor.getString(cursor.getColumnIndex("engg_date")));
                    inspectionRecord.setEnggSabedakRefNo(cursor.getString(cursor.getColumnIndex("engg_sabedak_ref_no")));
                    inspectionRecord.setEnggSabedakDate(cursor.getString(cursor.getColumnIndex("engg_sabedak_date")));
                    inspectionRecord.setMechRefNo(cursor.getString(cursor.getColumnIndex("mech_ref_no")));
                    inspectionRecord.setMechDate(cursor.getString(cursor.getColumnIndex("mech_date")));
                    inspectionRecord.setMechSabedakRefNo(cursor.getString(cursor.getColumnIndex("mech_sabedak_ref_no")));
                    inspectionRecord.setMechSabedakDate(cursor.getString(cursor.getColumnIndex("mech_sabedak_date")));
                    inspectionRecord.setQualityControlByKarpalakAbiyanta(cursor.getString(cursor.getColumnIndex("quality_control_by_karpalak_abiyanta")));
                    inspectionRecord.setQcLabPlaceStatus(cursor.getString(cursor.getColumnIndex("qc_lab_place_status")));
                    inspectionRecord.setWorkStatus(cursor.getString(cursor.getColumnIndex("WorkStatus")));
                    inspectionRecord.setStatusBhuAdhigarhan(cursor.getString(cursor.getColumnIndex("statusBhuAdhigarhan")));
                    inspectionRecord.setRemarksBhuAdhigarhan(cursor.getString(cursor.getColumnIndex("remarksBhuAdhigarhan")));
                    inspectionRecord.setStatusJanabrodh(cursor.getString(cursor.getColumnIndex("statusjanabrodh")));
                    inspectionRecord.setRemarksJanabrodh(cursor.getString(cursor.getColumnIndex("remarksjanabrodh")));
                    inspectionRecord.setStatusAtikarman(cursor.getString(cursor.getColumnIndex("statusatikarman")));
                    inspectionRecord.setRemarksAtikarman(cursor.getString(cursor.getColumnIndex("remarksatikarman")));
                    inspectionRecord.setStatusJaljamab(cursor.getString(cursor.getColumnIndex("statusjaljamab")));
                    inspectionRecord.setRemarksJaljamab(cursor.getString(cursor.getColumnIndex("remarksjaljamab")));
                    inspectionRecord.setStatusPoleShifting(cursor.getString(cursor.getColumnIndex("statuspoleshifting")));
                    inspectionRecord.setRemarksPoleShifting(cursor.getString(cursor.getColumnIndex("remarkspoleshifting")));
                    inspectionRecord.setStatusPaatan(cursor.getString(cursor.getColumnIndex("statuspaatan")));
                    inspectionRecord.setRemarksPaatan(cursor.getString(cursor.getColumnIndex("remarkspaatan")));
                    inspectionRecord.setStatusOthersFactor(cursor.getString(cursor.getColumnIndex("statusothersfactor")));
                    inspectionRecord.setRemarksOthersFactor(cursor.getString(cursor.getColumnIndex("remarksothersfactor")));
                    inspectionRecord.setRemarksOthers(cursor.getString(cursor.getColumnIndex("remarksothers")));
                    inspectionRecord.setQualitySpecializeApplicationStatus(cursor.getString(cursor.getColumnIndex("quality_speclize_application_status")));
                    // A row saved by InspectionWorkActivity leaves Remarks empty and keeps its
                    // remarks ("अन्य अभियुक्ति") in remarksothers.
                    String remarks = cursor.getString(cursor.getColumnIndex("Remarks"));
                    inspectionRecord.setRemarks(TextUtils.isEmpty(remarks) ? cursor.getString(cursor.getColumnIndex("remarksothers")) : remarks);
                    inspectionRecord.setZoneCode(cursor.getString(cursor.getColumnIndex("ZoneCode")));
                    inspectionRecord.setCircleCode(cursor.getString(cursor.getColumnIndex("CircleCode")));
                    inspectionRecord.setSchemeIdAdm(cursor.getString(cursor.getColumnIndex("SchemeIDADM")));
                    inspectionRecord.setWorkCode(cursor.getString(cursor.getColumnIndex("WorkCode")));
                    inspectionRecord.setDivCode(cursor.getString(cursor.getColumnIndex("DivCode")));
                    inspectionRecord.setInspBy(cursor.getString(cursor.getColumnIndex("InspBy")));
                    inspectionRecord.setInspNote(cursor.getString(cursor.getColumnIndex("InspNote")));
                    inspectionRecord.setLat(cursor.getString(cursor.getColumnIndex("lat")));
                    inspectionRecord.setLon(cursor.getString(cursor.getColumnIndex("lon")));
                    // Blob photos are sent as Base64 text without line breaks. Every 3 bytes
                    // become 4 characters, so a 3000-byte picture becomes a 4000-character string.
                    // A NULL column becomes an empty string, not null.
                    inspectionRecord.setPhoto(cursor.isNull(cursor.getColumnIndex("Photo")) ? "" : Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo")), Base64.NO_WRAP));
                    inspectionRecord.setPhoto1(cursor.isNull(cursor.getColumnIndex("Photo1")) ? "" : Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo1")), Base64.NO_WRAP));
                    inspectionRecord.setPhoto3(cursor.isNull(cursor.getColumnIndex("Photo3")) ? "" : Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo3")), Base64.NO_WRAP));
                    inspectionRecord.setPhoto4(cursor.isNull(cursor.getColumnIndex("Photo4")) ? "" : Base64.encodeToString(cursor.getBlob(cursor.getColumnIndex("Photo4")), Base64.NO_WRAP));
                    inspectionRecord.setStatusOthersDeptNoc(cursor.getString(cursor.getColumnIndex("statusothersdeptNOC")));
                    inspectionRecord.setRemarksOthersDeptNoc(cursor.getString(cursor.getColumnIndex("remarksothersdeptNOC")));
                    inspectionRecord.setSchemeHeadId(cursor.getString(cursor.getColumnIndex("schemeHeadID")));
                    inspectionRecord.setYearId(cursor.getString(cursor.getColumnIndex("yearID")));
                    inspectionRecord.setWorkFormId(cursor.getString(cursor.getColumnIndex("WorkFormID")));
                    inspectionRecord.setOthersSchemeHeadRemarks(cursor.getString(cursor.getColumnIndex("OthersSchemeHead_remarks")));
                    inspectionRecord.setInspectionPlacesOthers(cursor.getString(cursor.getColumnIndex("Inspection_Places_Others")));
                    inspectionRecord.setRadioGroupMeterialStatus(cursor.getString(cursor.getColumnIndex("RadioGroupMeterialStatus")));
                    // Records of scheme head 3 go to a separate upload endpoint
                    if (cursor.getString(cursor.getColumnIndex("schemeHeadID")).equals("3")) {
                        // execute must run on the main thread. On recent platform versions,
                        // AsyncTask runs these tasks one after another in the order they were
                        // started.
                        new SchemeUploadTask().execute(inspectionRecord);
                    } else {
                        new InspectionUploadTask().execute(inspectionRecord);
                    }
                }
            }
            // The cursor and database are closed after all tasks have been started. This is safe
            // because each record already holds copies of its column values.
            cursor.close();
            db.close();
        }
         catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a View, so it can serve as a click handler. It opens the inspection entry screen.
     */
    public void InspectionEntry(View view) {
        Intent intent = new Intent(getApplicationContext(), InspectionEntryWork.class);
        startActivity(intent);
    }

    /**
     * Opens the DetailWork screen.
     */
    public void ListPending(View view) {
        Intent intent = new Intent(getApplicationContext(), DetailWork.class);
        startActivity(intent);
    }

    /**
     * Opens the list of rows still waiting to be uploaded.
     */
    public void ListPendingUpload(View view) {
        Intent intent = new Intent(getApplicationContext(), PendingUploadList.class);
        startActivity(intent);
    }

    /**
     * Entry point for the upload-all action. It first checks connectivity, then asks for
     * confirmation, and uploads only when the user has at least one captured picture counted by
     * countGeoUploads.
     */
    public void UploadPendingToServer(View view) {

        // Without a network, no dialog is shown and only a long toast explains why.
        if (NetworkUtils.isNetworkAvailable(UserHome.this)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(UserHome.this);
            builder.setTitle("Upload !");
            builder.setMessage("Do you want to upload all pending to the server ?");
            // The button labelled "No" is attached as the positive button and only closes the
            // dialog.
            builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // The button labelled "Yes" is attached as the negative button, and it is the one that
            // starts the upload.
            builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    WorkDatabaseHelper databaseHelper = new WorkDatabaseHelper(UserHome.this);
                    // A writable database is opened here. On the path where the count is zero, it
                    // is closed right after the toast.
                    SQLiteDatabase database = databaseHelper.getWritableDatabase();

                    UserSession session = SessionManager.getSession(UserHome.this.getApplicationContext());
                    // Every role reaches the same rule: nothing is sent while countGeoUploads
                    // reports zero captured pictures among the user's rows, the rows that are sent.
                    if (session.getRole().equals("ADM") || session.getRole().equals("ZONADM") || session.getRole().equals("CIRADM") || session.getRole().equals("DEPADM") || session.getRole().equals("FLYADM")) {
                        // countGeoUploads is given the session user id. A result of 0 shows the
                        // picture prompt, and any other value calls uploadPendingRecords.
                        int count = databaseHelper.countGeoUploads(session.getUserId());
                        if (count == 0) {
                            Toast.makeText(UserHome.this, "Please capture pictures for  work progress", Toast.LENGTH_SHORT).show();
                            database.close();
                        } else
                            uploadPendingRecords();
                    } else {
                        int count = databaseHelper.countGeoUploads(session.getUserId());
                        if (count == 0) {
                            Toast.makeText(UserHome.this, "Please capture pictures for  work progress", Toast.LENGTH_SHORT).show();
                            database.close();
                        } else
                            uploadPendingRecords();
                    }

                }
            });
            AlertDialog dialog = builder.create();
            // dialog.getWindow() is available once create has returned, so the enter and exit
            // animation is set before show.
            dialog.getWindow().getAttributes().windowAnimations = AnimIds.dialogAnimation;
            dialog.show();
        } else {
            Toast.makeText(UserHome.this, " No Internet connection ! \n Please check your internet connectivity.", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Builds the screen. It binds views, fills the location labels from the session, and then one
     * role branch overrides labels and tile visibility. It also sets up the click handlers for the
     * report and main menu tiles.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databaseHelper = new WorkDatabaseHelper(UserHome.this);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(LayoutIds.userHome);
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = (TextView) toolbar.findViewById(ViewIds.toolbarTitle);
        entryTile = (LinearLayout) findViewById(ViewIds.entryTile);
        listPendingTile = (LinearLayout) findViewById(ViewIds.listPendingTile);
        uploadListTile = (LinearLayout) findViewById(ViewIds.uploadListTile);
        listWorkTile = (LinearLayout) findViewById(ViewIds.listWorkTile);
        liveTile = (LinearLayout) findViewById(ViewIds.liveTile);
        viewReportTile = (LinearLayout) findViewById(ViewIds.viewReportTile);
        mainMenuTile = (LinearLayout) findViewById(ViewIds.mainMenuTile);
        inspectionReportTile = (LinearLayout) findViewById(ViewIds.inspectionReportTile);
        newEntryTile = (LinearLayout) findViewById(ViewIds.newEntryTile);
        statusTile = (LinearLayout) findViewById(ViewIds.statusTile);
        summaryTile = (LinearLayout) findViewById(ViewIds.summaryTile);
        workTile = (LinearLayout) findViewById(ViewIds.workTile);
        reportTile = (LinearLayout) findViewById(ViewIds.reportTile);
        fieldsTile = (LinearLayout) findViewById(ViewIds.fieldsTile);
        titleView = (TextView) findViewById(ViewIds.titleView);
        primaryValue = (TextView) findViewById(ViewIds.primaryValue);
        circleValue = (TextView) findViewById(ViewIds.circleValue);
        divisionValue = (TextView) findViewById(ViewIds.divisionValue);
        liveButton = (TextView) findViewById(ViewIds.liveButton);
        levelLabel = (TextView) findViewById(ViewIds.levelLabel);
        actionButton = (TextView) findViewById(ViewIds.actionButton);
        roleValue = (TextView) findViewById(ViewIds.roleValue);
        extraValue = (TextView) findViewById(ViewIds.extraValue);
        // Opens the database and queries WorkDetail. The cursor count is read but not used, and
        // both are closed after the labels are filled.
        SQLiteDatabase db = new WorkDatabaseHelper(this).getReadableDatabase();
        String sql = "Select WorkID from WorkDetail ";
        Cursor cursor = db.rawQuery(sql, null);
        cursor.getCount();

        liveButton.setVisibility(View.VISIBLE);
        // Default values from the session, set for every role. The branches below replace some of
        // them.
        primaryValue.setText(SessionManager.getSession(this).getZoneName());
        circleValue.setText(SessionManager.getSession(this).getDivisionName());
        divisionValue.setText(SessionManager.getSession(this).getCircleName());
        roleValue.setText(SessionManager.getSession(this).getSubDivName());
        extraValue.setText(SessionManager.getSession(this).getSectionName());
        cursor.close();
        db.close();
        SessionManager.getSession(this).getUserId();
        // The role string picks exactly one branch. Comparison is exact and case-sensitive, so
        // "adm" falls to the final else.
        String roleType = SessionManager.getSession(this).getRole();
        // ADM shows the user name under a "User Name" label, offers "Get LiveStream" and "Add
        // Inspection", and hides the pending, report and work tiles. Status and summary are
        // INVISIBLE, so they still take up space.
        if (roleType.equals("ADM")) {
            primaryValue.setText(SessionManager.getSession(this).getUserName());
            liveButton.setText("Get LiveStream");
            listPendingTile.setVisibility(View.GONE);
            listWorkTile.setVisibility(View.VISIBLE);
            liveTile.setVisibility(View.VISIBLE);
            levelLabel.setText("User Name");
            actionButton.setText("Add Inspection");
            reportTile.setVisibility(View.GONE);
            workTile.setVisibility(View.GONE);
            statusTile.setVisibility(View.INVISIBLE);
            summaryTile.setVisibility(View.INVISIBLE);
        } else if (roleType.equals("ZONADM")) {
            primaryValue.setText(SessionManager.getSession(this).getZoneName());
            levelLabel.setText("Zone");
            liveButton.setText("Get LiveStream");
            actionButton.setText("Add Inspection");
            listPendingTile.setVisibility(View.GONE);
            listWorkTile.setVisibility(View.VISIBLE);
            liveTile.setVisibility(View.VISIBLE);
            statusTile.setVisibility(View.INVISIBLE);
            summaryTile.setVisibility(View.INVISIBLE);
            reportTile.setVisibility(View.GONE);
            workTile.setVisibility(View.GONE);
        } else if (roleType.equals("CIRADM")) {
            primaryValue.setText(SessionManager.getSession(this).getZoneName());
            levelLabel.setText("Zone");
            actionButton.setText("Add Inspection");
            listPendingTile.setVisibility(View.GONE);
            listWorkTile.setVisibility(View.VISIBLE);
            liveTile.setVisibility(View.VISIBLE);
            statusTile.setVisibility(View.VISIBLE);
            summaryTile.setVisibility(View.INVISIBLE);
            reportTile.setVisibility(View.GONE);
            workTile.setVisibility(View.GONE);
        } else if (roleType.equals("DIVAE")) {
            listPendingTile.setVisibility(View.GONE);
            listWorkTile.setVisibility(View.VISIBLE);
            liveTile.setVisibility(View.VISIBLE);
            newEntryTile.setVisibility(View.VISIBLE);
            statusTile.setVisibility(View.VISIBLE);
            summaryTile.setVisibility(View.VISIBLE);
            reportTile.setVisibility(View.GONE);
            workTile.setVisibility(View.VISIBLE);
            liveButton.setText("Go Live");
            primaryValue.setText(SessionManager.getSession(this).getZoneName());
            roleValue.setText(SessionManager.getSession(this).getSubDivName());
            levelLabel.setText("Zone");
            actionButton.setText("New Entry");
        } else if (roleType.equals("DIVJE")) {
            listPendingTile.setVisibility(View.GONE);
            listWorkTile.setVisibility(View.VISIBLE);
            liveTile.setVisibility(View.VISIBLE);
            newEntryTile.setVisibility(View.VISIBLE);
            statusTile.setVisibility(View.VISIBLE);
            summaryTile.setVisibility(View.VISIBLE);
            reportTile.setVisibility(View.VISIBLE);
            workTile.setVisibility(View.VISIBLE);
            liveButton.setText("Go Live");
            primaryValue.setText(SessionManager.getSession(this).getZoneName());
            levelLabel.setText("Zone");
            actionButton.setText("New Entry");
            roleValue.setText(SessionManager.getSession(this).getSubDivName());
            extraValue.setText(SessionManager.getSession(this).getSectionName());
        } else if (roleType.equals("DEPADM")) {
            primaryValue.setText(SessionManager.getSession(this).getUserName());
            liveButton.setText("Get LiveStream");
            listPendingTile.setVisibility(View.GONE);
            listWorkTile.setVisibility(View.VISIBLE);
            liveTile.setVisibility(View.VISIBLE);
            levelLabel.setText("User Name");
            actionButton.setText("Add Inspection");
            reportTile.setVisibility(View.GONE);
            workTile.setVisibility(View.GONE);
            statusTile.setVisibility(View.INVISIBLE);
            summaryTile.setVisibility(View.INVISIBLE);
        } else if (roleType.equals("FLYADM")) {
            primaryValue.setText(SessionManager.getSession(this).getUserName());
            liveButton.setText("Get LiveStream");
            listPendingTile.setVisibility(View.GONE);
            listWorkTile.setVisibility(View.VISIBLE);
            liveTile.setVisibility(View.VISIBLE);
            levelLabel.setText("User Name");
            actionButton.setText("Add Inspection");
            reportTile.setVisibility(View.GONE);
            workTile.setVisibility(View.GONE);
            statusTile.setVisibility(View.INVISIBLE);
            summaryTile.setVisibility(View.INVISIBLE);
        }else {
            listPendingTile.setVisibility(View.GONE);
            listWorkTile.setVisibility(View.VISIBLE);
            liveTile.setVisibility(View.VISIBLE);
            newEntryTile.setVisibility(View.VISIBLE);
            statusTile.setVisibility(View.VISIBLE);
            summaryTile.setVisibility(View.VISIBLE);
            liveButton.setText("Go Live");
            primaryValue.setText(SessionManager.getSession(this).getZoneName());
            levelLabel.setText("Zone");
            actionButton.setText("New Entry");
            reportTile.setVisibility(View.GONE);
            workTile.setVisibility(View.GONE);
        }

        TextView textView = (TextView) findViewById(ViewIds.modeText);
        // In offline mode the mode label is disabled, and otherwise it is enabled. The flag is
        // read once, when the screen is created.
        if (AppConfig.offlineMode)
            textView.setEnabled(false);
        else
            textView.setEnabled(true);
        // The inspection report opens only with a network available. Otherwise the same
        // no-connection toast is shown and no screen starts.
        inspectionReportTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NetworkUtils.isNetworkAvailable(UserHome.this)) {
                    Intent intent = new Intent(getApplicationContext(), InspectionReportActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(UserHome.this, " No Internet connection ! \n Please check your internet connectivity.", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The view report tile checks the network in the same way before opening ViewReport.
        viewReportTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NetworkUtils.isNetworkAvailable(UserHome.this)) {
                    Intent intent = new Intent(getApplicationContext(), ViewReport.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(UserHome.this, " No Internet connection ! \n Please check your internet connectivity.", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Opens MainActivity and then finishes this screen, so going back from the main menu does
        // not return here.
        mainMenuTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * The back key finishes this activity. The event is still passed on to the superclass, and its
     * result is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Refreshing the count here means that returning from another screen, such as the pending list
     * or entry screens, shows the current number of rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showUploadCount();
    }

    /**
     * Sends one record to the server through MisWebService.insertInspection in the background. It
     * shows a progress dialog while running and handles the returned status string on the main
     * thread.
     */
    private class InspectionUploadTask extends AsyncTask<InspectionRecord, String, String> {
        /**
         * The dialog is created when the task is constructed, which happens on the main thread
         * inside uploadPendingRecords.
         */
        private final ProgressDialog progressDialog = new ProgressDialog(UserHome.this);
        String status = "-1";
        String recordId = "";

        @Override
        protected String doInBackground(InspectionRecord... records) {
            // The row id is saved in a field so onPostExecute can delete that row. Only records[0]
            // is used, so execute is expected to get exactly one record.
            recordId = records[0].getId();
            return MisWebService.insertInspection(SessionManager.getSession(UserHome.this), records[0]);
        }

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Uploading...");
            progressDialog.show();
        }

        /**
         * The result codes are handled as follows. "1" means accepted, so the row is deleted and
         * the count refreshed. "2" shows an already-inspected message and keeps the row. Any other
         * text is shown after "Uploading failed". null is reported as a network error.
         */
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            Toast toast;

            if (result != null) {
                if (result.equals("1")) {
                    // The row is deleted only on "1", so rows that fail or get "2" stay in
                    // UploadData and are sent again on the next upload-all.
                    new WorkDatabaseHelper(UserHome.this).deleteUploadData(recordId);
                    showUploadCount();
                    toast = Toast.makeText(getApplicationContext(), "Uploaded successfully", Toast.LENGTH_LONG);
                } else if (result.equals("2")) {
                    toast = Toast.makeText(getApplicationContext(), "Already Inspeceted ", Toast.LENGTH_LONG);
                } else {
                    toast = Toast.makeText(getApplicationContext(), "Uploading failed !\n\n" + result, Toast.LENGTH_LONG);
                }
            } else {
                toast = Toast.makeText(getApplicationContext(), "NetWork Error", Toast.LENGTH_LONG);
            }
            toast.show();
        }
    }

    /**
     * Same flow as InspectionUploadTask, but it posts through insertInspectionOther. It handles
     * the rows whose schemeHeadID is "3".
     */
    private class SchemeUploadTask extends AsyncTask<InspectionRecord, String, String> {
        private final ProgressDialog progressDialog = new ProgressDialog(UserHome.this);
        String status = "-1";
        String recordId = "";

        @Override
        protected String doInBackground(InspectionRecord... records) {
            recordId = records[0].getId();
            // The session is read again in the background, so a change of user between starting
            // the task and this call would change the sender.
            return MisWebService.insertInspectionOther(SessionManager.getSession(UserHome.this), records[0]);
        }

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Uploading...");
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            Toast toast;

            if (result != null) {
                if (result.equals("1")) {
                    // The same deletion rule applies. Only result "1" removes the row and lowers
                    // the counter by one, for example from 3 to 2.
                    new WorkDatabaseHelper(UserHome.this).deleteUploadData(recordId);
                    showUploadCount();
                    toast = Toast.makeText(getApplicationContext(), "Uploaded successfully", Toast.LENGTH_LONG);
                } else if (result.equals("2")) {
                    toast = Toast.makeText(getApplicationContext(), "Already Inspeceted ", Toast.LENGTH_LONG);
                } else {
                    toast = Toast.makeText(getApplicationContext(), "Uploading failed !\n\n" + result, Toast.LENGTH_LONG);
                }
            } else {
                toast = Toast.makeText(getApplicationContext(), "NetWork Error", Toast.LENGTH_LONG);
            }
            toast.show();
        }
    }
}
