/*
 * Collects an inspection entry for one work. Ids arrive as intent extras, the user types estimated
 * cost, measurement and remarks, and the screen shows the current time and user. On save,
 * collectFormData builds an InspectionRecord from these values and the session, and the helper
 * stores it with saveUploadData. A positive returned id then opens MultiplePhotoActivity for that
 * record's photos. Remarks and measurement must both be filled before anything is saved.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.database.WorkDatabaseHelper;
import app.model.InspectionRecord;
import app.model.UserSession;
import galvivik.bih.nic.in.wrddrishti.R;
import session.SessionManager;

public class OthersInspectionWorksActivity extends AppCompatActivity {
    Button saveButton;
    TextView dateText;
    TextView userInfoText;
    EditText estimatedCostEdit;
    EditText measurementEdit;
    EditText remarksEdit;
    ArrayList firstList = new ArrayList();
    ArrayList secondList = new ArrayList();
    ArrayList thirdList = new ArrayList();
    ArrayList fourthList = new ArrayList();
    int statusCode = 0;
    InspectionRecord inspectionModel = new InspectionRecord();
    /**
     * "NA" marks a new inspection. Any other value is sent to MultiplePhotoActivity as the PID in
     * edit mode, in place of the saved row id.
     */
    String inspectionId = "NA";
    /**
     * Set once in onCreate, so the saved time is when the screen opened, not when Save was
     * pressed.
     */
    String dateTime = "";
    String zoneId = "";
    String circleId = "";
    String divisionId = "";
    String schemeIdAdm = "";
    String workCode = "";
    String unusedValue = "";
    String workFormId = "";
    String yearId = "";
    String schemeHeadId = "";

    /**
     * Replaces inspectionModel with a fresh record on each call, so nothing from an earlier save
     * attempt carries over. Both role branches set the same fields from the extras and the three
     * inputs. The session then supplies the role, user name and user id.
     */
    private void collectFormData() {
        UserSession session = SessionManager.getSession(getApplicationContext());
        if (session.getRole().equals("ADM") || session.getRole().equals("ZONADM") || session.getRole().equals("CIRADM") || session.getRole().equals("DEPADM") || session.getRole().equals("FLYADM")) {
            inspectionModel = new InspectionRecord();
            inspectionModel.setZoneId(zoneId);
            inspectionModel.setCircleId(circleId);
            inspectionModel.setDivisionId(divisionId);
            inspectionModel.setDateTime(dateTime);
            inspectionModel.setSchemeHeadId(schemeHeadId);
            inspectionModel.setWorkFormId(workFormId);
            inspectionModel.setYearId(yearId);
            inspectionModel.setEstimatedCost(estimatedCostEdit.getText().toString());
            inspectionModel.setMeasurement(measurementEdit.getText().toString());
            inspectionModel.setOthersSchemeHeadRemarks(remarksEdit.getText().toString());
        } else {
            inspectionModel = new InspectionRecord();
            inspectionModel.setZoneId(zoneId);
            inspectionModel.setCircleId(circleId);
            inspectionModel.setDivisionId(divisionId);
            inspectionModel.setSchemeHeadId(schemeHeadId);
            inspectionModel.setWorkFormId(workFormId);
            inspectionModel.setYearId(yearId);
            inspectionModel.setEstimatedCost(estimatedCostEdit.getText().toString());
            inspectionModel.setMeasurement(measurementEdit.getText().toString());
            inspectionModel.setOthersSchemeHeadRemarks(remarksEdit.getText().toString());
            inspectionModel.setDateTime(dateTime);
        }
        inspectionModel.setWorkCode(workCode);
        inspectionModel.setRole(SessionManager.getSession(this).getRole());
        inspectionModel.setUserName(SessionManager.getSession(this).getUserName());
        inspectionModel.setUserId(SessionManager.getSession(this).getUserId());
        inspectionModel.setInspectionId(inspectionId);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.others_inspection_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.othersToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        dateText = (TextView) findViewById(R.id.dateText);
        userInfoText = (TextView) findViewById(R.id.userInfoText);
        saveButton = (Button) findViewById(R.id.saveButton);
        estimatedCostEdit = (EditText) findViewById(R.id.estimatedCostEdit);
        measurementEdit = (EditText) findViewById(R.id.measurementEdit);
        remarksEdit = (EditText) findViewById(R.id.remarksEdit);
        UserSession session = SessionManager.getSession(getApplicationContext());
        // An absent extra makes the matching field null, and that null is passed into the record.
        zoneId = getIntent().getStringExtra("ZoneID");
        circleId = getIntent().getStringExtra("CircleID");
        divisionId = getIntent().getStringExtra("DivisionID");
        schemeIdAdm = getIntent().getStringExtra("SchemeIdADM");
        workCode = getIntent().getStringExtra("WorkCode");
        schemeHeadId = getIntent().getStringExtra("schemeHeadID");
        yearId = getIntent().getStringExtra("yearID");
        workFormId = getIntent().getStringExtra("WorkFormID");
        try {
            // The pattern gives the full month name, a two-digit day, the year and 12-hour time
            // with an AM/PM marker, in the device's default locale.
            dateTime = new SimpleDateFormat("MMMM dd, yyyy hh:mm a").format(Calendar.getInstance().getTime());
            dateText.setText(dateTime);
            // Each branch below overwrites this with the user name and designation.
            userInfoText.setText(session.getUserName() + "," + session.getRole());
            if (session.getRole().equals("ADM")) {
                userInfoText.setText(session.getUserName() + "," + session.getDesig());
            } else if (session.getRole().equals("ZONADM")) {
                userInfoText.setText(session.getUserName() + "," + session.getDesig());
            } else if (session.getRole().equals("CIRADM")) {
                userInfoText.setText(session.getUserName() + "," + session.getDesig());
            } else if (session.getRole().equals("DIVADM")) {
                userInfoText.setText(session.getUserName() + "," + session.getDesig());
            } else if (session.getRole().equals("DEPADM")) {
                userInfoText.setText(session.getUserName() + "," + session.getDesig());
            } else {
                userInfoText.setText(session.getUserName() + "," + session.getDesig());
            }
        } catch (Exception e) {
        }
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                OthersInspectionWorksActivity.this.finish();
            }
        });
        saveButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    // The model is rebuilt before validation, so it is rebuilt even when the form
                    // is rejected. Estimated cost may be left empty.
                    OthersInspectionWorksActivity.this.collectFormData();
                    // If either remarks or measurement is empty, a required-fields alert appears
                    // and nothing is saved.
                    if (remarksEdit.getText().toString().length() == 0 || measurementEdit.getText().toString().length() == 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(OthersInspectionWorksActivity.this);
                        builder.setTitle("आवश्यक सूचना  ..!!");
                        builder.setMessage("कृपया अनिवार्य फील्ड भरे!");
                        builder.show();
                    } else {
                        Intent openCamera;
                        WorkDatabaseHelper helper = new WorkDatabaseHelper(OthersInspectionWorksActivity.this);
                        // A non-positive pid means nothing was stored, and the screen stays as it
                        // is with no message.
                        long pid = helper.saveUploadData(inspectionModel, OthersInspectionWorksActivity.this);
                        if (pid > 0) {
                            if (!inspectionId.equals("NA")) {
                                // Edit mode: MultiplePhotoActivity loads the photos stored under
                                // the existing inspection id.
                                openCamera = new Intent(OthersInspectionWorksActivity.this, MultiplePhotoActivity.class);
                                openCamera.putExtra("PID", "" + inspectionId);
                                openCamera.putExtra("EDITID", "1");
                                OthersInspectionWorksActivity.this.startActivity(openCamera);
                            } else {
                                // New entry: the saved row id becomes the photo screen's PID, and
                                // EDITID "NA" skips loading, so all slots start empty. This screen
                                // is not finished, so Back returns here.
                                openCamera = new Intent(OthersInspectionWorksActivity.this, MultiplePhotoActivity.class);
                                openCamera.putExtra("PID", "" + pid);
                                openCamera.putExtra("EDITID", "NA");
                                OthersInspectionWorksActivity.this.startActivity(openCamera);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }
        });
    }
}
