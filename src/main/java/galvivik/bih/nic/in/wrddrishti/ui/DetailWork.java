/*
 * Runs a record entry form whose fields depend on the signed-in user's role, saves the entry to
 * the local database and opens MultiplePhotoActivity for the saved record. ADM, DEPADM and FLYADM
 * users walk the zone, circle, division and sub-scheme spinners, ZONADM starts at circle and
 * CIRADM at division, while other roles pick scheme, work, item and status. Each spinner reads the
 * local store first, and when that is empty an AsyncTask downloads rows, saves them and refills
 * the spinner on the main thread. Selected codes pass between listeners, tasks and collectFormData
 * through instance fields and the static AppConfig codes.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import java.util.Iterator;

import util.DatePickerFragment;
import session.SessionManager;
import app.database.MisWebService;
import app.database.WorkDatabaseHelper;
import res.LayoutIds;
import res.ViewIds;
import app.model.CircleDivision;
import app.model.CircleWithZone;
import app.model.InspectionRecord;
import app.model.ItemOfWork;
import app.model.SchemeInfo;
import app.model.UserSession;
import app.model.Work;
import app.model.WorkSummary;
import app.model.Zone;
import util.AppConfig;
import util.NetworkUtils;

/**
 * Every spinner here shows a placeholder label at position 0 and the entries of its backing list
 * after it, so a selected position p maps to list index p - 1; each listener relies on the adapter
 * and the list field being rebuilt together.
 */
public class DetailWork extends AppCompatActivity {

    /**
     * The zone, circle, division and subScheme spinners form the chain used by admin roles;
     * scheme, work and item form the chain used by other roles, with status beside it.
     */
    Spinner workSpinner, itemSpinner,statusSpinner,unitSpinner,schemeSpinner,zoneSpinner,circleSpinner ,divisionSpinner,subSchemeSpinner;
    /**
     * Holds SchemeInfo rows for schemeSpinner; loadSchemeSpinner replaces it with the rows read
     * for the user's own zone, circle and division.
     */
    ArrayList schemeList = new ArrayList();

    /**
     * Holds WorkSummary rows for workSpinner; loadWorkSpinner and the work download replace it,
     * and the work listener indexes it with position - 1.
     */
    ArrayList workList = new ArrayList();
    /**
     * Holds ItemOfWork rows for itemSpinner, reloaded by loadItemSpinner whenever the work
     * selection changes.
     */
    ArrayList itemList = new ArrayList();
    /**
     * Holds Work objects read by loadStatusSpinner; for statuses their id and name carry the
     * status code and name.
     */
    ArrayList statusList = new ArrayList();
    ArrayList unitList = new ArrayList();
    Button submitButton;
    LinearLayout zoneLayout,schemeLayout,itemLayout,adminLayout,circleLayout,divisionLayout,statusLayout;
    WorkDatabaseHelper dbHelperMain;
    private ProgressDialog progressDialog;
    TextView dateTextView;
    /**
     * Record being edited: loadRecord fills it from the stored row and the spinner loaders compare
     * its codes to preselect entries; collectFormData later replaces it with a fresh object built
     * from the form.
     */
    InspectionRecord formData = new InspectionRecord();
    /**
     * "NA" marks a new record; otherwise it is the RecordId extra. It decides whether loadRecord
     * runs, whether the populate methods preselect stored codes, and which id and EDITID saveData
     * hands to the photo screen.
     */
    String recordId="NA";
    /**
     * Set by dateSetListener as MM/dd/yyyy with month and day padded to two digits; it stays empty
     * until a date is picked.
     */
    String selectedDate = "";
    /**
     * Codes and names chosen in the non-admin chain, plus the user's own zone, circle, division
     * and scheme codes read from the session in onCreate; a placeholder choice sets schemeCode,
     * workCode or itemId to "0".
     */
    String workCode,workName,itemId,itemName,schemeCode,schemeName,statusCode,statusName,userSchemeCode,userZoneCode,userCircleCode,userDivisionCode;
    EditText remarksEditText, inspectedByEditText,inspectorEditText, inspectionNoteEditText;
    WorkDatabaseHelper dbHelper;
    /**
     * Backing lists for the admin chain, holding Zone, CircleWithZone, CircleDivision and
     * SchemeInfo rows; both the listeners and the download tasks replace them, and the matching
     * populate method is called with the same list so position - 1 lines up.
     */
    ArrayList zoneList,circleList,divisionList,schemeItemList;
    /**
     * Codes chosen in the admin chain, which collectFormData copies into the record for admin
     * roles. Circle, division and scheme start at "0" and return to "0" when their placeholder is
     * chosen; zone starts empty and keeps its last value when its placeholder is chosen.
     */
    String selectedCircleCode="0",selectedDivisionCode="0",selectedCircleName="",selectedDivisionName="",selectedZoneCode="",selectedZoneName="",selectedSchemeIdCode="0",selectedSchemeName="";


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;

        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The title feature is removed before setContentView adds content, as Android rejects
        // window feature requests made after that point.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityDetailWork);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // The default action bar title is hidden; the toolbar carries its own title view.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        zoneList = new ArrayList();
        circleList = new ArrayList();
        divisionList = new ArrayList();
        schemeItemList = new ArrayList();
        dbHelper = new WorkDatabaseHelper(this);
        TextView toolText = toolbar.findViewById(ViewIds.toolbarTitle);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        workSpinner=findViewById(ViewIds.spinnerWork);
        itemSpinner=findViewById(ViewIds.spinnerItem);
        statusSpinner=findViewById(ViewIds.spinnerStatus);
        unitSpinner=findViewById(ViewIds.spinnerUnit);
        schemeSpinner=findViewById(ViewIds.spinnerScheme);
        zoneSpinner=findViewById(ViewIds.spinnerZone);
        circleSpinner=findViewById(ViewIds.spinnerCircle);
        divisionSpinner =findViewById(ViewIds.spinnerDivision);
        subSchemeSpinner=findViewById(ViewIds.spinnerSubScheme);


        submitButton=findViewById(ViewIds.btnSubmit);
        zoneLayout=findViewById(ViewIds.layoutZone);
        schemeLayout=findViewById(ViewIds.layoutScheme);
        itemLayout=findViewById(ViewIds.layoutItem);
        divisionLayout=findViewById(ViewIds.layoutDivision);
        statusLayout=findViewById(ViewIds.layoutStatus);
        dateTextView = findViewById(ViewIds.textDate);
        remarksEditText = findViewById(ViewIds.editRemarks);
        inspectorEditText=findViewById(ViewIds.editInspector);
        inspectionNoteEditText=findViewById(ViewIds.editInspectionNote);
        inspectedByEditText=findViewById(ViewIds.editInspectedBy);
        adminLayout=findViewById(ViewIds.layoutAdmin);
        circleLayout=findViewById(ViewIds.layoutCircle);
        // The user's codes come from the session and serve as fixed filters for the non-admin
        // chain and as the preset zone and circle for ZONADM and CIRADM users; the scheme code is
        // read from getSpareText9.
        userZoneCode = SessionManager.getSession(DetailWork.this).getZoneId();
        userCircleCode = SessionManager.getSession(DetailWork.this).getCircleId();
        userDivisionCode = SessionManager.getSession(DetailWork.this).getDivisionId();
        userSchemeCode = SessionManager.getSession(DetailWork.this).getSpareText9();

        // Without the extra, recordId stays "NA" and the form starts empty.
        if(getIntent().getStringExtra("RecordId")!=null)
        {
            recordId =  getIntent().getStringExtra("RecordId");

        }

        // The stored row is loaded before any spinner is filled, because loadSchemeSpinner,
        // loadStatusSpinner and the other loaders read formData to decide which entry to
        // preselect; the text fields are filled during this call too.
        if(!recordId.equals("NA"))
            loadRecord(recordId);

        UserSession session = SessionManager.getSession(getApplicationContext());
        // ADM, DEPADM and FLYADM users start at the zone level and see the circle, division and
        // status rows, while adminLayout is hidden; it is shown only in the final branch, for
        // roles outside the admin list.
        if (session.getRole().equals("ADM") || session.getRole().equals("DEPADM") || session.getRole().equals("FLYADM")) {

            circleLayout.setVisibility(View.VISIBLE);
            divisionLayout.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.VISIBLE);
            adminLayout.setVisibility(View.GONE);

            // Zones come from the local store; an empty result means nothing has been stored yet,
            // so LoadZonesTask fetches them and its callback fills the spinner and moves on to
            // circles.
            zoneList = dbHelper.getZones();

            if (zoneList.size() <= 0) {
                new LoadZonesTask().execute();
            } else {
                populateZoneSpinner(zoneList);
            }
        }else if (session.getRole().equals("ZONADM")) {
            circleLayout.setVisibility(View.VISIBLE);
            divisionLayout.setVisibility(View.GONE);
            adminLayout.setVisibility(View.GONE);
            selectedZoneCode=userZoneCode;
            AppConfig.zoneCode = selectedZoneCode;
            circleList = dbHelper.getCirclesByZone(AppConfig.zoneCode);
            if (circleList.size() <= 0) {
                new LoadCirclesTask().execute();
            } else {
                populateCircleSpinner(circleList);
            }
        } else if (session.getRole().equals("CIRADM")) {
            circleLayout.setVisibility(View.VISIBLE);
            divisionLayout.setVisibility(View.GONE);
            statusLayout.setVisibility(View.GONE);
            adminLayout.setVisibility(View.GONE);
            selectedZoneCode=userZoneCode;
            selectedCircleCode=userCircleCode;
            AppConfig.zoneCode = selectedZoneCode;
            AppConfig.circleCode = selectedCircleCode;
            divisionList = dbHelper.getDivisionsByZoneCircle(AppConfig.zoneCode, AppConfig.circleCode);
            if (divisionList.size() <= 0) {
                new LoadDivisionsTask().execute();
            } else {
                populateDivisionSpinner(divisionList);
            }
        } else {
            // Any other role skips the circle row and uses the controls in adminLayout, picking
            // scheme, work and item under its own session codes.
            circleLayout.setVisibility(View.GONE);
            adminLayout.setVisibility(View.VISIBLE);

        }

        // The scheme spinner is filled for every role from the store only, using the user's
        // session codes; no download is started at this point.
        loadSchemeSpinner(userZoneCode,userCircleCode,userDivisionCode);

        // Statuses likewise come only from the store.
        loadStatusSpinner();

        dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });


        // Picking the zone at position 3 reads zoneList.get(2), stores its trimmed code in
        // selectedZoneCode and AppConfig.zoneCode, and then fills the circle level for that zone
        // from the store or by download. Position 0 is the placeholder and changes nothing.
        zoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Zone selectedZone = new Zone();
                if(position!=0)
                {
                    selectedZone = (Zone) zoneList.get(position-1);
                    selectedZoneCode = selectedZone.getZoneCode().trim();
                    selectedZoneName = selectedZone.getZoneName();
                    // AppConfig.zoneCode is the value populateZoneSpinner matches when it
                    // preselects a zone for a record being edited.
                    AppConfig.zoneCode = selectedZoneCode;
                    circleList = dbHelper.getCirclesByZone(selectedZoneCode);
                    if (circleList.size() <= 0) {
                        // LoadCirclesTask downloads all circles and filters them with
                        // selectedZoneCode when it finishes, so that field is set above first.
                        new LoadCirclesTask().execute();
                    } else {
                        populateCircleSpinner(circleList);
                    }
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {

                return;
            }
        });

        // Choosing a circle reads circleList at position - 1 and fills the division level for
        // selectedZoneCode and this circle; the placeholder resets selectedCircleCode to "0".
        circleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                CircleWithZone selectedCircle = new CircleWithZone();
                if(position!=0)
                {

                    selectedCircle = (CircleWithZone) circleList.get(position-1);
                    selectedCircleCode = selectedCircle.getCircleCode().trim();
                    selectedCircleName = selectedCircle.getCircleName();

                    // Divisions are keyed by both zone and circle, so the zone chosen earlier must
                    // still be in selectedZoneCode here.
                    divisionList = dbHelper.getDivisionsByZoneCircle(selectedZoneCode,selectedCircleCode);
                    if (divisionList.size() <= 0) {
                        new LoadDivisionsTask().execute();
                    } else {
                        populateDivisionSpinner(divisionList);
                    }
                }else {
                    selectedCircleCode="0";
                }
                }
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        // Choosing a division reads divisionList at position - 1 and fills the sub-scheme level
        // for the zone, circle and division now selected; the placeholder resets
        // selectedDivisionCode to "0".
        divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                CircleDivision selectedDivision = new CircleDivision();
                if(position!=0)
                {
                    selectedDivision = (CircleDivision) divisionList.get(position-1);
                    selectedDivisionCode = selectedDivision.getDivisionCode().trim();
                    selectedDivisionName = selectedDivision.getDivisionName();

                    schemeItemList = dbHelper.getSchemesByDivision(selectedZoneCode, selectedCircleCode, selectedDivisionCode);
                    if (schemeItemList.size() <= 0) {
                        // Only the placeholder until the download fills it, as the list is empty.
                        populateSchemeSpinner(schemeItemList);
                        // LoadSchemesTask reads the three selected codes when it runs, so all of
                        // them are set before it starts.
                        new LoadSchemesTask().execute();
                    } else {
                        populateSchemeSpinner(schemeItemList);
                    }

                }else {

                    selectedDivisionCode="0";

                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {


                return;
            }
        });


        // The sub-scheme spinner holds the admin scheme choice. Its code goes to
        // selectedSchemeIdCode and to AppConfig.schemeCode, which populateSchemeSpinner uses to
        // reselect the same scheme after the list is rebuilt; the placeholder sets
        // selectedSchemeIdCode to "0".
        subSchemeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                SchemeInfo selectedScheme = new SchemeInfo();
                if (position != 0) {
                    selectedScheme = (SchemeInfo) schemeItemList.get(position - 1);
                    selectedSchemeIdCode = selectedScheme.getSchemeId().trim();
                    selectedSchemeName = selectedScheme.getSchemeName();
                    AppConfig.schemeCode = selectedSchemeIdCode;

                }else {
                    selectedSchemeIdCode="0";
                }
            }
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });



        // For non-admin roles the scheme choice sets schemeCode and schemeName from schemeList at
        // position - 1, then loads works filtered by the user's zone, circle and division and that
        // scheme. The placeholder sets schemeCode to "0" and reloads the work spinner for scheme
        // "0".
        schemeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position!=0)
                {

                    SchemeInfo selectedScheme = new SchemeInfo();
                    selectedScheme = (SchemeInfo) schemeList.get(position-1);
                    schemeCode = selectedScheme.getSchemeId().trim();
                    schemeName = selectedScheme.getSchemeName();

                    // The work query here only decides whether a download is needed;
                    // loadWorkSpinner reads the store again and replaces workList itself.
                    WorkDatabaseHelper db = new WorkDatabaseHelper(DetailWork.this);
                    workList = db.getWorkList(userZoneCode, userCircleCode, userDivisionCode, schemeCode);
                    // The scheme and work levels download only when a network is available.
                    // Until rows come, the next spinner holds only its placeholder, as the list
                    // it reads is empty; without a network the user gets a toast.
                    if (workList.size() == 0) {
                        loadWorkSpinner(userZoneCode, userCircleCode, userDivisionCode, schemeCode);
                        if (NetworkUtils.isNetworkAvailable(DetailWork.this)) {
                            // LoadWorkNamesTask takes schemeCode from the field when it runs, so
                            // the value just set is the one requested.
                            new LoadWorkNamesTask().execute();
                        } else {
                            Toast.makeText(DetailWork.this, " No Internet connection ! \n Please check your internet connectivity.",
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        loadWorkSpinner(userZoneCode, userCircleCode, userDivisionCode, schemeCode);
                    }

                }else {
                    schemeCode ="0";
                    loadWorkSpinner(userZoneCode, userCircleCode, userDivisionCode, "0");
                }
            }
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        // The work choice follows the same pattern one level down: workCode and workName come from
        // workList at position - 1, and items are looked up by the user's three codes, schemeCode
        // and workCode, downloading them when the store has none and a network is available. The
        // placeholder sets workCode to "0" and reloads the items for work "0".
        workSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(position!=0)
                {
                    WorkSummary selectedWork = new WorkSummary();
                    selectedWork = (WorkSummary) workList.get(position-1);
                    workCode = selectedWork.getWorkId().trim();
                    workName = selectedWork.getWorkName().trim();
                    WorkDatabaseHelper db = new WorkDatabaseHelper(DetailWork.this);
                    itemList = db.getItemsOfWork(userZoneCode, userCircleCode, userDivisionCode, schemeCode, workCode);
                    if (itemList.size() == 0) {
                        loadItemSpinner(userZoneCode, userCircleCode, userDivisionCode, schemeCode, workCode);
                        if (NetworkUtils.isNetworkAvailable(DetailWork.this)) {
                            // LoadItemsTask reads schemeCode and workCode from the fields when it
                            // runs.
                            new LoadItemsTask().execute();
                        } else {
                            Toast.makeText(DetailWork.this, " No Internet connection ! \n Please check your internet connectivity.",
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        loadItemSpinner(userZoneCode, userCircleCode, userDivisionCode, schemeCode, workCode);
                    }
                }else {
                    workCode ="0";
                    loadItemSpinner(userZoneCode, userCircleCode, userDivisionCode, schemeCode, workCode);
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {

                return;
            }
        });


        // The item choice only records itemId and itemName for collectFormData; the placeholder
        // sets itemId to "0" but leaves itemName as it was.
        itemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position !=0)
                {
                    ItemOfWork selectedItem = new ItemOfWork();
                    selectedItem = (ItemOfWork) itemList.get(position-1);
                    itemId = selectedItem.getItemId().trim();
                    itemName = selectedItem.getItemofworkName().trim();

                }else {
                    itemId ="0";
                }



            }
            public void onNothingSelected(AdapterView<?> adapterView) {

                return;
            }
        });


        // Status rows are Work objects, so getWorkId and getWorkName give the status code and
        // name. The placeholder leaves statusCode and statusName at their last values.
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position!=0)
                {
                    Work selectedStatus = new Work();
                    selectedStatus = (Work) statusList.get(position-1);
                    statusCode = selectedStatus.getWorkId().trim();
                    statusName = selectedStatus.getWorkName().trim();
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {

                return;
            }
        });


        dbHelperMain = new WorkDatabaseHelper(this);
        progressDialog = new ProgressDialog(this);


        // Submitting runs saveData, which builds the record, checks the form and stores it.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveData();

            }
        });





    }

    /**
     * Labels for schemeSpinner: index 0 is the placeholder and index i + 1 shows schemeList entry
     * i.
     */
    ArrayList schemeNameList;
    /**
     * Reads the schemes for the given codes, lists their names after the placeholder and selects
     * the entry whose id equals formData's scheme id. For ids A, B and C with B stored, the
     * selection is 2; with no match it stays on the placeholder at 0, and with several matches the
     * last one wins.
     */
    private void loadSchemeSpinner(String zoneCode, String circleCode,String divisionCode) {
        WorkDatabaseHelper db = new WorkDatabaseHelper(DetailWork.this);
        schemeNameList = new ArrayList();
        schemeList = db.getSchemesByDivision(zoneCode, circleCode,divisionCode);
        schemeNameList.add("-Scheme-");
        int selectionIndex =0;
        for (int i = 0; i< schemeList.size(); i++)
        {
            schemeNameList.add(((SchemeInfo) schemeList.get(i)).getSchemeName());
            if(!recordId.equals("0") && formData.getSchemeId().equals(((SchemeInfo) schemeList.get(i)).getSchemeId()))
            {
                selectionIndex = i+1;
            }
        }


        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<String>(
                DetailWork.this, android.R.layout.simple_spinner_item, schemeNameList); //selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);

        if(schemeSpinner!= null)
            schemeSpinner.setAdapter(spinnerArrayAdapter);

        // The selection is set after the adapter, so the index refers to the labels just
        // installed.
        schemeSpinner.setSelection(selectionIndex);

    }

    /**
     * Builds the status spinner from the store the same way, preselecting the status whose id
     * equals formData's work status code, which loadRecord fills from the WorkStatusCode column
     * for non-admin roles.
     */
    private void loadStatusSpinner() {
        WorkDatabaseHelper db = new WorkDatabaseHelper(this);
        statusList = db.getWorkStatuses();

        ArrayList spinnerArray = new ArrayList();

        spinnerArray.add("-Select Status-");


        int selectionIndex =0;
        for (int i = 0; i< statusList.size(); i++)
        {
            spinnerArray.add(((Work) statusList.get(i)).getWorkName());
            if(!recordId.equals("0") && formData.getWorkStatusCode().equals(((Work) statusList.get(i)).getWorkId()))
            {
                selectionIndex = i+1;
            }
        }
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(DetailWork.this,
                android.R.layout.simple_spinner_item,
                spinnerArray); //selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if(statusSpinner!= null)
            statusSpinner.setAdapter(spinnerArrayAdapter);

        statusSpinner.setSelection(selectionIndex);

    }


    /**
     * Refreshes workList from the store for the four codes and rebuilds the work spinner from it,
     * so the work listener's position - 1 lookup matches the labels. If the second work's id
     * equals formData's work id, position 2 is selected; otherwise the placeholder stays.
     */
    private void loadWorkSpinner(String zoneCode, String circleCode,String divCode, String schemeCode) {
        WorkDatabaseHelper db = new WorkDatabaseHelper(DetailWork.this);
        workList = db.getWorkList(zoneCode, circleCode, divCode, schemeCode);
        ArrayList spinnerArray = new ArrayList();
        int selectionIndex =0;

        spinnerArray.add("-Select Work-");

        for (int i = 0; i< workList.size(); i++)
        {
            spinnerArray.add(((WorkSummary) workList.get(i)).getWorkName());
            if(!recordId.equals("0") && formData.getWorkId().equals(((WorkSummary) workList.get(i)).getWorkId()))
            {
                selectionIndex = i+1;
            }
        }
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(DetailWork.this,
                android.R.layout.simple_spinner_item,
                spinnerArray); //selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if(workSpinner!= null)
            workSpinner.setAdapter(spinnerArrayAdapter);


        workSpinner.setSelection(selectionIndex);

    }

    /**
     * Refreshes itemList from the store for the five codes and rebuilds the item spinner,
     * preselecting the item whose id equals formData's item id, or the placeholder when none
     * matches.
     */
    private void loadItemSpinner(String zoneCode, String circleCode, String divisionCode, String scheme, String work) {
        WorkDatabaseHelper db = new WorkDatabaseHelper(DetailWork.this);
        itemList = db.getItemsOfWork(zoneCode, circleCode, divisionCode, scheme, work);
        ArrayList spinnerArray = new ArrayList();

        spinnerArray.add("-Select Item-");
        int selectionIndex =0;
        for (int i = 0; i< itemList.size(); i++)
        {
            spinnerArray.add(((ItemOfWork) itemList.get(i)).getItemofworkName());
            if(!recordId.equals("0") && formData.getItemId().equals(((ItemOfWork) itemList.get(i)).getItemId()))
            {
                selectionIndex = i+1;
            }
        }
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(DetailWork.this,
                android.R.layout.simple_spinner_item,
                spinnerArray); //selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        if(itemSpinner!= null)
            itemSpinner.setAdapter(spinnerArrayAdapter);

        itemSpinner.setSelection(selectionIndex);

    }


    /**
     * Builds a fresh InspectionRecord from the current form, so values loaded by loadRecord
     * survive only where the form still shows them. Admin roles contribute the selected zone,
     * circle, division and admin scheme codes and the three inspection text fields; other roles
     * contribute scheme, work, item and status codes and names together with the remarks.
     */
    private void collectFormData() {
        UserSession session = SessionManager.getSession(getApplicationContext());
        if (session.getRole().equals("ADM")  || session.getRole().equals("ZONADM")  || session.getRole().equals("CIRADM")  || session.getRole().equals("DEPADM")  || session.getRole().equals("FLYADM")) {
            formData = new InspectionRecord();
            formData.setZoneCode(selectedZoneCode);
            formData.setCircleCode(selectedCircleCode);
            formData.setDivisionCode(selectedDivisionCode);
            formData.setSchemeIdAdm(selectedSchemeIdCode);
            formData.setInspNote(inspectionNoteEditText.getText().toString());
            formData.setInspector(inspectorEditText.getText().toString());
            formData.setInspectedBy(inspectedByEditText.getText().toString());

        }else {

            formData = new InspectionRecord();
            formData.setRemarks(remarksEditText.getText().toString());
            formData.setSchemeCode(schemeCode);
            formData.setSchemeName(schemeName);
            formData.setWorkCode(workCode);
            formData.setWorkName(workName);
            formData.setItemId(itemId);
            formData.setItemName(itemName);
            formData.setWorkStatusCode(statusCode);
            formData.setWorkStatusName(statusName);

        }

        // Both branches end with the session user id and recordId, which is still "NA" for a new
        // record.
        formData.setUserId(SessionManager.getSession(DetailWork.this).getUserId());
        formData.setRecordId(recordId);
    }

    /**
     * Opens DatePickerFragment through the platform fragment manager with today's year, month and
     * day as arguments; the month is Calendar's zero-based value, and the chosen date comes back
     * through dateSetListener.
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
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Shows the picked date as day-month-year without padding and stores it in selectedDate as
     * MM/dd/yyyy with padding. Day 5 with monthOfYear 0 shows as 5-1 followed by the year and is
     * stored as 01/05 followed by the year.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String dd,mm;
            dateTextView.setText(String.valueOf(dayOfMonth) + "-" + String.valueOf(monthOfYear + 1) + "-" +String.valueOf(year));
            dd = dayOfMonth < 10 ? "0"+String.valueOf(dayOfMonth): String.valueOf(dayOfMonth);
            // monthOfYear is zero-based, hence the + 1 before padding.
            mm = monthOfYear+ 1 < 10? "0"+String.valueOf(monthOfYear+1): String.valueOf(monthOfYear+1);
            Calendar calendar  = Calendar.getInstance();
            selectedDate = mm+ "/" + dd + "/" + String.valueOf(year);
            Log.e("seledate", "" + selectedDate);

        }
    };


    /**
     * Checks that the spinners required for the user's role are off their placeholder by comparing
     * each selected label with the placeholder text. On failure it shows an alert asking for the
     * mandatory fields and returns false, so saveData stores nothing.
     */
    private boolean validateForm() {

        UserSession session = SessionManager.getSession(getApplicationContext());
        boolean isValid = false;

        if (session.getRole().equals("ADM") || session.getRole().equals("DEPADM") || session.getRole().equals("FLYADM")) {
            // ADM, DEPADM and FLYADM users must choose zone, circle, division and sub-scheme.
            if (!zoneSpinner.getSelectedItem().toString().equals("-Zone-") && !circleSpinner.getSelectedItem().toString().equals("-Circle-") && !divisionSpinner.getSelectedItem().toString().equals("-Division-") && !subSchemeSpinner.getSelectedItem().toString().equals("-Scheme-")) {
                isValid = true;
            }
        }else if (session.getRole().equals("ZONADM")) {
            // ZONADM users must choose circle, division and sub-scheme.
            if (!circleSpinner.getSelectedItem().toString().equals("-Circle-") && !divisionSpinner.getSelectedItem().toString().equals("-Division-") && !subSchemeSpinner.getSelectedItem().toString().equals("-Scheme-")) {
                isValid = true;
            }
        } else if (session.getRole().equals("CIRADM")) {
            // CIRADM users must choose division and sub-scheme.
            if (!divisionSpinner.getSelectedItem().toString().equals("-Division-") && !subSchemeSpinner.getSelectedItem().toString().equals("-Scheme-")) {
                isValid = true;
            }
        } else {

            // Other roles need only a scheme; work, item and status are not required here.
            if (!schemeSpinner.getSelectedItem().toString().equals("-Scheme-") ) {
                isValid = true;
            }

        }

        if (isValid) {
            return true;

        } else {

            AlertDialog.Builder alert = new AlertDialog.Builder(DetailWork.this);

            alert.setTitle("आवश्यक सूचना  ..!!");

            alert.setMessage("कृपया अनिवार्य फील्ड भरे!");

            alert.show();

            return false;
        }

    }

    /**
     * Reads the UploadData row with the given id into formData, choosing the columns by role, and
     * fills the matching text fields. Null columns become empty strings; the cursor and database
     * are closed after the loop.
     */
    private void loadRecord(String recId) {

        SQLiteDatabase db = new WorkDatabaseHelper(this).getReadableDatabase();
        // The id is bound to the ? placeholder rather than joined into the SQL text.
        Cursor curr = db.rawQuery("select * from UploadData where id=? ", new String[] {recId});
        curr.getCount();
        while (curr.moveToNext()) {
            UserSession session = SessionManager.getSession(getApplicationContext());
            // Admin roles read the location codes, SchemeIDADM and the inspection columns; other
            // roles read the scheme, work, item and status columns.
            if (session.getRole().equals("ADM") || session.getRole().equals("ZONADM")  || session.getRole().equals("CIRADM") || session.getRole().equals("DEPADM") || session.getRole().equals("FLYADM")) {
                formData.setRecordId(curr.getString(curr.getColumnIndex("id")));
                formData.setZoneCode(!curr.isNull(curr.getColumnIndex("ZoneCode"))?curr.getString(curr.getColumnIndex("ZoneCode")):"");
                formData.setCircleCode(!curr.isNull(curr.getColumnIndex("CircleCode"))?curr.getString(curr.getColumnIndex("CircleCode")):"");
                formData.setDivisionCode(!curr.isNull(curr.getColumnIndex("DivCode"))?curr.getString(curr.getColumnIndex("DivCode")):"");
                formData.setSchemeIdAdm(!curr.isNull(curr.getColumnIndex("SchemeIDADM"))?curr.getString(curr.getColumnIndex("SchemeIDADM")):"");
                formData.setInspNote(!curr.isNull(curr.getColumnIndex("InspNote"))?curr.getString(curr.getColumnIndex("InspNote")):"");
                formData.setInspector(!curr.isNull(curr.getColumnIndex("InspBy"))?curr.getString(curr.getColumnIndex("InspBy")):"");
                // For admin roles the Remarks column holds the inspected-by text, the same column
                // that carries remarks for other roles.
                formData.setInspectedBy(!curr.isNull(curr.getColumnIndex("Remarks"))?curr.getString(curr.getColumnIndex("Remarks")):"");

                inspectedByEditText.setText(formData.getInspectedBy());
                inspectorEditText.setText(formData.getInspector());
                inspectionNoteEditText.setText(formData.getInspNote());
            } else {
                formData.setRecordId(curr.getString(curr.getColumnIndex("id")));
                formData.setSchemeCode(!curr.isNull(curr.getColumnIndex("SchemeCode"))?curr.getString(curr.getColumnIndex("SchemeCode")):"");
                formData.setSchemeName(!curr.isNull(curr.getColumnIndex("SchemeName"))?curr.getString(curr.getColumnIndex("SchemeName")):"");
                formData.setWorkCode(!curr.isNull(curr.getColumnIndex("WorkCode"))?curr.getString(curr.getColumnIndex("WorkCode")):"");
                formData.setWorkName(!curr.isNull(curr.getColumnIndex("WorkName"))?curr.getString(curr.getColumnIndex("WorkName")):"");
                formData.setItemId(!curr.isNull(curr.getColumnIndex("ItemID"))?curr.getString(curr.getColumnIndex("ItemID")):"");
                formData.setItemName(!curr.isNull(curr.getColumnIndex("ItemName"))?curr.getString(curr.getColumnIndex("ItemName")):"");
                formData.setWorkStatusCode(!curr.isNull(curr.getColumnIndex("WorkStatusCode"))?curr.getString(curr.getColumnIndex("WorkStatusCode")):"");
                formData.setWorkStatusName(!curr.isNull(curr.getColumnIndex("WorkStatusName"))?curr.getString(curr.getColumnIndex("WorkStatusName")):"");
                formData.setRemarks(!curr.isNull(curr.getColumnIndex("Remarks"))?curr.getString(curr.getColumnIndex("Remarks")):"");
                remarksEditText.setText(formData.getRemarks());
            }


        }
        curr.close();
        db.close();
    }



    /**
     * Returns the spinner position whose label equals, ignoring case, the name of the zone with
     * the given code, installing an adapter from zoneItems first if the spinner has none. With
     * labels -Zone-, North and South and the code of South, the result is 2. An unknown code
     * leaves an empty name to match, so the result is 0 unless some label is empty; if several
     * labels match, the last wins.
     */
    private int findZoneIndex(Spinner zoneSpinner, String[] zoneItems, String zoneCode, ArrayList zoneList) {
        int index = 0;

        if (zoneSpinner.getAdapter() == null) {
            // Set up the adapters if not already initialized
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, zoneItems);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            zoneSpinner.setAdapter(adapter);
        } else {
            // Get the existing adapter
            ArrayAdapter<String> adapter = (ArrayAdapter<String>) zoneSpinner.getAdapter();
        }
        int spinnerCount = zoneSpinner.getCount();
        String selectZone = "";
        for (Iterator iterator = zoneList.iterator(); iterator.hasNext(); ) {
            Zone zone =  (Zone)iterator.next();
            if (zone.getZoneCode().equals(zoneCode)) {
                selectZone = zone.getZoneName();
                break;
            }
        }
        for (int i = 0; i < zoneSpinner.getCount(); i++) {
            if (zoneSpinner.getItemAtPosition(i).toString().equalsIgnoreCase(selectZone)) {
                index = i;
            }
        }

        return index;
    }

    /**
     * Same lookup for divisions: the code is turned into a division name through divisionList, and
     * the last spinner label equal to it, ignoring case, gives the position, or 0 when none
     * matches.
     */
    private int findDivisionIndex(Spinner divSpinner, String[] divisionItems, String divisionCode, ArrayList divisionList) {
        int index = 0;

        if (divSpinner.getAdapter() == null) {
            // Set up the adapters if not already initialized
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, divisionItems);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            divSpinner.setAdapter(adapter);
        } else {
            // Get the existing adapter
            ArrayAdapter<String> adapter = (ArrayAdapter<String>) divSpinner.getAdapter();
        }
        int spinnerCount = divSpinner.getCount();
        String selectDiv = "";
        for (Iterator iterator = divisionList.iterator(); iterator.hasNext(); ) {
            CircleDivision division =  (CircleDivision) iterator.next();
            if (division.getDivisionCode().equals(divisionCode)) {
                selectDiv = division.getDivisionName();
                break;
            }
        }
        for (int i = 0; i < divSpinner.getCount(); i++) {
            if (divSpinner.getItemAtPosition(i).toString().equalsIgnoreCase(selectDiv)) {
                index = i;
            }
        }

        return index;
    }

    /**
     * Same lookup for circles, mapping the code to a circle name and returning the last matching
     * label's position, or 0.
     */
    private int findCircleIndex(Spinner cirSpinner, String[] circleItems, String circleCode, ArrayList circleList) {
        int index = 0;

        if (cirSpinner.getAdapter() == null) {
            // Set up the adapters if not already initialized
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, circleItems);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            cirSpinner.setAdapter(adapter);
        } else {
            // Get the existing adapter
            ArrayAdapter<String> adapter = (ArrayAdapter<String>) cirSpinner.getAdapter();
        }
        int spinnerCount = cirSpinner.getCount();
        String selectCircle = "";
        for (Iterator iterator = circleList.iterator(); iterator.hasNext(); ) {
            CircleWithZone circle =  (CircleWithZone) iterator.next();
            if (circle.getCircleCode().equals(circleCode)) {
                selectCircle = circle.getCircleName();
                break;
            }
        }
        for (int i = 0; i < cirSpinner.getCount(); i++) {
            if (cirSpinner.getItemAtPosition(i).toString().equalsIgnoreCase(selectCircle)) {
                index = i;
            }
        }

        return index;
    }

    /**
     * Same lookup for schemes, mapping the code to a scheme name through schemeList and returning
     * the last matching label's position, or 0.
     */
    private int findSchemeIndex(Spinner schemeSpinner, String[] schemeItems, String schemeCode, ArrayList schemeList) {
        int index = 0;

        if (schemeSpinner.getAdapter() == null) {
            // Set up the adapters if not already initialized
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, schemeItems);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            schemeSpinner.setAdapter(adapter);
        } else {
            // Get the existing adapter
            ArrayAdapter<String> adapter = (ArrayAdapter<String>) schemeSpinner.getAdapter();
        }
        int spinnerCount = schemeSpinner.getCount();
        String selectScheme = "";
        for (Iterator iterator = schemeList.iterator(); iterator.hasNext(); ) {
            SchemeInfo scheme =  (SchemeInfo) iterator.next();
            if (scheme.getSchemeId().equals(schemeCode)) {
                selectScheme = scheme.getSchemeName();
                break;
            }
        }
        for (int i = 0; i < schemeSpinner.getCount(); i++) {
            if (schemeSpinner.getItemAtPosition(i).toString().equalsIgnoreCase(selectScheme)) {
                index = i;
            }
        }


        return index;
    }


    /**
     * Builds the record, validates the spinners and stores it; a positive id from saveUploadData
     * counts as saved, and any other value shows a toast and keeps the form open.
     */
    private void saveData() {
        collectFormData();
        if(validateForm()) {
            WorkDatabaseHelper db = new WorkDatabaseHelper(this);
            long pid = db.saveUploadData(formData, this);
            if (pid > 0) {

                // An edited record passes its own id with EDITID "1"; a new record passes the id
                // just returned, with EDITID "NA".
                if(!recordId.equals("NA"))
                {
                    Intent intent = new Intent(DetailWork.this, MultiplePhotoActivity.class);
                    intent.putExtra("PID",""+recordId);
                    intent.putExtra("EDITID","1");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(DetailWork.this, MultiplePhotoActivity.class);
                    intent.putExtra("PID",""+pid);
                    intent.putExtra("EDITID","NA");
                    startActivity(intent);
                }
                // The form closes after handing over, so Back from the photo screen does not
                // return to it.
                finish();

            } else {
                Toast.makeText(getApplicationContext(), "Data Not Saved", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Builds zone labels as -Zone- followed by the names in zlist in order, so position p shows
     * zlist entry p - 1, and installs them. When editing and AppConfig.zoneCode is non-empty, it
     * selects the matching zone through findZoneIndex.
     */
    private void populateZoneSpinner(ArrayList zlist) {
        //Spinner and Adaptor
        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(DetailWork.this);
        String[] spinnerArray=new String[zlist.size()+1];
        spinnerArray[0]="-Zone-";
        int i=1;
        for (Iterator iterator = zlist.iterator(); iterator.hasNext(); ) {
            Zone zone =  (Zone) iterator.next();
            spinnerArray[i] = zone.getZoneName();
            i++;

        }
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,spinnerArray); //selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);

        if(zoneSpinner!= null) {
                zoneSpinner.setAdapter(spinnerArrayAdapter);
        }

        if(!recordId.equals("NA") && !AppConfig.zoneCode.equalsIgnoreCase(""))
            zoneSpinner.setSelection(findZoneIndex(zoneSpinner,spinnerArray,AppConfig.zoneCode,zlist));

    }

    /**
     * Same as the zone version for circles; callers pass circleList so that the circle listener's
     * position - 1 lookup lines up with these labels.
     */
    private void populateCircleSpinner(ArrayList clist) {
        //Spinner and Adaptor
        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(DetailWork.this);
        String[] spinnerArray=new String[clist.size()+1];
        spinnerArray[0]="-Circle-";
        int i=1;
        for (Iterator iterator = clist.iterator(); iterator.hasNext(); ) {
            CircleWithZone circle =  (CircleWithZone) iterator.next();
            spinnerArray[i] = circle.getCircleName();
            i++;

        }
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,spinnerArray); //selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);

        if(circleSpinner!= null) {
                circleSpinner.setAdapter(spinnerArrayAdapter);
        }

        if(!recordId.equals("NA") && !AppConfig.circleCode.equalsIgnoreCase(""))
            circleSpinner.setSelection(findCircleIndex(circleSpinner,spinnerArray,AppConfig.circleCode,clist));

    }

    /**
     * Same for divisions, preselecting by AppConfig.divisionCode only while editing.
     */
    private void populateDivisionSpinner(ArrayList dlist) {
        //Spinner and Adaptor
        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(DetailWork.this);
        String[] spinnerArray=new String[dlist.size()+1];
        spinnerArray[0]="-Division-";
        int i=1;
        for (Iterator iterator = dlist.iterator(); iterator.hasNext(); ) {
            CircleDivision division =  (CircleDivision) iterator.next();
            spinnerArray[i] = division.getDivisionName();
            i++;

        }
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,spinnerArray); //selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);

        if(divisionSpinner!= null) {
                divisionSpinner.setAdapter(spinnerArrayAdapter);

        }

        if(!recordId.equals("NA") && !AppConfig.divisionCode.equalsIgnoreCase(""))
            divisionSpinner.setSelection(findDivisionIndex(divisionSpinner,spinnerArray,AppConfig.divisionCode,dlist));

    }

    /**
     * Same for sub-schemes, but the preselection uses AppConfig.schemeCode whenever it is
     * non-empty, new record or not, so a scheme chosen earlier stays selected after a refill. An
     * empty list yields only the placeholder.
     */
    private void populateSchemeSpinner(ArrayList slist) {
        //Spinner and Adaptor
        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(DetailWork.this);
        String[] spinnerArray=new String[slist.size()+1];

        spinnerArray[0]="-Scheme-";
        int i=1;
        for (Iterator iterator = slist.iterator(); iterator.hasNext(); ) {
            SchemeInfo scheme =  (SchemeInfo) iterator.next();
            spinnerArray[i] = scheme.getSchemeName();
            i++;

        }
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,spinnerArray); //selected item will look like a spinner set from XML
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);

        if(subSchemeSpinner!= null) {
                subSchemeSpinner.setAdapter(spinnerArrayAdapter);
        }

        if(!AppConfig.schemeCode.equalsIgnoreCase(""))
            subSchemeSpinner.setSelection(findSchemeIndex(subSchemeSpinner,spinnerArray,AppConfig.schemeCode,slist));

    }


    /**
     * AsynTask Class to download Zonelist
     * */

    private class LoadZonesTask extends AsyncTask<Void, Void, ArrayList> {

        /**
         * Downloads zones in the background, stores them, fills the zone spinner from the store,
         * and then continues with circles for the current zone. onPreExecute and onPostExecute run
         * on the main thread and doInBackground runs off it, so only the callbacks touch views.
         */
        private final ProgressDialog zoneProgress = new ProgressDialog(DetailWork.this);
        private final AlertDialog zoneAlert = new AlertDialog.Builder(DetailWork.this).create();

        @Override
        protected void onPreExecute() {
            zoneProgress.setMessage("Loading Zones.\nPlease wait...");
            zoneProgress.show();
        }

        @Override
        protected ArrayList doInBackground(Void... nothing) {
            return fetchZones();
        }

        protected void onPostExecute(ArrayList zones) {
            onZonesFetched(zones);
        }

        protected ArrayList fetchZones(Void... params) {

            return MisWebService.fetchZones();

        }

        protected void onZonesFetched(ArrayList zonelist) {

            WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(DetailWork.this);

            dbHelper.saveZones(zonelist);
            if (zoneProgress != null && zoneProgress.isShowing()) {
                zoneProgress.dismiss();
            }

            // zoneList is refilled before populateZoneSpinner so the zone listener indexes the
            // same rows the labels show.
            zoneList = dbHelper.getZones();
            populateZoneSpinner(zoneList);

            // selectedZoneCode is read as it stands at this moment; on a fresh admin form it still
            // holds its starting empty value unless a zone has been picked.
            circleList = dbHelper.getCirclesByZone(selectedZoneCode);
            if (circleList.size() <= 0) {
                new LoadCirclesTask().execute();
            } else {
                populateCircleSpinner(circleList);
            }


        }

    }

    /**
     * AsynTask Class to download Circlelist
     * */

    public class LoadCirclesTask extends AsyncTask<String, Void, ArrayList> {

        private final ProgressDialog circleProgress = new ProgressDialog(DetailWork.this);
        private final AlertDialog circleAlert = new AlertDialog.Builder(DetailWork.this).create();

        @Override
        protected void onPreExecute() {
            // onCirclesFetched saves and refills only while this dialog is showing, so an outside
            // touch must not close it; the back key can still close it, and the downloaded circles
            // are then not saved.
            circleProgress.setCanceledOnTouchOutside(false);
            circleProgress.setMessage("Loading Circles.\nPlease wait...");
            circleProgress.show();
        }

        @Override
        protected ArrayList doInBackground(String... params) {
            // The string parameters are passed on, but fetchCircles does not use them.
            return fetchCircles(params);
        }

        protected void onPostExecute(ArrayList circles) {
            onCirclesFetched(circles);
        }

        protected ArrayList fetchCircles(String... params) {

            // All circles are downloaded; they are narrowed to one zone only after saving, through
            // getCirclesByZone.
            return MisWebService.fetchAllCircles();

        }

        /**
         * When the dialog is still up, saves the circles and refills the circle spinner for
         * selectedZoneCode. In every case it then fills the division level for the current zone
         * and circle, where selectedCircleCode is still "0" unless a circle was chosen or preset.
         */
        protected void onCirclesFetched(ArrayList circles) {

            WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(DetailWork.this);

            if (circleProgress.isShowing()) {
                circleProgress.dismiss();
                dbHelper.saveCircles(circles);
                circleList = dbHelper.getCirclesByZone(selectedZoneCode);
                populateCircleSpinner(circleList);
            }
            divisionList = dbHelper.getDivisionsByZoneCircle(selectedZoneCode,selectedCircleCode);
            if (divisionList.size() <= 0) {
                new LoadDivisionsTask().execute();
            } else {
                populateDivisionSpinner(divisionList);
            }

        }


    }


    /**
     * AsynTask Class to download Divisionslist
     * */

    public class LoadDivisionsTask extends AsyncTask<String, Void, ArrayList> {

        private final ProgressDialog divisionProgress = new ProgressDialog(DetailWork.this);
        private final AlertDialog divisionAlert = new AlertDialog.Builder(DetailWork.this).create();
        String family = null;
        String order = null;
        @Override
        protected void onPreExecute() {
            // As with circles, the download is used only while this dialog is showing.
            divisionProgress.setCanceledOnTouchOutside(false);
            divisionProgress.setMessage("Loading Divisions.\nPlease wait...");
            divisionProgress.show();
        }

        @Override
        protected ArrayList doInBackground(String... params) {

            return fetchDivisions(params);
        }

        protected void onPostExecute(ArrayList divisions) {
            onDivisionsFetched(divisions);
        }

        protected ArrayList fetchDivisions(String... params) {

            // All divisions are downloaded and narrowed locally by zone and circle afterwards.
            return MisWebService.fetchAllDivisions();

        }

        /**
         * Saves the divisions and refills the division spinner for the selected zone and circle
         * only if the dialog is still showing; the chain stops here until the user picks a
         * division.
         */
        protected void onDivisionsFetched(ArrayList divisions) {

            WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(DetailWork.this);

            if (divisionProgress.isShowing()) {
                divisionProgress.dismiss();
                dbHelper.saveDivisions(divisions);
                divisionList = dbHelper.getDivisionsByZoneCircle(selectedZoneCode, selectedCircleCode);
                populateDivisionSpinner(divisionList);
            }

        }

    }

    /**
     * AsynTask Class to download schemelist
     * */

    private class LoadSchemesTask extends AsyncTask<String, Void, ArrayList> {
        ProgressDialog schemeProgress = new ProgressDialog(DetailWork.this);

        @Override
        protected void onPreExecute() {
            schemeProgress.setMessage("Loading Schemes.\nPlease wait...");
            schemeProgress.show();
        }

        @Override
        protected ArrayList doInBackground(String... params) {
            return fetchSchemes(params);
        }

        protected void onPostExecute(ArrayList schemes) {
            onSchemesFetched(schemes);
        }

        protected ArrayList fetchSchemes(String... params) {
            // Unlike circles and divisions, schemes are requested for the selected zone, circle
            // and division, read from the fields on the background thread.
            return MisWebService.fetchSchemes(selectedZoneCode, selectedCircleCode, selectedDivisionCode);
        }

        protected void onSchemesFetched(ArrayList schemes) {

                if (schemeProgress != null && schemeProgress.isShowing()) {
                    schemeProgress.dismiss();
                }
                // A null result only dismisses the dialog. The sub-scheme spinner then keeps the
                // placeholder alone that the division listener put there.
                if (schemes != null) {

                    schemeItemList = schemes;
                    WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(DetailWork.this);
                    dbHelper.saveSchemes(schemes, selectedZoneCode, selectedCircleCode, selectedDivisionCode);
                    // The list is re-read from the store so that schemeItemList, which the
                    // sub-scheme listener indexes, holds the same rows in the same order as the
                    // labels built next.
                    schemeItemList = dbHelper.getSchemesByDivision(selectedZoneCode, selectedCircleCode, selectedDivisionCode);
                    populateSchemeSpinner(schemeItemList);
                }
        }
    }


    /**
     *
     * AsynTask Class to download ItemList
     */

    private class LoadItemsTask extends AsyncTask<String, Void, ArrayList> {
        ProgressDialog itemProgress = new ProgressDialog(DetailWork.this);

        @Override
        protected void onPreExecute() {
            itemProgress.setMessage("Loading ItemOfWork.\nPlease wait...");
            itemProgress.show();
        }

        @Override
        protected ArrayList doInBackground(String... params) {
            return fetchItems(params);
        }

        protected void onPostExecute(ArrayList items) {
            onItemsFetched(items);
        }

        /**
         * Items are requested with the session's zone, circle and division, the same codes the
         * item spinner filters by, together with the current schemeCode and workCode.
         */
        protected ArrayList fetchItems(String... params) {
            UserSession userSession = SessionManager.getSession(DetailWork.this);
            String zone =userSession.getZoneId();
            String circle =userSession.getCircleId();
            String division =userSession.getDivisionId();
            return MisWebService.fetchItemsOfWork(zone, circle, division, schemeCode, workCode);
        }

        /**
         * A null result only closes the dialog; an empty one shows a failure toast and leaves the
         * item spinner on its placeholder; otherwise the items are saved under the session codes,
         * scheme and work, and the spinner is rebuilt from the store.
         */
        protected void onItemsFetched(ArrayList items) {

                if (itemProgress != null && itemProgress.isShowing()) {
                    itemProgress.dismiss();
                }
                if (items != null) {

                    if(items.size() > 0) {
                        itemList = items;
                        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(DetailWork.this);

                        UserSession userSession = SessionManager.getSession(DetailWork.this);
                        String zone =userSession.getZoneId();
                        String circle =userSession.getCircleId();
                        String division =userSession.getDivisionId();
                        dbHelper.saveItemsOfWork(items,zone, circle, division, schemeCode, workCode);
                        // loadItemSpinner replaces itemList with the stored rows, so the listener
                        // reads them in the same order as the labels.
                        loadItemSpinner(userZoneCode, userCircleCode, userDivisionCode, schemeCode, workCode);

                    } else {
                        Toast.makeText(getApplicationContext(), "Downloading Fail",
                                Toast.LENGTH_LONG).show();
                    }

                }

        }

    }

    /**
     * Downloads the works of the current scheme for the user's session codes, saves them and
     * rebuilds the work spinner, using the same callback pattern as the other loaders.
     */
    private class LoadWorkNamesTask extends AsyncTask<String, Void, ArrayList> {
        ProgressDialog workNameProgress = new ProgressDialog(DetailWork.this);

        @Override
        protected void onPreExecute() {
            workNameProgress.setMessage("Loading WorkName.\nPlease wait...");
            workNameProgress.show();
        }

        @Override
        protected ArrayList doInBackground(String... params) {

            return fetchWorkNames(params);
        }

        protected void onPostExecute(ArrayList workName) {
            onWorkNamesFetched(workName);
        }

        protected ArrayList fetchWorkNames(String... params) {
            UserSession userSession = SessionManager.getSession(DetailWork.this);
            String zone =userSession.getZoneId();
            String circle =userSession.getCircleId();
            String division =userSession.getDivisionId();
            // schemeCode is read from the field at run time, so it reflects the latest scheme
            // choice.
            return MisWebService.fetchWorkNamesByScheme(zone, circle, division, schemeCode );
        }

        /**
         * A null result only closes the dialog. A non-empty one is saved under the session codes
         * and schemeCode and then read back through loadWorkSpinner.
         */
        protected void onWorkNamesFetched(ArrayList workNames) {

                if (workNameProgress != null && workNameProgress.isShowing()) {
                    workNameProgress.dismiss();
                }
                if (workNames != null) {
                    if(workNames.size()>0) {
                        workList = workNames;
                        WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(DetailWork.this);
                        UserSession userSession = SessionManager.getSession(DetailWork.this);
                        String zone =userSession.getZoneId();
                        String circle =userSession.getCircleId();
                        String division =userSession.getDivisionId();
                        dbHelper.saveWorkList(workNames, zone, circle, division, schemeCode);
                        loadWorkSpinner(userZoneCode, userCircleCode, userDivisionCode, schemeCode);

                    } else {

                        // On an empty download the work spinner is rebuilt from the store with
                        // every code set to "0", and a failure toast follows.
                        loadWorkSpinner("0", "0", "0", "0");

                        Toast.makeText(getApplicationContext(), "Downloading Fail",
                                Toast.LENGTH_LONG).show();
                    }

                }


        }

    }



}
