/*
 * Drives a screen where the user narrows down, level by level, the zone, circle, division, plan
 * type, year, scheme, work form and work to inspect, then opens the inspection screen or the
 * details screen with the chosen codes. The role from SessionManager decides which levels are
 * shown and which codes are fixed from the session. Each spinner pick stores its code in a field
 * and copies location codes into the static AppConfig. It then fills the next spinner, either from
 * the local WorkDatabaseHelper store or through an AsyncTask that fetches from MisWebService,
 * saves the result and reads it back. A RecordId extra also loads a saved UploadData row into the
 * inspection model and the text fields. The next and details buttons check, per role and plan
 * type, that every required spinner is off its placeholder before passing the codes on as intent
 * extras.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Calendar;

import app.database.MisWebService;
import app.database.WorkDatabaseHelper;
import util.DatePickerFragment;
import session.SessionManager;
import app.model.CircleDivision;
import app.model.CircleWithZone;
import app.model.FinYear;
import app.model.InspectionRecord;
import app.model.ItemOfWork;
import app.model.SchemeInfo;
import app.model.UserSession;
import app.model.Work;
import app.model.WorkCodeInfo;
import app.model.WorkIdForm;
import app.model.WorkSummary;
import app.model.Zone;
import res.LayoutIds;
import res.ViewIds;
import util.AppConfig;
import util.NetworkUtils;

/**
 * Most fields below are shared between the listeners set in onCreate and the inner AsyncTasks. The
 * tasks read and write them on the main thread in onPreExecute and onPostExecute, while several
 * doInBackground methods read the code fields on a worker thread as they stand when the task runs.
 */
public class InspectionEntryWork extends AppCompatActivity {

    /**
     * Each populated spinner shows a placeholder at position 0 and its backing list from position
     * 1 on, so listeners map a position p to list index p - 1 and treat 0 as no choice.
     */
    Spinner planTypeSpinner, yearSpinner, zoneSpinner, divisionSpinner, circleSpinner, schemeSpinner, extraSpinner, schemeDetailSpinner,
            workSpinner, itemSpinner, statusSpinner, workFormSpinner,yearFilterSpinner;
    /**
     * On an edit, loadInspectionRecord fills the note, inspector and scheme remarks fields for the
     * five listed roles, or the work remarks field for every other role.
     */
    EditText  workRemarksField, schemeRemarksField , inspectedByField,noteField;
    Button nextButton,detailsButton;
    TextView dateText;
    /**
     * Rows shown or hidden by the role branch in onCreate and by the plan type listener. Hiding a
     * row does not reset its spinner, so the button checks still see whatever that spinner holds.
     */
    LinearLayout workTypeLayout, planDetailLayout, zoneLayout, divisionLayout, schemeLayout, circleLayout;
    CheckBox lastInspCheckBox;

    LinearLayout yearLayout,planLayout,schemeFilterLayout,workFormLayout,itemLayout;


    /**
     * Shared store helper used by onCreate and the spinner listeners; the populate methods and the
     * tasks open their own WorkDatabaseHelper instances.
     */
    WorkDatabaseHelper dbHelper;
    WorkDatabaseHelper dbHelperSecondary;

    /**
     * These start as the session's zone, circle, division and spare-text codes. For the five
     * listed roles the scheme listener overwrites the first three with the current picks, and the
     * work-name loading keys on those three.
     */
    String userZoneCode, userCircleCode, userDivisionCode, userSchemeCode;
    /**
     * schemeType holds the plan type code: "1" or "2" for the two named plan labels, "3" for any
     * other entry, "" until a plan type is picked. schemeId is "0" by default and after the scheme
     * placeholder, and "" after switching to plan type "2". yearId takes the FinYear id and
     * workFormId the WorkIdForm id; the seven codes together key the work list fetch and the
     * store.
     */
    String schemeType = "", schemeId = "0", yearId = "", workFormId = "";
    String schemeName = "";
    /**
     * Backing lists for the spinners of the same name. Each listener indexes the list last passed
     * to that spinner's populate method, so the list and the spinner entries must stay in the same
     * order.
     */
    ArrayList<FinYear> years;
    ArrayList<Zone> zones;
    ArrayList<CircleWithZone> circles;
    ArrayList<CircleDivision> divisions;
    ArrayList<SchemeInfo> schemeList;
    ArrayList<WorkCodeInfo> works;
    ArrayList<WorkIdForm> workForms;

    private ProgressDialog progressDialog;

    /**
     * circleCode and divisionCode use "0" for nothing chosen, and their listeners return them to
     * "0" on the placeholder. yearCode is the year label from getCurYr, used to filter schemes,
     * while yearId is the year id used for works.
     */
    String zoneCode = "", zoneName = "", circleCode = "0", circleName = "", divisionCode = "0", divisionName = "", yearCode = "";
    /**
     * Set by dateSetListener in zero-padded month/day/year form, while the date text view shows
     * the unpadded day-month-year form.
     */
    String selectedDateText = "";
    /**
     * Codes and names of the current work, item and status picks; selectedWorkCode becomes "0" on
     * the work placeholder and is sent as the WorkCode extra.
     */
    String selectedItemCode, selectedItemName, selectedStatusName, selectedStatusCode, selectedWorkCode, selectedWorkName;
    ArrayList<SchemeInfo> schemeOptions = new ArrayList<>();

    /**
     * Work rows for the scheme chosen in schemeDetailSpinner, refilled from the store by
     * populateWorkNames.
     */
    ArrayList<WorkSummary> worksForScheme = new ArrayList<>();
    String selectedSchemeCode;
    String selectedSchemeName;

    /**
     * Backing list for schemeDetailSpinner; its listener maps position p to items.get(p - 1).
     */
    ArrayList<SchemeInfo> items = new ArrayList<>();
    /**
     * Status rows read from the store by populateStatusSpinner; the status listener maps position
     * p to statuses.get(p - 1).
     */
    ArrayList<Work> statuses = new ArrayList<>();
    /**
     * Backing list for itemSpinner, indexed the same way by its listener.
     */
    ArrayList<ItemOfWork> pendingItems = new ArrayList<>();
    /**
     * Filled by loadInspectionRecord on an edit; populateStatusSpinner and populateWorkNames
     * compare its status and work codes against each row to choose the preselected entry.
     */
    InspectionRecord inspection = new InspectionRecord();
    /**
     * recordId stays "NA" for a new entry and otherwise holds the RecordId extra.
     * lastInspectionFlag becomes "1" or "0" from the check box when next is pressed with a
     * network, and is sent as last_insp_data.
     */
    String recordId = "NA", lastInspectionFlag = "0";


    /**
     * Rebuilds the work spinner from list: slot 0 holds the "-Select-" placeholder and work i sits
     * at slot i + 1, so three works give four entries. The work listener resolves picks against
     * works, and each caller passes works itself. Installing a new adapter brings the spinner back
     * to slot 0.
     */
    private void populateWorkSpinner(ArrayList<WorkCodeInfo> list) {
        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(this);
        // One extra slot for the placeholder, so an empty list still yields a one-entry spinner.
        String names[] = new String[list.size() + 1];
        names[0] ="-Select-";
        int j = 1;

        for (WorkCodeInfo info : list)
            names[j++] = info.getWorkName();
        ArrayAdapter<String> aadapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, names) {
            @Override
            public View getDropDownView(int pos, View cnvtView, ViewGroup prnt) {
                View view = super.getDropDownView(pos, cnvtView, prnt);
                // Even dropdown positions are painted white and odd ones light grey: position 0
                // (the placeholder) is white, 1 grey, 2 white, and so on.
                view.setBackgroundColor(Color.parseColor((pos % 2) == 0 ? "#FFFFFF" : "#E0E0E0"));
                return view;
            }
        };
        // Open dropdown rows use the platform's simple_expandable_list_item_1 layout, while the
        // closed spinner keeps simple_spinner_item from the constructor.
        aadapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);

        // The adapter is installed only when the view was found in the layout.
        if(workSpinner !=null) {
            workSpinner.setAdapter(aadapter);
        }
    }


    /**
     * Reloads statuses from the store on every call and replaces the field, so the status listener
     * indexes the rows on screen. When recordId is not "0" it preselects the status whose id
     * equals the loaded record's status code: with three statuses and a record code matching the
     * third, itemPosition ends at 3. With no match the placeholder stays selected.
     */
    private void populateStatusSpinner() {
        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(this);
        int itemPosition= 0;
        statuses = dbHelper.getWorkStatuses();

        ArrayList<String> statusnames = new ArrayList<String>();

        statusnames.add("-Select Status-");
        for (int i = 0; i < statuses.size(); i++) {
            statusnames.add(statuses.get(i).getWorkName());
            // i + 1 accounts for the placeholder at slot 0; a later match overwrites an earlier
            // one.
            if (!recordId.equals("0") && inspection.getWorkStatusCode().equals(statuses.get(i).getWorkId()))
                itemPosition = i + 1;
        }

        ArrayAdapter statusAdapter = new ArrayAdapter(InspectionEntryWork.this, android.R.layout.simple_spinner_item, statusnames);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        if(statusSpinner!=null)
            statusSpinner.setAdapter(statusAdapter);
        // Selecting a position also reaches the status listener, which records the code and name
        // only for positions above 0.
        statusSpinner.setSelection(itemPosition);

    }


/**
 * Fills yearSpinner with "-Year-" and each FinYear's getCurYr label. Its listener reads getId from
 * years at position - 1, and both callers pass years.
 */
private void populateYearSpinner(ArrayList<FinYear> list) {
    WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(this);
    String names[] = new String[list.size() + 1];

    names[0] ="-Year-";
        int j = 1;

    for (FinYear info : list)
        names[j++] = info.getCurYr();
    ArrayAdapter<String> aadapter = new ArrayAdapter<String>(this,
            android.R.layout.simple_spinner_item, names) {
        @Override
        public View getDropDownView(int pos, View cnvtView, ViewGroup prnt) {
            View view = super.getDropDownView(pos, cnvtView, prnt);
            view.setBackgroundColor(Color.parseColor((pos % 2) == 0 ? "#FFFFFF" : "#E0E0E0"));
            return view;
        }
    };
    aadapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);

    if(yearSpinner !=null) {
        yearSpinner.setAdapter(aadapter);
    }
}

    /**
     * Fills the zone spinner with "-Zone-" at position 0. When AppConfig holds a zone code (the
     * user's zone, for a new entry as for an edit), that zone is preselected.
     */
    private void populateZoneSpinner(ArrayList<Zone> zoneList) {
        String[] zoneNames;

        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(this);
        // Spinner Drop down elements
        zoneNames = new String[zoneList.size() + 1];
        int j = 1;
        zoneNames[0] = "-Zone-";

        for (Zone zone : zoneList) {
            zoneNames[j++] = zone.getZoneName();
        }

        ArrayAdapter<String> zoneAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, zoneNames) {
            @Override
            public View getDropDownView(int pos, View cnvtView, ViewGroup prnt) {
                View view = super.getDropDownView(pos, cnvtView, prnt);
                view.setBackgroundColor(Color.parseColor((pos % 2) == 0 ? "#FFFFFF" : "#E0E0E0"));

                return view;
            }
        };
        zoneAdapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
        if(zoneSpinner !=null) {
            zoneSpinner.setAdapter(zoneAdapter);
        }
        // The preselection goes through findZoneIndex, which maps the code to a zone name and the
        // name to a position. Once the selection takes effect, the zone listener loads circles for
        // that zone.
        if(!AppConfig.selectedZoneCode.equalsIgnoreCase("") ) {
            int position = findZoneIndex(zoneSpinner,zoneNames, AppConfig.selectedZoneCode,zoneList);
            zoneSpinner.setSelection(position);
        }
    }

    /**
     * Opens the util DatePickerFragment through the framework fragment manager. It passes today's
     * year, zero-based month and day under the keys year, month and day, and registers
     * dateSetListener to receive the pick.
     */
    private void showDatePicker() {
        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();

        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setOnDateSetListener(dateSetListener);
        // The callback is attached before show, so the fragment already holds it when the dialog
        // appears.
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Reads the UploadData row whose id equals recordId into the inspection model. The five listed
     * roles take the location codes, the scheme id, the note, the inspector and the Remarks column
     * as scheme remarks, and see them in three text fields. Any other role takes the scheme, work,
     * item and status codes and names, with Remarks as work remarks. The text fields must be bound
     * before this runs, as onCreate ensures.
     */
    private void loadInspectionRecord(String recordId) {
        SQLiteDatabase db = new WorkDatabaseHelper(this).getReadableDatabase();
        // The id is passed as a selection argument, so the query text stays fixed whatever
        // recordId holds.
        String strQuery = "select * from UploadData where id=? ";
        Cursor cursor = db.rawQuery(strQuery, new String[]{recordId});
        int count = cursor.getCount();
         // Each matching row overwrites the model in turn, so with several rows the last one wins;
         // with none, the model and the fields stay untouched.
         while(cursor.moveToNext()){
            // The role is read again from SessionManager for every row.
            UserSession session = SessionManager.getSession(getApplicationContext());
            if (session.getRole().equals("ADM") || session.getRole().equals("ZONADM") || session.getRole().equals("CIRADM") || session.getRole().equals("DEPADM") || session.getRole().equals("FLYADM")) {
                inspection.setRecordId(cursor.getString(cursor.getColumnIndex("id")));
                // Cursor.getString returns null for a NULL column, so each column is checked first
                // and stored as "" instead.
                inspection.setZoneCode((cursor.isNull(cursor.getColumnIndex("ZoneCode")))
                        ? "" : cursor.getString(cursor.getColumnIndex("ZoneCode")));
                inspection.setCircleCode((cursor.isNull(cursor.getColumnIndex("CircleCode")))
                        ? "" : cursor.getString(cursor.getColumnIndex("CircleCode")));
                inspection.setDivisionCode((cursor.isNull(cursor.getColumnIndex("DivCode")))
                        ? "" : cursor.getString(cursor.getColumnIndex("DivCode")));
                inspection.setSchemeIdAdm((cursor.isNull(cursor.getColumnIndex("SchemeIDADM")))
                        ? "" : cursor.getString(cursor.getColumnIndex("SchemeIDADM")));
                inspection.setInspNote((cursor.isNull(cursor.getColumnIndex("InspNote")))
                        ? "" : cursor.getString(cursor.getColumnIndex("InspNote")));
                inspection.setInspBy((cursor.isNull(cursor.getColumnIndex("InspBy")))
                        ? "" : cursor.getString(cursor.getColumnIndex("InspBy")));
                // For these roles the shared Remarks column becomes the scheme remarks.
                inspection.setSchemeRemarks((cursor.isNull(cursor.getColumnIndex("Remarks")))
                        ? "" : cursor.getString(cursor.getColumnIndex("Remarks")));
                noteField.setText(inspection.getInspNote());
                inspectedByField.setText(inspection.getInspBy());
                schemeRemarksField.setText(inspection.getSchemeRemarks());
            } else {
                inspection.setRecordId(cursor.getString(cursor.getColumnIndex("id")));
                inspection.setSchemeCode((cursor.isNull(cursor.getColumnIndex("SchemeCode")))
                        ? "" : cursor.getString(cursor.getColumnIndex("SchemeCode")));
                inspection.setSchemeName((cursor.isNull(cursor.getColumnIndex("SchemeName")))
                        ? "" : cursor.getString(cursor.getColumnIndex("SchemeName")));
                inspection.setWorkCode((cursor.isNull(cursor.getColumnIndex("WorkCode")))
                        ? "" : cursor.getString(cursor.getColumnIndex("WorkCode")));
                inspection.setWorkName((cursor.isNull(cursor.getColumnIndex("WorkName")))
                        ? "" : cursor.getString(cursor.getColumnIndex("WorkName")));
                inspection.setItemId((cursor.isNull(cursor.getColumnIndex("ItemID")))
                        ? "" : cursor.getString(cursor.getColumnIndex("ItemID")));
                inspection.setItemName((cursor.isNull(cursor.getColumnIndex("ItemName")))
                        ? "" : cursor.getString(cursor.getColumnIndex("ItemName")));
                inspection.setWorkStatusCode((cursor.isNull(cursor.getColumnIndex("WorkStatusCode")))
                        ? "" : cursor.getString(cursor.getColumnIndex("WorkStatusCode")));
                inspection.setWorkStatusName((cursor.isNull(cursor.getColumnIndex("WorkStatusName")))
                        ? "" : cursor.getString(cursor.getColumnIndex("WorkStatusName")));
                // For other roles the same Remarks column becomes the work remarks.
                inspection.setWorkRemarks((cursor.isNull(cursor.getColumnIndex("Remarks")))
                        ? "" : cursor.getString(cursor.getColumnIndex("Remarks")));
                workRemarksField.setText(inspection.getWorkRemarks());
            }
        }
        // The cursor and the database opened by this method are both closed once all rows are
        // read.
        cursor.close();
        db.close();
    }

    /**
     * Returns the spinner position that shows the circle with the given code, or 0 (the
     * placeholder) when the code is not in circles or its name is not among the entries. The code
     * is mapped to a name through the first matching circle, then entries are compared ignoring
     * case, and the last equal one wins. With entries "-Circle-", "North", "South" and a code
     * belonging to South, the result is 2. The list must hold CircleWithZone objects, or the cast
     * throws ClassCastException.
     */
    private int findCircleIndex(Spinner spinner, String[] names, String code, ArrayList circles) {
        String circleName = "";
        ArrayAdapter<String> adapter;
        // Installing an adapter over names when none exists lets the position scan below work even
        // on a spinner that was never populated.
        if (spinner.getAdapter() == null) {
            adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        } else
            adapter = (ArrayAdapter<String>) spinner.getAdapter();
        int count = spinner.getCount();
        for (Object obj : circles) {
            CircleWithZone circle = (CircleWithZone) obj;
            if (circle.getCircleCode().equals(code)) {
                circleName = circle.getCircleName();
                break;
            }
        }
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            // Entries come from the spinner's adapter, so when one was already installed these are
            // its labels rather than names.
            String value = spinner.getItemAtPosition(i).toString();
            if (value.equalsIgnoreCase(circleName))
                index = i;
        }
        return index;
    }

    /**
     * Same two-step lookup as findCircleIndex for divisions: the code becomes a name through the
     * first CircleDivision with that code, then the name becomes the last spinner position whose
     * text matches ignoring case, with 0 when either step finds nothing.
     */
    private int findDivisionIndex(Spinner spinner, String[] names, String code, ArrayList divisions) {
        String divisionName = "";
        ArrayAdapter<String> adapter;
        if (spinner.getAdapter() == null) {
            adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        } else
            adapter = (ArrayAdapter<String>) spinner.getAdapter();
        int count = spinner.getCount();
        for (Object obj : divisions) {
            CircleDivision division = (CircleDivision) obj;
            if (division.getDivisionCode().equals(code)) {
                divisionName = division.getDivisionName();
                break;
            }
        }
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            String value = spinner.getItemAtPosition(i).toString();
            if (value.equalsIgnoreCase(divisionName))
                index = i;
        }
        return index;
    }

    /**
     * Zone form of the same lookup; populateZoneSpinner calls it with AppConfig.selectedZoneCode
     * and gets 0 when that code is not in zones.
     */
    private int findZoneIndex(Spinner spinner, String[] names, String code, ArrayList zones) {
        String zoneName = "";
        ArrayAdapter<String> adapter;
        if (spinner.getAdapter() == null) {
            adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        } else
            adapter = (ArrayAdapter<String>) spinner.getAdapter();
        int count = spinner.getCount();
        for (Object obj : zones) {
            Zone zone = (Zone) obj;
            if (zone.getZoneCode().equals(code)) {
                zoneName = zone.getZoneName();
                break;
            }
        }
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            String value = spinner.getItemAtPosition(i).toString();
            if (value.equalsIgnoreCase(zoneName))
                index = i;
        }
        return index;
    }


    /**
     * Fills the second year spinner with the same FinYear labels as populateYearSpinner. Unlike
     * that one, its listener takes getCurYr into yearCode to filter schemes, rather than getId
     * into yearId for works.
     */
    private void populateYearFilter(ArrayList<FinYear> list) {
        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(this);

        String names[] = new String[list.size() + 1];

        names[0] = "-Year-";
        int j = 1;

        for (FinYear info : list)
            names[j++] = info.getCurYr();

        ArrayAdapter<String> aadapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, names) {
            @Override
            public View getDropDownView(int pos, View cnvtView, ViewGroup prnt) {
                View view = super.getDropDownView(pos, cnvtView, prnt);
                view.setBackgroundColor(Color.parseColor((pos % 2) == 0 ? "#FFFFFF" : "#E0E0E0"));
                return view;
            }
        };

        aadapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);

        if(yearFilterSpinner !=null) {
            yearFilterSpinner.setAdapter(aadapter);
        }
    }

    /**
     * Rebuilds the circle spinner with "-Circle-" first. It preselects
     * AppConfig.selectedCircleCode only on an edit, when recordId is not "NA"; for a new entry the
     * placeholder stays, whereas the zone spinner preselects in both cases.
     */
    private void populateCircleSpinner(ArrayList<CircleWithZone> circleList) {
        String circleNames[];
        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(this);
        // Spinner Drop down elements
        circleNames = new String[circleList.size() + 1];
        int j = 1;
        circleNames[0] = "-Circle-";

        for (CircleWithZone circle : circleList) {
            circleNames[j++] = circle.getCircleName();
        }

        ArrayAdapter<String> circleAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, circleNames) {
            @Override
            public View getDropDownView(int pos, View cnvtView, ViewGroup prnt) {
                View view = super.getDropDownView(pos, cnvtView, prnt);
                view.setBackgroundColor(Color.parseColor((pos % 2) == 0 ? "#FFFFFF" : "#E0E0E0"));
                return view;
            }
        };
        circleAdapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);

        if(circleSpinner !=null) {
            circleSpinner.setAdapter(circleAdapter);
        }
        if(!recordId.equals("NA") &&
                !AppConfig.selectedCircleCode.equalsIgnoreCase("") ) {
            int position = findCircleIndex(circleSpinner,circleNames,AppConfig.selectedCircleCode,circleList);
            // Once the selection takes effect, the circle listener loads the divisions of the
            // preselected circle.
            circleSpinner.setSelection(position);
        }
    }

    /**
     * Rebuilds the division spinner with "-Division-" first. As with circles, the AppConfig
     * division code is preselected only when an existing record is being edited, and the division
     * listener then loads schemes for it.
     */
    private void populateDivisionSpinner(ArrayList<CircleDivision> divisionList) {
        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(this);

        String names[] = new String[divisionList.size() + 1];

        names[0] ="-Division-";
        int j = 1;

        for (CircleDivision info : divisionList) {
            names[j++] = info.getDivisionName();
        }
        ArrayAdapter<String> divisionAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, names) {
            @Override
            public View getDropDownView(int pos, View cnvtView, ViewGroup prnt) {
                View view = super.getDropDownView(pos, cnvtView, prnt);
                view.setBackgroundColor(Color.parseColor((pos % 2) == 0 ? "#FFFFFF" : "#E0E0E0"));
                return view;
            }
        };
        divisionAdapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);

        if(divisionSpinner!=null) {
            divisionSpinner.setAdapter(divisionAdapter);
        }

        if(!recordId.equals("NA") &&
                !AppConfig.selectedDivisionCode.equalsIgnoreCase("") ) {
            int position = findDivisionIndex(divisionSpinner,names,AppConfig.selectedDivisionCode,divisionList);
            divisionSpinner.setSelection(position);
        }
    }

    /**
     * Rebuilds the scheme spinner with "-Scheme-" first and no preselection. The scheme listener
     * indexes schemeList, and each caller passes schemeList, so slot p shows schemeList.get(p -
     * 1).
     */
    private void populateSchemeSpinner(ArrayList<SchemeInfo> list) {
        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(this);

        String schemeNames[] = new String[list.size() + 1];
        schemeNames[0] = "-Scheme-";
        int j = 1;
        for (SchemeInfo schemeInfo : list) {
            schemeNames[j++] = schemeInfo.getSchemeName();
        }
        ArrayAdapter<String> schemeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, schemeNames) {
            @Override
            public View getDropDownView(int pos, View cnvtView, ViewGroup prnt) {
                View view = super.getDropDownView(pos, cnvtView, prnt);
                view.setBackgroundColor(Color.parseColor((pos % 2) == 0 ? "#FFFFFF" : "#E0E0E0"));
                return view;
            }
        };

        schemeAdapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);

        if(schemeSpinner!=null) {
            schemeSpinner.setAdapter(schemeAdapter);
        }
    }


    /**
     * Rebuilds the work-form spinner with "-Select-" first. The work-form listener indexes the
     * workForms field, so the list given here must keep the forms in the same order as that field.
     */
    private void populateWorkFormSpinner(ArrayList<WorkIdForm> workForms) {
        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(this);
        String names[] = new String[workForms.size() + 1];
        names[0] ="-Select-";
        int j = 1;

        for (WorkIdForm info : workForms)
            names[j++] = info.getWorkForm();
        ArrayAdapter<String> aadapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, names) {
            @Override
            public View getDropDownView(int pos, View cnvtView, ViewGroup prnt) {
                View view = super.getDropDownView(pos, cnvtView, prnt);
                view.setBackgroundColor(Color.parseColor((pos % 2) == 0 ? "#FFFFFF" : "#E0E0E0"));
                return view;
            }
        };
        aadapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
        if (workFormSpinner != null)
            workFormSpinner.setAdapter(aadapter);
    }

    /**
     * Pins the requested orientation to whichever of landscape or portrait the new configuration
     * reports; any other orientation value leaves the request as it was. Android calls this only
     * for changes the activity declares it handles, instead of recreating the activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title-less window feature has to be requested before setContentView, or Android
        // throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.scheme_details);
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        // The toolbar serves as the action bar; its built-in title is hidden and the up arrow is
        // shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The lists start empty, so the listeners and the size checks below begin from an empty
        // list rather than null.
        zones = new ArrayList();
        circles = new ArrayList();
        divisions = new ArrayList();
        schemeList = new ArrayList();
        works = new ArrayList();
        workForms = new ArrayList();
        dbHelper = new WorkDatabaseHelper(this);
        TextView titleTextview = (TextView) toolbar.findViewById(ViewIds.toolbar_title);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        workSpinner = (Spinner) findViewById(ViewIds.workSpinner);
        itemSpinner = (Spinner) findViewById(ViewIds.itemSpinner);
        statusSpinner = (Spinner) findViewById(ViewIds.statusSpinner);
        extraSpinner = (Spinner) findViewById(ViewIds.extraSpinner);
        schemeDetailSpinner = (Spinner) findViewById(ViewIds.schemeDetailSpinner);
        lastInspCheckBox = (CheckBox) findViewById(ViewIds.lastInspCheckBox);
        // Checked by default, so a next press with a network sends last_insp_data "1" unless the
        // user unticks it.
        lastInspCheckBox.setChecked(true);
        planTypeSpinner = (Spinner) findViewById(ViewIds.planTypeSpinner);
        workFormSpinner = (Spinner) findViewById(ViewIds.workFormSpinner);
        yearSpinner = (Spinner) findViewById(ViewIds.yearSpinner);
        yearFilterSpinner = (Spinner) findViewById(ViewIds.yearFilterSpinnerfl);
        zoneSpinner = (Spinner) findViewById(ViewIds.zoneSpinner);
        circleSpinner = (Spinner) findViewById(ViewIds.circleSpinner);
        divisionSpinner = (Spinner) findViewById(ViewIds.divisionSpinnerfl);
        schemeSpinner = (Spinner) findViewById(ViewIds.schemeSpinner);
        nextButton = (Button) findViewById(ViewIds.nextButton);
        detailsButton = (Button) findViewById(ViewIds.detailsButton);
        workTypeLayout = (LinearLayout) findViewById(ViewIds.workTypeLayout);
        itemLayout = (LinearLayout) findViewById(ViewIds.itemLayout);
        yearLayout = (LinearLayout) findViewById(ViewIds.yearLayout);
        planLayout = (LinearLayout) findViewById(ViewIds.planLayout);
        schemeFilterLayout = (LinearLayout) findViewById(ViewIds.schemeFilterLayout);
        planDetailLayout = (LinearLayout) findViewById(ViewIds.planDetailLayout);
        workFormLayout = (LinearLayout) findViewById(ViewIds.workFormLayout);
        divisionLayout = (LinearLayout) findViewById(ViewIds.divisionLayout);
        schemeLayout = (LinearLayout) findViewById(ViewIds.schemeLayout);
        dateText = (TextView) findViewById(ViewIds.dateText);
        workRemarksField = (EditText) findViewById(ViewIds.workRemarksField);
        inspectedByField = (EditText) findViewById(ViewIds.inspectedByField);
        schemeRemarksField = (EditText) findViewById(ViewIds.schemeRemarksField);
        noteField = (EditText) findViewById(ViewIds.noteField);
        zoneLayout = (LinearLayout) findViewById(ViewIds.zoneLayout);
        circleLayout = (LinearLayout) findViewById(ViewIds.circleLayout);
        years = new ArrayList();
        // Session codes seed the location fields; the role branch below decides which of them stay
        // fixed.
        userZoneCode = SessionManager.getSession(this).getZoneId();
        userCircleCode = SessionManager.getSession(this).getCircleId();
        userDivisionCode = SessionManager.getSession(this).getDivisionId();
        userSchemeCode = SessionManager.getSession(this).getSpareText9();

        // A RecordId extra switches the screen to edit mode; without it recordId stays "NA".
        if (getIntent().getStringExtra("RecordId") != null)
            recordId = getIntent().getStringExtra("RecordId");
        // The record is loaded after the text fields are bound, since it writes into them, and
        // before populateStatusSpinner, which preselects from the loaded status code.
        if (!recordId.equals("NA"))
            loadInspectionRecord(recordId);
        // Each role branch shows the rows the user may change and fixes the higher levels from the
        // session. It copies those codes into AppConfig for preselection and fills the first
        // changeable spinner from the store, falling back to a fetch task when the store has none.
        UserSession session = SessionManager.getSession(getApplicationContext());
        if (session.getRole().equals("ADM") ||
                session.getRole().equals("DEPADM") || session.getRole().equals("FLYADM") ) {

            // ADM, DEPADM and FLYADM: the zone row is hidden, but the zone spinner is still filled
            // and preselected with the session zone, and that selection drives circle loading. The
            // buttons require it to be off its placeholder.
            circleLayout.setVisibility(View.VISIBLE);
            divisionLayout.setVisibility(View.VISIBLE);
            schemeLayout.setVisibility(View.VISIBLE);
            zoneLayout.setVisibility(View.GONE);
            schemeFilterLayout.setVisibility(View.VISIBLE);
            zoneCode = userZoneCode;
            circleCode = userCircleCode;
            divisionCode = userDivisionCode;
            AppConfig.selectedZoneCode = zoneCode;
            AppConfig.selectedCircleCode = circleCode;
            AppConfig.selectedDivisionCode = divisionCode;
            // A non-empty store fills the spinner at once; an empty one starts LoadZonesTask,
            // which fills the spinner when it completes.
            zones = dbHelper.getZones();
            if (zones.size() <= 0)
                new LoadZonesTask().execute();
            else
                populateZoneSpinner(zones);

        } else if (session.getRole().equals("ZONADM")) {
            // ZONADM: the zone is fixed from the session and circles for that zone are loaded;
            // circleCode and divisionCode stay "0" until picked.
            circleLayout.setVisibility(View.VISIBLE);
            divisionLayout.setVisibility(View.GONE);
            zoneLayout.setVisibility(View.GONE);
            schemeFilterLayout.setVisibility(View.VISIBLE);
            zoneCode = userZoneCode;
            AppConfig.selectedZoneCode = zoneCode;
            circles = dbHelper.getCirclesByZone(zoneCode);
            if (circles.size() <= 0)
                new LoadCirclesTask().execute();
            else {
                populateCircleSpinner(circles);
            }
        } else if (session.getRole().equals("CIRADM")) {
            // CIRADM: zone and circle are fixed, and the divisions for that pair are loaded.
            circleLayout.setVisibility(View.VISIBLE);
            divisionLayout.setVisibility(View.GONE);
            schemeLayout.setVisibility(View.GONE);
            zoneLayout.setVisibility(View.GONE);
            schemeFilterLayout.setVisibility(View.VISIBLE);
            zoneCode = userZoneCode;
            circleCode = userCircleCode;
            AppConfig.selectedZoneCode = zoneCode;
            AppConfig.selectedCircleCode = circleCode;
            divisions = dbHelper.getDivisionsByZoneCircle(zoneCode,circleCode);
            if (divisions.size() <= 0)
                new LoadDivisionsTask().execute();
            else {
                    populateDivisionSpinner(divisions);
            }
        } else {
            // Any other role: zone, circle and division all come from the session, and the schemes
            // for that division are loaded.
            circleLayout.setVisibility(View.VISIBLE);
            zoneLayout.setVisibility(View.GONE);
            divisionLayout.setVisibility(View.GONE);
            schemeLayout.setVisibility(View.GONE);
            schemeFilterLayout.setVisibility(View.GONE);
            // getSchemesByDivision takes no year code, so this first load is not narrowed to a
            // year.
            schemeList = dbHelper.getSchemesByDivision(userZoneCode, userCircleCode, userDivisionCode);
            zoneCode = userZoneCode;
            circleCode = userCircleCode;
            divisionCode = userDivisionCode;
            AppConfig.selectedZoneCode = zoneCode;
            AppConfig.selectedCircleCode = circleCode;
            AppConfig.selectedDivisionCode = divisionCode;
            if( schemeList.size() <= 0)
                new LoadSchemesTask().execute();
            else{
                populateSchemeSpinner(schemeList);
            }
        }

        // Status choices come from the store only; no fetch task exists for them.
        populateStatusSpinner();
        // Both year spinners share the years list, loaded from the store or else by LoadYearsTask.
        years = dbHelper.getYears();
        if (years.size() <= 0)
            new LoadYearsTask().execute();
        else {
            populateYearSpinner(years);
            populateYearFilter(years);
        }
        // Work forms follow the same store-first rule.
        workForms = dbHelper.getWorkForms();
        if (workForms.size() <= 0)
            new LoadWorkFormsTask().execute();
        else
            populateWorkFormSpinner(workForms);
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });

        /******** ZONE SPIINER LISTENER *********/
        zoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                Zone selectedZone = new Zone();
                // The placeholder leaves zoneCode unchanged. Any other position p takes
                // zones.get(p - 1), trims its code, copies it into AppConfig and loads that zone's
                // circles from the store, or through LoadCirclesTask when none are stored.
                if (position != 0) {
                    selectedZone = zones.get(position - 1);
                    zoneCode = selectedZone.getZoneCode().trim();
                    zoneName = selectedZone.getZoneName();
                    // AppConfig.selectedZoneCode is static, so the value persists beyond this
                    // activity until the next write; onCreate rewrites it from the session on
                    // every start.
                    AppConfig.selectedZoneCode = zoneCode;
                    circles = dbHelper.getCirclesByZone(AppConfig.selectedZoneCode);
                    if ( circles.size() <= 0)
                        new LoadCirclesTask().execute();
                    else {
                        populateCircleSpinner(circles);
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Picking a work form sets workFormId and reloads the work list for the current filters;
        // the placeholder changes nothing.
        workFormSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                WorkIdForm selectedWorkForm = new WorkIdForm();

                if (position != 0) {
                    selectedWorkForm = workForms.get(position - 1);
                    workFormId = selectedWorkForm.getWId().trim();
                    // Unlike the location levels, work lists are chosen by connectivity rather
                    // than by an empty store: with a network every pick fetches again through
                    // LoadWorksTask.
                    if(NetworkUtils.isNetworkAvailable(InspectionEntryWork.this)) {
                        new LoadWorksTask().execute();
                    }else {
                        // Offline, the store is read with the same seven codes that LoadWorksTask
                        // saves under.
                        works = dbHelper.getWorkPlans(zoneCode, circleCode, divisionCode, schemeType,yearId, schemeId, workFormId);
                        populateWorkSpinner(works);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        /******** PLAN TYPE SPINNER LISTENER *********/

        planTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                String selectedPlanType = "";

                // A real pick first empties works and the work spinner and returns both year
                // spinners to their placeholders. Their listeners ignore position 0, so yearId and
                // yearCode keep their earlier values.
                if (position != 0) {
                    // The label text is trimmed so that padding in the entries cannot break the
                    // comparisons below.
                    selectedPlanType = planTypeSpinner.getSelectedItem().toString().trim();
                    works.clear();
                    populateWorkSpinner(works);
                    yearSpinner.setSelection(0);
                    yearFilterSpinner.setSelection(0);

                    // The trimmed label decides the plan type: the first literal gives "2", the
                    // second "1", and any other non-placeholder entry "3". These literals must
                    // therefore match the plan type entries exactly.
                    if (selectedPlanType.equals("गैर योजना मद")) {
                        // Type "2": the plan detail row is shown, the work-form spinner is reset
                        // and schemeId is set to "", so the work filters carry no scheme.
                        schemeType = "2";
                        workTypeLayout.setVisibility(View.VISIBLE);
                        planLayout.setVisibility(View.GONE);
                        workFormLayout.setVisibility(View.GONE);
                        planDetailLayout.setVisibility(View.VISIBLE);

                        // The work-form listener ignores position 0, so workFormId keeps its old
                        // value until a form is picked again.
                        workFormSpinner.setSelection(0);
                        detailsButton.setVisibility(View.VISIBLE);
                        schemeId="";
                    } else if (selectedPlanType.equals("योजना मद")){
                        detailsButton.setVisibility(View.VISIBLE);
                        // Type "1": the scheme row is shown and workFormId is cleared. Schemes are
                        // then fetched with a network, or read offline from the store filtered by
                        // yearCode.
                        schemeType = "1";
                        workTypeLayout.setVisibility(View.VISIBLE);
                        workFormLayout.setVisibility(View.GONE);
                        planLayout.setVisibility(View.VISIBLE);
                        planDetailLayout.setVisibility(View.GONE);

                        // On position 0 the scheme listener sets schemeId to "0" and, for the five
                        // listed roles, copies the location picks into the user fields again.
                        schemeSpinner.setSelection(0);
                        workFormId = "";
                        if(NetworkUtils.isNetworkAvailable(InspectionEntryWork.this)) {
                            new LoadSchemesTask().execute();
                        }else {
                            // yearCode is the label picked in the year filter and stays "" until
                            // one is picked.
                            schemeList = dbHelper.getSchemesByDivisionYear(zoneCode, circleCode, divisionCode,yearCode);
                            populateSchemeSpinner(schemeList);
                        }

                    }  else {
                        detailsButton.setVisibility(View.GONE);
                        // Type "3": all detail rows and the details button are hidden, and the
                        // next button later sends the user to OthersInspectionWorksActivity.
                        schemeType = "3";
                        workFormLayout.setVisibility(View.GONE);
                        planLayout.setVisibility(View.GONE);
                        planDetailLayout.setVisibility(View.GONE);
                        workTypeLayout.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        /******** CIRCLE SPINNER LISTENER *********/
        circleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                CircleWithZone selectedCircle = new CircleWithZone();
                // A real pick sets circleCode and loads that circle's divisions store-first. The
                // placeholder resets circleCode to "0" but leaves the division spinner as it was.
                if (position != 0) {
                    selectedCircle = circles.get(position - 1);
                    circleCode = selectedCircle.getCircleCode().trim();
                    circleName = selectedCircle.getCircleName();
                    divisions = dbHelper.getDivisionsByZoneCircle(zoneCode, circleCode);
                    if( divisions.size() <= 0)
                        new LoadDivisionsTask().execute();
                    else {
                        populateDivisionSpinner(divisions);
                    }
                } else {
                    circleCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        /******** DIVISION SPINNER LISTENER *********/
        divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                CircleDivision selectedDivision = new CircleDivision();
                // A real pick sets divisionCode and loads schemes: with a network through
                // LoadSchemesTask, which applies yearCode on its reread, or offline from the store
                // by division only. The placeholder resets divisionCode to "0".
                if (position != 0) {
                    selectedDivision = divisions.get(position - 1);
                    divisionCode = selectedDivision.getDivisionCode().trim();
                    divisionName = selectedDivision.getDivisionName();
                    if ( NetworkUtils.isNetworkAvailable(InspectionEntryWork.this)) {
                        new LoadSchemesTask().execute();
                    } else {
                        schemeList = dbHelper.getSchemesByDivision(zoneCode, circleCode, divisionCode);
                        populateSchemeSpinner(schemeList);

                    }
                } else {
                    divisionCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        /******** SCHEME SPINNER LISTENER *********/
        schemeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                SchemeInfo selectedScheme = new SchemeInfo();
                UserSession session;
                session = SessionManager.getSession(getApplicationContext());
                // For these roles the current location picks are copied into userZoneCode,
                // userCircleCode, userDivisionCode and AppConfig before the position is checked,
                // so even a placeholder pick keeps them in step. LoadWorkNamesTask later fetches
                // with these fields.
                if (session.getRole().equals("ADM") ||
                        session.getRole().equals("DEPADM") || session.getRole().equals("FLYADM")
                        || session.getRole().equals("ZONADM") || session.getRole().equals("CIRADM")) {
                    userZoneCode = zoneCode;
                    userCircleCode = circleCode;
                    userDivisionCode = divisionCode;
                    AppConfig.selectedZoneCode = userZoneCode;
                    AppConfig.selectedCircleCode = userCircleCode;
                    AppConfig.selectedDivisionCode = userDivisionCode;
                }
                // A real pick sets schemeId, keeps it in AppConfig.selectedSchemeCode and reloads
                // works by connectivity; the placeholder resets schemeId to "0".
                if (position != 0) {
                    selectedScheme = schemeList.get(position - 1);
                    schemeId = selectedScheme.getSchemeId().trim();
                    schemeName = selectedScheme.getSchemeName();
                    AppConfig.selectedSchemeCode = schemeId;

                    if(NetworkUtils.isNetworkAvailable(InspectionEntryWork.this)) {
                        new LoadWorksTask().execute();
                    }else {
                        works = dbHelper.getWorkPlans(zoneCode, circleCode, divisionCode, schemeType,yearId, schemeId, workFormId);
                        populateWorkSpinner(works);
                    }
                } else {
                    schemeId = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        schemeDetailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                SchemeInfo selectedScheme = new SchemeInfo();
                // A real pick maps to items.get(p - 1) and loads work names. LoadWorkNamesTask
                // fetches with schemeId, while the offline path reads the store with
                // selectedSchemeCode. The placeholder sets selectedSchemeCode to "0" and lists the
                // works stored under scheme "0" for the user's location.
                if (position != 0) {
                    selectedScheme = items.get(position - 1);
                    selectedSchemeCode = selectedScheme.getSchemeId().trim();
                    selectedSchemeName = selectedScheme.getSchemeName();

                    if(NetworkUtils.isNetworkAvailable(InspectionEntryWork.this)) {
                        new LoadWorkNamesTask().execute();
                    }else {
                        worksForScheme = new WorkDatabaseHelper(InspectionEntryWork.this).getWorkList(userZoneCode, userCircleCode, userDivisionCode, selectedSchemeCode);
                        populateWorkNames(userZoneCode, userCircleCode, userDivisionCode, selectedSchemeCode);
                    }
                } else {
                    selectedSchemeCode = "0";
                    populateWorkNames(userZoneCode, userCircleCode, userDivisionCode, "0");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        workSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                WorkCodeInfo selectedWork = new WorkCodeInfo();
                // A real pick records the code and name of works.get(p - 1); the placeholder sets
                // selectedWorkCode to "0".
                if (position != 0) {
                    selectedWork = works.get(position - 1);
                    selectedWorkCode = selectedWork.getWorkCode().trim();
                    selectedWorkName = selectedWork.getWorkName().trim();
                } else {
                    selectedWorkCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        itemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                ItemOfWork selectedItem = new ItemOfWork();
                // Same mapping against pendingItems; the placeholder sets selectedItemCode to "0".
                if (position != 0) {
                    selectedItem = pendingItems.get(position - 1);
                    selectedItemCode = selectedItem.getItemId().trim();
                    selectedItemName = selectedItem.getItemofworkName().trim();
                } else {
                    selectedItemCode = "0";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                Work selectedStatus = new Work();
                // The placeholder leaves the previous status code and name in place.
                if (position != 0) {
                    selectedStatus = statuses.get(position - 1);
                    selectedStatusCode = selectedStatus.getWorkId().trim();
                    selectedStatusName = selectedStatus.getWorkName().trim();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                FinYear currentYear = new FinYear();
                // Any exception from the lookup or the load is printed and swallowed, so a failed
                // pick keeps yearId at whatever had been assigned before the failure.
                try {

                    if (position != 0) {
                        currentYear = years.get(position - 1);
                        // yearId takes the FinYear id, which the work filters use, and works are
                        // then reloaded by connectivity.
                        yearId = currentYear.getId().trim();
                        if(NetworkUtils.isNetworkAvailable(InspectionEntryWork.this)) {
                            new LoadWorksTask().execute();
                        }else{
                            works = dbHelper.getWorkPlans(zoneCode, circleCode, divisionCode, schemeType,yearId, schemeId, workFormId);
                            populateWorkSpinner(works);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        yearFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                FinYear currentYear = new FinYear();
                try {
                    if (position != 0) {
                        currentYear = years.get(position - 1);
                        // yearCode takes the year label from getCurYr, which filters schemes.
                        // Schemes are then fetched with a network, or read from the store for the
                        // current division and that year.
                        yearCode = currentYear.getCurYr().trim();
                            if(NetworkUtils.isNetworkAvailable(InspectionEntryWork.this)) {
                                new LoadSchemesTask().execute();
                            }else {
                                schemeList = dbHelper.getSchemesByDivisionYear(zoneCode, circleCode, divisionCode,yearCode);
                                populateSchemeSpinner(schemeList);
                            }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        dbHelperSecondary = new WorkDatabaseHelper(this);
        progressDialog = new ProgressDialog(this);

        // The details screen is opened only while a network is available; without one the toast
        // below is shown. The required fields per role match the next button's checks
        // for types 1 and 2. For any other schemeType nothing happens.
        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(NetworkUtils.isNetworkAvailable(InspectionEntryWork.this)) {
                    UserSession session;
                    session = SessionManager.getSession(getApplicationContext());
                    // Each role and plan type pair checks the same spinners as the next button,
                    // but this handler runs its checks only when a network is available.
                    if (session.getRole().equals("ADM") || session.getRole().equals("DEPADM") || session.getRole().equals("FLYADM")) {
                        if (schemeType.equals("1")) {
                            // A selected position of 0 means the spinner still shows its
                            // placeholder; this also applies to spinners whose rows the role
                            // branch hid.
                            if (zoneSpinner.getSelectedItemPosition() == 0 || circleSpinner.getSelectedItemPosition() == 0 ||
                                    divisionSpinner.getSelectedItemPosition() == 0 || schemeSpinner.getSelectedItemPosition() == 0
                                    || planTypeSpinner.getSelectedItemPosition() == 0 || workSpinner.getSelectedItemPosition() == 0) {
                                // The alert only informs; returning leaves every selection as it
                                // is, so the user can complete the missing ones.
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                // Only the location codes, the scheme id and the work code are
                                // sent here. The plan type, year, work form and last-inspection
                                // flag go only with the next button.
                                Intent intent = new Intent(getApplicationContext(), SchemeDetailsPlanNonPlanActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                // schemeId is sent under SchemeIdADM for every role: "0" when no
                                // scheme was picked and "" after choosing plan type "2".
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                startActivity(intent);

                            }
                        } else if (schemeType.equals("2")) {
                            if (zoneSpinner.getSelectedItemPosition() == 0 || circleSpinner.getSelectedItemPosition() == 0
                                    || divisionSpinner.getSelectedItemPosition() == 0
                                    || workFormSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0
                                    || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), SchemeDetailsPlanNonPlanActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                startActivity(intent);
                            }
                        }

                    } else if (session.getRole().equals("ZONADM")) {
                        if (schemeType.equals("1")) {
                            if (circleSpinner.getSelectedItemPosition() == 0 || divisionSpinner.getSelectedItemPosition() == 0 ||
                                    schemeSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0
                                    || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), SchemeDetailsPlanNonPlanActivity.class);

                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                startActivity(intent);

                            }
                        } else if (schemeType.equals("2")) {
                            if (circleSpinner.getSelectedItemPosition() == 0 || divisionSpinner.getSelectedItemPosition() == 0
                                    || workFormSpinner.getSelectedItemPosition() == 0
                                    || planTypeSpinner.getSelectedItemPosition() == 0 || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), SchemeDetailsPlanNonPlanActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                startActivity(intent);
                            }
                        }

                    } else if (session.getRole().equals("CIRADM")) {
                        if (schemeType.equals("1")) {
                            if (divisionSpinner.getSelectedItemPosition() == 0 || schemeSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0
                                    || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), SchemeDetailsPlanNonPlanActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                startActivity(intent);

                            }
                        } else if (schemeType.equals("2")) {
                            if (divisionSpinner.getSelectedItemPosition() == 0 ||
                                    workFormSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0
                                    || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            }else {
                                Intent intent = new Intent(getApplicationContext(), SchemeDetailsPlanNonPlanActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                startActivity(intent);

                            }
                        }
                    } else {
                        if (schemeType.equals("1")) {
                            if (schemeSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0
                                    || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), SchemeDetailsPlanNonPlanActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                startActivity(intent);
                            }
                        } else if (schemeType.equals("2")) {
                            if (workFormSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0
                                    || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), SchemeDetailsPlanNonPlanActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                startActivity(intent);
                            }
                        }
                    }
                }
                else
                    Toast.makeText(InspectionEntryWork.this, "Internet permission is required to view the details.", Toast.LENGTH_SHORT).show();
            }
        });

        /***** NEXT BUTTON LISTENER ****/
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity only controls the check box: with a network it is shown and read
                // into lastInspectionFlag. Without one it is hidden and the flag keeps its last
                // value, "0" on a fresh screen.
                if(NetworkUtils.isNetworkAvailable(InspectionEntryWork.this)) {
                    lastInspCheckBox.setVisibility(View.VISIBLE);
                    if(lastInspCheckBox.isChecked()){
                        lastInspectionFlag = "1";
                        }
                    else{
                        lastInspectionFlag = "0";
                    }
                }else{
                    lastInspCheckBox.setVisibility(View.GONE);

                }

                UserSession session;
                session = SessionManager.getSession(getApplicationContext());
                    // The required location spinners depend on the role: zone, circle and division
                    // for ADM, DEPADM and FLYADM; circle and division for ZONADM; division for
                    // CIRADM; none for other roles. In addition, type "1" needs scheme and work,
                    // type "2" needs work form and work, and any other type needs only the plan
                    // type.
                    if (session.getRole().equals("ADM") || session.getRole().equals("DEPADM") || session.getRole().equals("FLYADM")) {
                        if (schemeType.equals("1")) {
                            if (zoneSpinner.getSelectedItemPosition() == 0 || circleSpinner.getSelectedItemPosition() == 0
                                    || divisionSpinner.getSelectedItemPosition()==0 || schemeSpinner.getSelectedItemPosition() == 0
                                    || planTypeSpinner.getSelectedItemPosition() == 0 || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                // Types "1" and "2" open InspectionWorkActivity with nine extras;
                                // the year and work-form extras carry whatever those fields hold,
                                // "" if never set.
                                Intent intent = new Intent(getApplicationContext(), InspectionWorkActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                // schemeHeadID carries schemeType, and yearID carries the FinYear
                                // id from yearSpinner.
                                intent.putExtra("schemeHeadID", schemeType);
                                intent.putExtra("yearID", yearId);
                                intent.putExtra("WorkFormID", workFormId);
                                // last_insp_data is the flag computed at the top of this handler.
                                intent.putExtra("last_insp_data", lastInspectionFlag);
                                startActivity(intent);
                            }
                        } else if (schemeType.equals("2")) {
                            if (zoneSpinner.getSelectedItemPosition() == 0 || circleSpinner.getSelectedItemPosition() == 0
                                    || divisionSpinner.getSelectedItemPosition() == 0
                                    || workFormSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0
                                    || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            }else {
                                Intent intent = new Intent(getApplicationContext(), InspectionWorkActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                intent.putExtra("schemeHeadID", schemeType);
                                intent.putExtra("yearID", yearId);
                                intent.putExtra("WorkFormID", workFormId);
                                intent.putExtra("last_insp_data", lastInspectionFlag);
                                startActivity(intent);
                            }
                        } else {
                            // Any other type opens OthersInspectionWorksActivity with the same
                            // extras and needs no scheme, work form or work.
                            if (zoneSpinner.getSelectedItemPosition() == 0 || circleSpinner.getSelectedItemPosition() == 0
                                    || divisionSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), OthersInspectionWorksActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                intent.putExtra("schemeHeadID", schemeType);
                                intent.putExtra("yearID", yearId);
                                intent.putExtra("WorkFormID", workFormId);
                                intent.putExtra("last_insp_data", lastInspectionFlag);
                                startActivity(intent);
                            }
                        }

                    } else if (session.getRole().equals("ZONADM")) {
                        if (schemeType.equals("1")) {
                            if (circleSpinner.getSelectedItemPosition() == 0 || divisionSpinner.getSelectedItemPosition() == 0 ||
                                    schemeSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0
                                    || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), InspectionWorkActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                intent.putExtra("schemeHeadID", schemeType);
                                intent.putExtra("yearID", yearId);
                                intent.putExtra("WorkFormID", workFormId);
                                intent.putExtra("last_insp_data", lastInspectionFlag);
                                startActivity(intent);
                            }
                        } else if (schemeType.equals("2")) {
                            if (circleSpinner.getSelectedItemPosition() == 0 || divisionSpinner.getSelectedItemPosition() == 0 ||
                                    workFormSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0
                                    || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), InspectionWorkActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                intent.putExtra("schemeHeadID", schemeType);
                                intent.putExtra("yearID", yearId);
                                intent.putExtra("WorkFormID", workFormId);
                                intent.putExtra("last_insp_data", lastInspectionFlag);
                                startActivity(intent);

                            }

                        } else {
                            if (circleSpinner.getSelectedItemPosition() == 0 || divisionSpinner.getSelectedItemPosition() == 0
                                    || planTypeSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), OthersInspectionWorksActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                intent.putExtra("schemeHeadID", schemeType);
                                intent.putExtra("yearID", yearId);
                                intent.putExtra("WorkFormID", workFormId);
                                intent.putExtra("last_insp_data", lastInspectionFlag);
                                startActivity(intent);
                            }
                        }
                    }else if (session.getRole().equals("CIRADM")) {

                        if (schemeType.equals("1")) {
                            if (divisionSpinner.getSelectedItemPosition() == 0 || schemeSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0
                                    || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), InspectionWorkActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                intent.putExtra("schemeHeadID", schemeType);
                                intent.putExtra("yearID", yearId);
                                intent.putExtra("WorkFormID", workFormId);
                                intent.putExtra("last_insp_data", lastInspectionFlag);
                                startActivity(intent);
                            }
                        } else if(schemeType.equals("2")) {
                            if (divisionSpinner.getSelectedItemPosition() == 0 ||
                                    workFormSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0
                                    || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), InspectionWorkActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                intent.putExtra("schemeHeadID", schemeType);
                                intent.putExtra("yearID", yearId);
                                intent.putExtra("WorkFormID", workFormId);
                                intent.putExtra("last_insp_data", lastInspectionFlag);
                                startActivity(intent);

                            }

                        }else {
                            if (divisionSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0
                                     ) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), OthersInspectionWorksActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                intent.putExtra("schemeHeadID", schemeType);
                                intent.putExtra("yearID", yearId);
                                intent.putExtra("WorkFormID", workFormId);
                                intent.putExtra("last_insp_data", lastInspectionFlag);
                                startActivity(intent);

                            }

                        }

                    } else {
                        if (schemeType.equals("1")) {
                            if (schemeSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0
                                    || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), InspectionWorkActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode",selectedWorkCode);
                                intent.putExtra("schemeHeadID", schemeType);
                                intent.putExtra("yearID", yearId);
                                intent.putExtra("WorkFormID", workFormId);
                                intent.putExtra("last_insp_data", lastInspectionFlag);
                                startActivity(intent);

                            }
                        } else if (schemeType.equals("2")) {
                            if ( workFormSpinner.getSelectedItemPosition() == 0 || planTypeSpinner.getSelectedItemPosition() == 0
                                    || workSpinner.getSelectedItemPosition() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                builder.setTitle("आवश्यक सूचना  ..!!");
                                builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                builder.show();
                                return;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), InspectionWorkActivity.class);
                                intent.putExtra("ZoneID", zoneCode);
                                intent.putExtra("CircleID", circleCode);
                                intent.putExtra("DivisionID", divisionCode);
                                intent.putExtra("SchemeIdADM", schemeId);
                                intent.putExtra("WorkCode", selectedWorkCode);
                                intent.putExtra("schemeHeadID", schemeType);
                                intent.putExtra("yearID", yearId);
                                intent.putExtra("WorkFormID", workFormId);
                                intent.putExtra("last_insp_data", lastInspectionFlag);
                                startActivity(intent);

                            }

                        }else {
                                 if (planTypeSpinner.getSelectedItemPosition() == 0
                                ) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(InspectionEntryWork.this);
                                    builder.setTitle("आवश्यक सूचना  ..!!");
                                    builder.setMessage("कृपया अनिवार्य फ़ील्ड चुनें!");
                                    builder.show();
                                    return;
                                } else {
                                    Intent intent = new Intent(getApplicationContext(), OthersInspectionWorksActivity.class);
                                    intent.putExtra("ZoneID", zoneCode);
                                    intent.putExtra("CircleID", circleCode);
                                    intent.putExtra("DivisionID", divisionCode);
                                    intent.putExtra("SchemeIdADM", schemeId);
                                    intent.putExtra("WorkCode",selectedWorkCode);
                                    intent.putExtra("schemeHeadID", schemeType);
                                    intent.putExtra("yearID", yearId);
                                    intent.putExtra("WorkFormID", workFormId);
                                    intent.putExtra("last_insp_data", lastInspectionFlag);
                                    startActivity(intent);

                            }


                        }
                    }

            }
        });
    }


    /******************
     * CIRCLE DATA Background task
     ********************/

    public class LoadCirclesTask extends AsyncTask<String, Integer, ArrayList> {
        /**
         * Each task owns its dialog, separate from the activity's progressDialog field.
         */
        private final ProgressDialog progressDialog = new ProgressDialog(InspectionEntryWork.this);
        final AlertDialog alertDialog = new AlertDialog.Builder(InspectionEntryWork.this).create();

        @Override
        protected void onPreExecute() {
            // Touches outside the dialog do not dismiss it, so a stray tap cannot make
            // onPostExecute skip the save.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("Loading Circles.\nPlease wait...");
            progressDialog.show();
        }

        @Override
        protected ArrayList doInBackground(String... strings) {
            // The whole circle list is fetched regardless of zone; filtering happens when the
            // store is read.
            return MisWebService.fetchAllCircles();
        }

        @Override
        protected void onPostExecute(ArrayList list) {
            WorkDatabaseHelper wdh = new WorkDatabaseHelper(InspectionEntryWork.this);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                wdh.saveCircles(list);
                // The store is read back filtered by the activity's zoneCode, so the spinner shows
                // only that zone's circles.
                circles = wdh.getCirclesByZone(zoneCode);
                populateCircleSpinner(circles);
            }
            // This runs whether or not the dialog was showing; with circleCode still "0" it
            // queries the store for circle "0".
            divisions = wdh.getDivisionsByZoneCircle(zoneCode,circleCode);
            if(divisions.size()<=0)
                new LoadDivisionsTask().execute();
            else
                populateDivisionSpinner(divisions);
        }

    }

    /**
     * Fetches every division and stores it only while its dialog is still showing, then refills
     * the division spinner from the store for the activity's current zone and circle.
     */
    public class LoadDivisionsTask extends AsyncTask<String, Integer, ArrayList> {
        /**
         * These stay null; onPostExecute names InspectionEntryWork.this explicitly because these
         * fields shadow the activity's codes.
         */
        String zoneCode = null, circleCode = null;
        private ProgressDialog progressDialog = new ProgressDialog(InspectionEntryWork.this);
        final AlertDialog alertDialog = new AlertDialog.Builder(InspectionEntryWork.this).create();

        @Override
        protected void onPreExecute() {
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("Loading Divisions.\nPlease wait...");
            progressDialog.show();

        }

        @Override
        protected ArrayList doInBackground(String... strings) {
            // All divisions are fetched, not only those of one circle; the store read narrows
            // them.
            return MisWebService.fetchAllDivisions();
        }

        @Override
        protected void onPostExecute(ArrayList list) {
            WorkDatabaseHelper wdh = new WorkDatabaseHelper(InspectionEntryWork.this);

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                wdh.saveDivisions(list);
                divisions = wdh.getDivisionsByZoneCircle(InspectionEntryWork.this.zoneCode, InspectionEntryWork.this.circleCode);
                populateDivisionSpinner(divisions);
            }

        }
    }

    /**
     * Fetches all zones and saves them whether or not the dialog is still showing. It then refills
     * the zone spinner and loads circles for zoneCode store-first, starting LoadCirclesTask when
     * none are stored.
     */
    private class LoadZonesTask extends AsyncTask<Void, Void, ArrayList> {
        private final ProgressDialog progressDialog = new ProgressDialog(InspectionEntryWork.this);
        final AlertDialog alertDialog = new AlertDialog.Builder(InspectionEntryWork.this).create();


        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Loading Zones.\nPlease wait...");
            progressDialog.show();
        }

        @Override
        protected ArrayList doInBackground(Void... params) {
            return MisWebService.fetchZones();
        }

        @Override
        protected void onPostExecute(ArrayList result) {

            WorkDatabaseHelper wdh = new WorkDatabaseHelper(InspectionEntryWork.this);
            wdh.saveZones(result);
            if ((progressDialog != null) && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            zones = wdh.getZones();
            populateZoneSpinner(zones);
            // zoneCode here is the session zone set in onCreate, unless the zone spinner has
            // changed it in the meantime.
            circles = wdh.getCirclesByZone(zoneCode);
            if (circles.size() <= 0)
                new LoadCirclesTask().execute();
            else
                populateCircleSpinner(circles);
        }
    }

    /**
     * Receives the picked date with a zero-based month. Month argument 2 and day 5 show "5-3-"
     * followed by the year, and store "03/05/" followed by the year in selectedDateText; values
     * under 10 get a leading zero only in the stored form.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int day) {
            dateText.setText(String.valueOf(day) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(year));
            String paddedMonth ="";
            String paddedDay ="";
            int monthNumber = month+1;
            if(monthNumber<10)
                paddedMonth = "0"+String.valueOf(monthNumber);
            else
                paddedMonth = String.valueOf(monthNumber);
            if(day<10)
                paddedDay = "0"+String.valueOf(day);
            else
                paddedDay = String.valueOf(day);
            Calendar dateTime = Calendar.getInstance();
            selectedDateText = paddedMonth +"/"+paddedDay+"/"+String.valueOf(year);
            Log.e("seledate",selectedDateText+"");

        }
    };

    /**
     * Fetches the schemes of the current zone, circle and division. A non-null result is saved
     * under those codes and then read back filtered by yearCode, so schemeList ends as the stored
     * subset for that year rather than the raw fetch. A null result leaves the scheme spinner as
     * it was, and the dialog is dismissed either way.
     */
    private class LoadSchemesTask extends AsyncTask<String, Integer, ArrayList> {
        ProgressDialog progressDialog = new ProgressDialog(InspectionEntryWork.this);

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Loading Schemes.\nPlease wait...");
            progressDialog.show();
        }

        @Override
        protected ArrayList doInBackground(String... strings) {
            // The three location codes are read on the worker thread when the task runs; no year
            // or plan type is sent.
            return MisWebService.fetchSchemes(zoneCode, circleCode, divisionCode);
        }

        @Override
        protected void onPostExecute(ArrayList list) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if(list!=null) {
                schemeList = list;
                WorkDatabaseHelper helper = new WorkDatabaseHelper(InspectionEntryWork.this);
                helper.saveSchemes(list, zoneCode, circleCode, divisionCode);
                // Reading back with yearCode narrows the saved schemes to the chosen year label,
                // which is "" when no year has been picked.
                schemeList = helper.getSchemesByDivisionYear(zoneCode, circleCode, divisionCode,yearCode);
                populateSchemeSpinner(schemeList);
            }
        }
    }

    /**
     * Fetches the years and saves whatever came back. Both year spinners are refilled from the
     * store only when the fetch returned at least one year; otherwise they keep their prior
     * entries.
     */
    private class LoadYearsTask extends AsyncTask<Void, Void, ArrayList> {
        private final ProgressDialog progressDialog = new ProgressDialog(InspectionEntryWork.this);
        final AlertDialog alertDialog = new AlertDialog.Builder(InspectionEntryWork.this).create();

        public LoadYearsTask() {
        }

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Loading .\nPlease wait...");
            progressDialog.show();
        }

        @Override
        protected ArrayList doInBackground(Void... params) {
            return MisWebService.fetchYears();
        }

        @Override
        protected void onPostExecute(ArrayList result) {

            WorkDatabaseHelper wdh = new WorkDatabaseHelper(InspectionEntryWork.this);
            // The save runs even for an empty or null result; only the refill depends on the size
            // check.
            wdh.saveYears(result);
            if ((progressDialog != null) && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result != null && result.size() > 0) {
                years = wdh.getYears();
                populateYearSpinner(years);
                populateYearFilter(years);
            }
        }

    }

    /**
     * Fetches the work forms and saves them. On a non-empty result it sets workForms from the
     * store and builds the spinner from the fetched list; the work-form listener then indexes
     * workForms.
     */
    private class LoadWorkFormsTask extends AsyncTask<Void, Void, ArrayList> {
        private final ProgressDialog progressDialog = new ProgressDialog(InspectionEntryWork.this);
        final AlertDialog alertDialog = new AlertDialog.Builder(InspectionEntryWork.this).create();

        public LoadWorkFormsTask() {
        }

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Loading .\nPlease wait...");
            progressDialog.show();
        }

        @Override
        protected ArrayList doInBackground(Void... params) {
            return MisWebService.fetchWorkTitles();
        }

        @Override
        protected void onPostExecute(ArrayList result) {

            WorkDatabaseHelper wdh = new WorkDatabaseHelper(InspectionEntryWork.this);
            wdh.saveWorkForms(result);
            if ((progressDialog != null) && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result != null && result.size() > 0) {
                workForms = wdh.getWorkForms();
                populateWorkFormSpinner(result);
            }
        }

    }



    /**
     * Fetches the works for all seven filter codes and saves the result under the same codes
     * before looking at it. A non-empty result is read back from the store into works, and an
     * empty one clears works so the spinner shows only "-Select-". A null result leaves the
     * spinner as it was, and exceptions while refilling are swallowed.
     */
    private class LoadWorksTask extends AsyncTask<Void, Void, ArrayList> {
        private final ProgressDialog progressDialog = new ProgressDialog(InspectionEntryWork.this);
        final AlertDialog alertDialog = new AlertDialog.Builder(InspectionEntryWork.this).create();

        public LoadWorksTask() {
        }

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Loading .\nPlease wait...");
            progressDialog.show();
        }

        @Override
        protected ArrayList doInBackground(Void... params) {
            // The seven filter fields are read on the worker thread when the task runs.
            return MisWebService.fetchWorkNamesMob(zoneCode, circleCode, divisionCode, schemeType,yearId, schemeId, workFormId);
        }

        @Override
        protected void onPostExecute(ArrayList result) {

            WorkDatabaseHelper wdh = new WorkDatabaseHelper(InspectionEntryWork.this);
            // Saving first stores the rows under the seven filters, the same codes the offline
            // getWorkPlans calls in the listeners read with.
            wdh.saveWorkPlans(result, zoneCode, circleCode, divisionCode,schemeType,yearId, schemeId, workFormId);
            if ((progressDialog != null) && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result != null) {
                try {
                    if (result != null && result.size() > 0) {
                        works = wdh.getWorkPlans(zoneCode, circleCode, divisionCode,schemeType,yearId, schemeId, workFormId);
                        populateWorkSpinner(works);
                    } else {
                        // works is cleared in place, so the listener keeps using the same list
                        // object.
                        works.clear();
                        populateWorkSpinner(works);
                    }
                } catch (Exception e) {
                }
            }

        }

    }

    /**
     * Reloads worksForScheme from the store for the given location and scheme codes and installs
     * them in the work spinner after "-Select Work-". When recordId is not "0" it preselects the
     * work whose id equals the loaded record's work code, so a match on the second row gives
     * position 2; otherwise slot 0 stays selected.
     */
    private void populateWorkNames(String zoneCode, String circleCode, String divisionCode, String schemeCode) {
        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(this);
        // The store read replaces whatever worksForScheme held, including a list a task has just
        // assigned.
        worksForScheme = dbHelper.getWorkList(zoneCode, circleCode, divisionCode, schemeCode);
        ArrayList<String> workNames = new ArrayList<String>();
        int itemPosition = 0;

        workNames.add("-Select Work-");
        for (int i = 0; i < worksForScheme.size(); i++) {
            workNames.add(worksForScheme.get(i).getWorkName());
            // i + 1 skips the placeholder; the last matching row wins.
            if (!recordId.equals("0") && inspection.getWorkCode().equals(worksForScheme.get(i).getWorkId()))
                itemPosition = i + 1;
        }
        ArrayAdapter aadapter = new ArrayAdapter(InspectionEntryWork.this, android.R.layout.simple_spinner_item, workNames) {
            @Override
            public View getDropDownView(int pos, View cnvtView, ViewGroup prnt) {
                View view = super.getDropDownView(pos, cnvtView, prnt);
                view.setBackgroundColor(Color.parseColor((pos % 2) == 0 ? "#FFFFFF" : "#E0E0E0"));
                return view;
            }
        };
        aadapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);

        if(workSpinner !=null) {
            workSpinner.setAdapter(aadapter);
        }
        workSpinner.setSelection(itemPosition);
    }


    /**
     * Fetches work names for userZoneCode, userCircleCode, userDivisionCode and schemeId. A
     * non-empty result is saved under those codes and shown through populateWorkNames, which reads
     * the store again. An empty result lists the works stored under all "0" codes and shows a
     * "Data Not Found" toast, while a null result only dismisses the dialog.
     */
    private class LoadWorkNamesTask extends AsyncTask<String, Integer, ArrayList> {
        ProgressDialog progressDialog = new ProgressDialog(InspectionEntryWork.this);

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Loading WorkName.\nPlease wait...");
            progressDialog.show();
        }

        @Override
        protected ArrayList doInBackground(String... strings) {
            // The user fields hold either the session codes or, for the five listed roles, the
            // picks copied in by the scheme listener.
            return MisWebService.fetchWorkNamesByScheme(userZoneCode, userCircleCode, userDivisionCode, schemeId);
        }

        @Override
        protected void onPostExecute(ArrayList list) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (list != null) {
                if (list.size() > 0) {
                    worksForScheme = list;
                    WorkDatabaseHelper helper = new WorkDatabaseHelper(InspectionEntryWork.this);
                    // The rows are saved under the same codes that populateWorkNames reads with,
                    // so the spinner shows what was just stored.
                    helper.saveWorkList(list, userZoneCode, userCircleCode, userDivisionCode, schemeId);
                    populateWorkNames(userZoneCode, userCircleCode, userDivisionCode, schemeId);
                } else {
                    populateWorkNames("0", "0", "0", "0");
                    Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


}
