/*
 * Shows an inspection form for one work item, turns each answer into a short code, and saves the
 * set as one local record before opening the photo screen with its id. onCreate binds widgets,
 * reads identifiers from the launching Intent and, when last_insp_data is "1", starts
 * LoadWorkTask, whose result populateForm writes back into widgets and code fields. Spinner, radio
 * and date listeners keep the code fields current and show or hide detail panels. On submit the
 * handler reads checkboxes and radio groups, calls buildInspectionData to copy every code into a
 * fresh InspectionRecord, validates, then saves through WorkDatabaseHelper.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.database.MisWebService;
import app.database.WorkDatabaseHelper;
import res.LayoutIds;
import res.ViewIds;
import app.model.InspectionRecord;
import app.model.UserSession;
import app.model.WorkDetailsNew;
import util.DatePickerFragment;
import session.SessionManager;

/**
 * Holds three kinds of state: widgets bound once in onCreate, string code fields holding each
 * answer in the form the record stores, and identifiers from the Intent that go into every record.
 * Widget fields stay null until onCreate has run its findViewById calls, so nothing may touch them
 * earlier.
 */
public class InspectionWorkActivity extends AppCompatActivity {


    /**
     * Shows the timestamp captured once in onCreate, which is also the submit time stored in the
     * record.
     */
    TextView dateTimeLabel;
    TextView statusLabel;

    EditText countField;
    EditText noteTwoField;
    EditText remarkField;

    /**
     * Each of these eight spinners has a placeholder at position 0 and three answers after it; its
     * listener writes the matching Value field as "1", "0" or "2" and shows or hides one detail
     * panel.
     */
    Spinner spinnerTen;
    Spinner spinnerNine;
    Spinner spinnerEight;
    Spinner spinnerSeven;
    Spinner spinnerSix;
    Spinner spinnerFour;
    Spinner spinnerThree;
    Spinner spinnerFive;

    /**
     * Created in the instance initializer blocks at the end of the class, which run during
     * construction, so they already exist when onCreate's click listeners hand them to the
     * pickers.
     */
    DatePickerDialog.OnDateSetListener dateOneListener;
    DatePickerDialog.OnDateSetListener dateTwoListener;
    DatePickerDialog.OnDateSetListener dateThreeListener;
    DatePickerDialog.OnDateSetListener dateFourListener;
    /**
     * Display the picked day unpadded as d-M-yyyy, or the stored string when refilled from a
     * loaded record; validation reads the matching date Value fields, not these labels.
     */
    TextView dateLabelOne;
    TextView dateLabelTwo;
    TextView dateLabelThree;
    TextView dateLabelFour;

    /**
     * Read only when submit is pressed, through getCheckedRadioButtonId; no change listener is set
     * on the groups, so their codes are stale between presses.
     */
    RadioGroup groupOne;
    RadioGroup groupThree;
    RadioGroup groupFour;
    RadioGroup groupTwo;
    RadioGroup groupFive;

    /**
     * Assigned at the end of onCreate; the submit handler creates its own local helper instead of
     * reading this field.
     */
    WorkDatabaseHelper inspectionDao;
    /**
     * panelSectionAContainer is shown by yesRadioOne and panelSectionA by yesRadioTwo; the
     * matching no and other buttons hide them again.
     */
    LinearLayout panelSectionA;
    LinearLayout panelSectionAContainer;

    /**
     * Checkbox codes, "1" for checked and "0" otherwise; empty until the first submit press or a
     * loaded record fills them.
     */
    String checkOneValue = "", checkTwoValue = "", checkThreeValue = "", checkFourValue = "", checkFiveValue = "",
            checkSixValue = "", checkSevenValue = "";
    /**
     * Defaults decide validation: "NA" marks inspectionValue and yesNoValue as unanswered, while
     * stage and satisfaction start at "0". The date strings stay empty until a picker or a loaded
     * record fills them, and an empty date counts as missing.
     */
    String dateTwoValue = "", dateThreeValue = "", dateFourValue = "", dateOneValue = "", inspectionValue = "NA",
            stageValue = "0", satisfactionValue = "0", unusedFlag = "0",
            yesNoValue = "NA", editRecordId = "NA";

    /**
     * Radio codes: "NA" when no button is checked, else "1", "0" or "2". The names do not follow
     * the groups one to one: on submit groupTwo fills groupFourValue, groupThree fills
     * groupTwoValue and groupFour fills groupThreeValue.
     */
    String groupOneValue = "NA";
    String groupTwoValue = "NA";
    String groupThreeValue = "NA";
    String groupFourValue = "NA";
    String groupFiveValue = "NA";

    /**
     * Spinner codes, "NA" while the placeholder is selected, then "1", "0" or "2" from the chosen
     * label.
     */
    String spinnerThreeValue = "NA";
    String spinnerFourValue = "NA";
    String spinnerFiveValue = "NA";
    String spinnerSixValue = "NA";
    String spinnerSevenValue = "NA";
    String spinnerEightValue = "NA";
    String spinnerNineValue = "NA";
    String spinnerTenValue = "NA";

    /**
     * Captured once in onCreate and never refreshed, so a record saved minutes later still carries
     * the moment the form opened.
     */
    String submitTimeValue = "";
    /**
     * Filled from Intent extras in onCreate; getStringExtra gives null for a missing key and that
     * null is copied into the record unchanged.
     */
    String zoneIdValue = "";
    String circleIdValue = "";
    String divisionIdValue = "";
    String schemeIdValue = "";
    String workCodeValue = "";
    String unusedValue = "";
    String workFormIdValue = "";
    String yearIdValue = "";
    String schemeHeadIdValue = "";
    /**
     * Only the exact string "1" starts the load of earlier answers; any other value leaves the
     * form at its defaults.
     */
    String lastInspectionDataValue = "";
    LinearLayout panelSectionB;
    LinearLayout panelSectionC;
    LinearLayout panelSectionD;
    LinearLayout panelSectionE;
    LinearLayout panelSectionF;
    LinearLayout panelSectionG;
    LinearLayout panelSectionH;
    LinearLayout panelSectionI;
    /**
     * yesNoSpinner controls whether extraLabel and stageSpinner are visible; the stage prompt only
     * appears after its first listed answer.
     */
    Spinner yesNoSpinner;
    TextView extraLabel;
    Spinner stageSpinner;
    Spinner inspectionSpinner;
    Spinner satisfactionSpinner;
    TextView userLabel;
    /**
     * Starts as an empty record and is replaced by a new object on each buildInspectionData call,
     * so nothing from an earlier press carries over.
     */
    InspectionRecord inspectionData = new InspectionRecord();
    /**
     * Hold the button found for each group on the latest submit press, or null when that group had
     * nothing checked.
     */
    RadioButton groupOneChoice;
    RadioButton groupTwoChoice;
    RadioButton groupThreeChoice;
    RadioButton groupFourChoice;
    RadioButton groupFiveChoice;
    /**
     * Checked by populateForm to show a loaded code; the yes, no and other buttons among them also
     * carry click listeners that toggle panels.
     */
    RadioButton yesRadioOne;
    RadioButton noRadioOne;
    RadioButton yesRadioTwo;
    RadioButton noRadioTwo;
    RadioButton passRadioOne;
    RadioButton otherRadioOne;
    RadioButton otherRadioTwo;
    RadioButton okRadio;
    RadioButton notOkRadio;
    RadioButton otherStatusRadio;
    EditText ownerField;
    EditText heightField;
    EditText weightField;
    EditText totalField;
    EditText depthField;
    EditText quantityField;
    EditText widthField;
    EditText lengthField;
    EditText addressField;
    EditText detailField;
    EditText noteField;
    Button submitButton;
    /**
     * Read on each submit press into checkOneValue through checkSevenValue as "1" or "0".
     */
    CheckBox checkOne;
    CheckBox checkTwo;
    CheckBox checkThree;
    CheckBox checkFour;
    CheckBox checkFive;
    CheckBox checkSix;
    CheckBox checkSeven;
    /**
     * Open the date pickers; their pairing with listeners is crossed, so see each click listener
     * in onCreate for which date it sets.
     */
    ImageView pickDateButtonOne;
    ImageView pickDateButtonTwo;
    ImageView pickDateButtonThree;
    ImageView pickDateButtonFour;
    RadioButton passRadioTwo;
    RadioButton passRadioThree;
    RadioButton stateRadioOne;
    RadioButton stateRadioTwo;
    RadioButton stateRadioThree;

    /**
     * Builds the screen, reads the work identifiers, optionally starts loading earlier answers,
     * and wires every listener; all findViewById calls must finish before the load task or any
     * listener writes into widgets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_inspection_work);
        // The toolbar replaces the action bar; its back arrow is made visible here and handled by
        // the listener below.
        final Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // Showing the back button in action bar
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the form without saving; unsaved answers are lost.
                finish();
            }
        });

        // Binds every widget once; the listeners, populateForm and buildInspectionData all use
        // these fields and would throw on null if run before this block.
        panelSectionB = (LinearLayout) findViewById(ViewIds.panel_section_b);
        panelSectionD = (LinearLayout) findViewById(ViewIds.panel_section_d);
        panelSectionE = (LinearLayout) findViewById(ViewIds.panel_section_e);
        panelSectionF = (LinearLayout) findViewById(ViewIds.panel_section_f);
        panelSectionG = (LinearLayout) findViewById(ViewIds.panel_section_g);
        panelSectionH = (LinearLayout) findViewById(ViewIds.panel_section_h);
        panelSectionI = (LinearLayout) findViewById(ViewIds.panel_section_i);
        panelSectionC = (LinearLayout) findViewById(ViewIds.panel_section_c);
        countField = (EditText) findViewById(ViewIds.count_field);
        noteTwoField = (EditText) findViewById(ViewIds.note_two_field);
        detailField = (EditText) findViewById(ViewIds.detail_field);
        addressField = (EditText) findViewById(ViewIds.address_field);
        quantityField = (EditText) findViewById(ViewIds.quantity_field);
        lengthField = (EditText) findViewById(ViewIds.length_field);
        widthField = (EditText) findViewById(ViewIds.width_field);
        depthField = (EditText) findViewById(ViewIds.depth_field);
        heightField = (EditText) findViewById(ViewIds.height_field);
        weightField = (EditText) findViewById(ViewIds.weight_field);
        totalField = (EditText) findViewById(ViewIds.total_field);
        spinnerTen = (Spinner) findViewById(ViewIds.spinner_ten);
        spinnerNine = (Spinner) findViewById(ViewIds.spinner_nine);
        spinnerEight = (Spinner) findViewById(ViewIds.spinner_eight);
        spinnerSeven = (Spinner) findViewById(ViewIds.spinner_seven);
        spinnerSix = (Spinner) findViewById(ViewIds.spinner_six);
        spinnerFour = (Spinner) findViewById(ViewIds.spinner_four);
        spinnerThree = (Spinner) findViewById(ViewIds.spinner_three);
        spinnerFive = (Spinner) findViewById(ViewIds.spinner_five);
        satisfactionSpinner = (Spinner) findViewById(ViewIds.satisfaction_spinner);
        inspectionSpinner = (Spinner) findViewById(ViewIds.inspection_spinner);
        yesNoSpinner = (Spinner) findViewById(ViewIds.yes_no_spinner);
        stageSpinner = (Spinner) findViewById(ViewIds.stage_spinner);
        groupOne = (RadioGroup) findViewById(ViewIds.group_one);
        groupThree = (RadioGroup) findViewById(ViewIds.group_three);
        groupFour = (RadioGroup) findViewById(ViewIds.group_four);
        groupTwo = (RadioGroup) findViewById(ViewIds.group_two);
        groupFive = (RadioGroup) findViewById(ViewIds.group_five);
        yesRadioOne = (RadioButton) findViewById(ViewIds.yes_radio_one);
        noRadioOne = (RadioButton) findViewById(ViewIds.no_radio_one);
        yesRadioTwo = (RadioButton) findViewById(ViewIds.yes_radio_two);
        noRadioTwo = (RadioButton) findViewById(ViewIds.no_radio_two);
        otherRadioTwo = (RadioButton) findViewById(ViewIds.other_radio_two);
        otherRadioOne = (RadioButton) findViewById(ViewIds.other_radio_one);
        okRadio = (RadioButton) findViewById(ViewIds.ok_radio);
        notOkRadio = (RadioButton) findViewById(ViewIds.not_ok_radio);
        otherStatusRadio = (RadioButton) findViewById(ViewIds.other_status_radio);
        passRadioOne = (RadioButton) findViewById(ViewIds.pass_radio_one);
        passRadioTwo = (RadioButton) findViewById(ViewIds.pass_radio_two);
        passRadioThree = (RadioButton) findViewById(ViewIds.pass_radio_three);
        stateRadioOne = (RadioButton) findViewById(ViewIds.state_radio_one);
        stateRadioTwo = (RadioButton) findViewById(ViewIds.state_radio_two);
        stateRadioThree = (RadioButton) findViewById(ViewIds.state_radio_three);
        submitButton = (Button) findViewById(ViewIds.submit_button);
        noteField = (EditText) findViewById(ViewIds.note_field);
        ownerField = (EditText) findViewById(ViewIds.owner_field);
        remarkField = (EditText) findViewById(ViewIds.remark_field);
        panelSectionAContainer = (LinearLayout) findViewById(ViewIds.panel_section_a_container);
        panelSectionA = (LinearLayout) findViewById(ViewIds.panel_section_a);
        dateTimeLabel = (TextView) findViewById(ViewIds.date_time_label);
        userLabel = (TextView) findViewById(ViewIds.user_label);
        dateLabelOne = (TextView) findViewById(ViewIds.date_label_one);
        statusLabel = (TextView) findViewById(ViewIds.status_label);
        dateLabelTwo = (TextView) findViewById(ViewIds.date_label_two);
        dateLabelThree = (TextView) findViewById(ViewIds.date_label_three);
        dateLabelFour = (TextView) findViewById(ViewIds.date_label_four);
        extraLabel = (TextView) findViewById(ViewIds.extra_label);
        checkOne = (CheckBox) findViewById(ViewIds.check_one);
        checkTwo = (CheckBox) findViewById(ViewIds.check_two);
        checkThree = (CheckBox) findViewById(ViewIds.check_three);
        checkFour = (CheckBox) findViewById(ViewIds.check_four);
        checkFive = (CheckBox) findViewById(ViewIds.check_five);
        checkSix = (CheckBox) findViewById(ViewIds.check_six);
        checkSeven = (CheckBox) findViewById(ViewIds.check_seven);
        pickDateButtonOne = (ImageView) findViewById(ViewIds.pick_date_button_one);
        pickDateButtonTwo = (ImageView) findViewById(ViewIds.pick_date_button_two);
        pickDateButtonThree = (ImageView) findViewById(ViewIds.pick_date_button_three);
        pickDateButtonFour = (ImageView) findViewById(ViewIds.pick_date_button_four);
        // The stage prompt starts hidden and only the yesNoSpinner listener or populateForm makes
        // it visible.
        extraLabel.setVisibility(View.GONE);
        stageSpinner.setVisibility(View.GONE);

        // Session gives the user name, role and designation shown below.
        UserSession userSession = SessionManager.getSession(getApplicationContext());
        // The work's location, scheme, year and form identifiers come from the launching Intent
        // and are copied into every record built from this form.
        zoneIdValue = getIntent().getStringExtra("ZoneID");
        circleIdValue = getIntent().getStringExtra("CircleID");
        divisionIdValue = getIntent().getStringExtra("DivisionID");
        schemeIdValue = getIntent().getStringExtra("SchemeIdADM");
        workCodeValue = getIntent().getStringExtra("WorkCode");
        schemeHeadIdValue = getIntent().getStringExtra("schemeHeadID");
        yearIdValue = getIntent().getStringExtra("yearID");
        workFormIdValue = getIntent().getStringExtra("WorkFormID");
        lastInspectionDataValue = getIntent().getStringExtra("last_insp_data");

        try {
            // If the last_insp_data extra is missing, equals on null throws, and the empty catch
            // skips the rest of this block, leaving the timestamp empty and both labels unset.
            if (lastInspectionDataValue.equals("1")) {

                // start async task to load existing data for this work

                LoadWorkTask loadWorkTask = new LoadWorkTask();
                // AsyncTask runs onPreExecute on this thread before execute returns, then fetches
                // in the background; results land after onCreate has finished and overwrite
                // whatever the user has entered by then.
                loadWorkTask.execute();

            }

            // Pattern gives a full month name, two-digit day, four-digit year and 12-hour time
            // with AM or PM, using the device's default locale.
            submitTimeValue = new SimpleDateFormat("MMMM dd, yyyy hh:mm a").format(Calendar.getInstance().getTime());
            dateTimeLabel.setText(submitTimeValue);
            // Shows name and role first, but every branch below replaces it with name and
            // designation.
            userLabel.setText(userSession.getUserName() + "," + userSession.getRole());

            // Each role branch and the final else set the same text, so the displayed label is
            // name plus designation for any role.
            if (userSession.getRole().equals("ADM")) {
                userLabel.setText(userSession.getUserName() + "," + userSession.getDesig());
            } else if (userSession.getRole().equals("ZONADM")) {
                userLabel.setText(userSession.getUserName() + "," + userSession.getDesig());
            } else if (userSession.getRole().equals("CIRADM")) {
                userLabel.setText(userSession.getUserName() + "," + userSession.getDesig());
            } else if (userSession.getRole().equals("DIVADM")) {
                userLabel.setText(userSession.getUserName() + "," + userSession.getDesig());
            } else if (userSession.getRole().equals("DEPADM")) {
                userLabel.setText(userSession.getUserName() + "," + userSession.getDesig());
            } else {
                userLabel.setText(userSession.getUserName() + "," + userSession.getDesig());

            }


        } catch (Exception e) {

        }

        pickDateButtonOne.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // This button opens the picker wired to dateTwoListener, which fills dateLabelTwo
                // and dateTwoValue.
                showDateTwoPicker();
            }
        });

        // Maps the chosen label to a code: the first Hindi label gives "1", the second "0", and
        // any other non-placeholder entry "2".
        inspectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item
                if ((position != 0)) {
                    // Trimmed before comparison, so stray spaces around the adapter's labels still
                    // match.
                    inspectionValue = parent.getItemAtPosition(position).toString().trim();
                    if (inspectionValue.equals("लैब स्थल पर अवस्थित है"))
                        inspectionValue = "1";
                    else if (inspectionValue.equals("लैब स्थल पर अवस्थित नहीं है"))
                        inspectionValue = "0";
                    else
                        inspectionValue = "2";

                } else {
                    // Placeholder selected: "NA" is stored, and validation rejects this spinner by
                    // its position anyway.
                    inspectionValue = "NA";

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
                // Also hides the stage prompt, even though this spinner does not show it
                // elsewhere.
                inspectionValue = "NA";
                extraLabel.setVisibility(View.GONE);
                stageSpinner.setVisibility(View.GONE);
            }

        });

        // Maps the four answers after the placeholder to "1" through "4"; the last branch catches
        // any label that matches none of the first three.
        satisfactionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if ((position != 0)) {
                    satisfactionValue = parent.getItemAtPosition(position).toString().trim();
                    if (satisfactionValue.equals("संतोषजनक"))
                        satisfactionValue = "1";
                    else if (satisfactionValue.equals("असंतोषजनक"))
                        satisfactionValue = "2";
                    else if (satisfactionValue.equals("गति लाने की आवश्यकता"))
                        satisfactionValue = "3";
                    else
                        satisfactionValue = "4";

                } else {
                    // Placeholder gives "0" rather than "NA"; validation still blocks it by
                    // checking the spinner's position.
                    satisfactionValue = "0";

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
                satisfactionValue = "0";
                extraLabel.setVisibility(View.GONE);
                stageSpinner.setVisibility(View.GONE);
            }

        });

        // Stage codes "1" to "4" follow the same label matching; this spinner is not part of the
        // mandatory test, so "0" can be saved even while it is visible.
        stageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if ((position != 0)) {
                    stageValue = parent.getItemAtPosition(position).toString().trim();
                    if (stageValue.equals("जाँच प्रतिवेदन प्राप्त"))
                        stageValue = "1";
                    else if (stageValue.equals("जाँच प्रतिवेदन अप्राप्त"))
                        stageValue = "2";
                    else if (stageValue.equals("जाँच दल द्वारा स्थल सैम्पल संग्रह नही किया गया"))
                        stageValue = "3";
                    else
                        stageValue = "4";

                } else {
                    stageValue = "0";

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
                stageValue = "0";
                extraLabel.setVisibility(View.GONE);
                stageSpinner.setVisibility(View.GONE);
            }

        });


        // Only the first listed label shows the stage prompt. Returning to the placeholder hides
        // the prompt and resets yesNoValue to "NA", so the mandatory check sees it unanswered.
        yesNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item
                if ((position != 0)) {
                    // The label is compared untrimmed here, unlike the inspection and satisfaction
                    // spinners.
                    yesNoValue = parent.getItemAtPosition(position).toString();

                    if (yesNoValue.equals("हाँ")) {
                        yesNoValue = "1";
                        extraLabel.setVisibility(View.VISIBLE);
                        stageSpinner.setVisibility(View.VISIBLE);
                    } else if (yesNoValue.equals("नही")) {
                        yesNoValue = "0";
                        extraLabel.setVisibility(View.GONE);
                        stageSpinner.setVisibility(View.GONE);
                    } else {
                        yesNoValue = "2";
                        extraLabel.setVisibility(View.GONE);
                        stageSpinner.setVisibility(View.GONE);

                    }

                } else {
                    yesNoValue = "NA";
                    extraLabel.setVisibility(View.GONE);
                    stageSpinner.setVisibility(View.GONE);
                }

            }

            // Hides the stage prompt but leaves yesNoValue at whatever it held before.
            public void onNothingSelected(AdapterView<?> arg0) {
                extraLabel.setVisibility(View.GONE);
                stageSpinner.setVisibility(View.GONE);
            }

        });

        // spinnerFive drives panelSectionB; only the first label shows it.
        spinnerFive.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item

                if ((position != 0)) {
                    spinnerFiveValue = parent.getItemAtPosition(position).toString();

                    if (spinnerFiveValue.equals("हाँ")) {
                        spinnerFiveValue = "1";
                        panelSectionB.setVisibility(View.VISIBLE);
                    } else if (spinnerFiveValue.equals("नही")) {
                        spinnerFiveValue = "0";
                        panelSectionB.setVisibility(View.GONE);
                    } else {
                        spinnerFiveValue = "2";
                        panelSectionB.setVisibility(View.GONE);
                    }

                } else {
                    // Placeholder resets the code to "NA" but leaves panelSectionB as it was, so a
                    // previously shown panel stays on screen.
                    spinnerFiveValue = "NA";

                }

            }

            // No action; the code keeps its last value.
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        // spinnerThree drives panelSectionD in the same way: first label "1" and shown, second "0"
        // and hidden, any other "2" and hidden.
        spinnerThree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item

                if ((position != 0)) {
                    spinnerThreeValue = parent.getItemAtPosition(position).toString();
                    if (spinnerThreeValue.equals("हाँ")) {
                        spinnerThreeValue = "1";
                        panelSectionD.setVisibility(View.VISIBLE);
                    } else if (spinnerThreeValue.equals("नही")) {
                        spinnerThreeValue = "0";
                        panelSectionD.setVisibility(View.GONE);
                    } else {
                        spinnerThreeValue = "2";
                        panelSectionD.setVisibility(View.GONE);
                    }

                } else {
                    spinnerThreeValue = "NA";

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        // spinnerFour drives panelSectionE with the same three codes.
        spinnerFour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item

                if ((position != 0)) {
                    spinnerFourValue = parent.getItemAtPosition(position).toString();

                    if (spinnerFourValue.equals("हाँ")) {
                        spinnerFourValue = "1";
                        panelSectionE.setVisibility(View.VISIBLE);
                    } else if (spinnerFourValue.equals("नही")) {
                        spinnerFourValue = "0";
                        panelSectionE.setVisibility(View.GONE);
                    } else {
                        spinnerFourValue = "2";
                        panelSectionE.setVisibility(View.GONE);
                    }

                } else {
                    spinnerFourValue = "NA";

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        // spinnerSix drives panelSectionF with the same three codes.
        spinnerSix.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if ((position != 0)) {
                    spinnerSixValue = parent.getItemAtPosition(position).toString();
                    if (spinnerSixValue.equals("हाँ")) {
                        spinnerSixValue = "1";
                        panelSectionF.setVisibility(View.VISIBLE);
                    } else if (spinnerSixValue.equals("नही")) {
                        spinnerSixValue = "0";
                        panelSectionF.setVisibility(View.GONE);
                    } else {
                        spinnerSixValue = "2";
                        panelSectionF.setVisibility(View.GONE);
                    }
                } else {
                    spinnerSixValue = "NA";

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        // spinnerSeven drives panelSectionG with the same three codes.
        spinnerSeven.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item

                if ((position != 0)) {
                    spinnerSevenValue = parent.getItemAtPosition(position).toString();

                    if (spinnerSevenValue.equals("हाँ")) {
                        spinnerSevenValue = "1";
                        panelSectionG.setVisibility(View.VISIBLE);
                    } else if (spinnerSevenValue.equals("नही")) {
                        spinnerSevenValue = "0";
                        panelSectionG.setVisibility(View.GONE);
                    } else {
                        spinnerSevenValue = "2";
                        panelSectionG.setVisibility(View.GONE);
                    }

                } else {
                    spinnerSevenValue = "NA";

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        // spinnerEight drives panelSectionH with the same three codes.
        spinnerEight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item

                if ((position != 0)) {
                    spinnerEightValue = parent.getItemAtPosition(position).toString();

                    if (spinnerEightValue.equals("हाँ")) {
                        spinnerEightValue = "1";
                        panelSectionH.setVisibility(View.VISIBLE);
                    } else if (spinnerEightValue.equals("नही")) {
                        spinnerEightValue = "0";
                        panelSectionH.setVisibility(View.GONE);
                    } else {
                        spinnerEightValue = "2";
                        panelSectionH.setVisibility(View.GONE);
                    }

                } else {
                    spinnerEightValue = "NA";

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        // spinnerNine drives panelSectionI with the same three codes.
        spinnerNine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item

                if ((position != 0)) {
                    spinnerNineValue = parent.getItemAtPosition(position).toString();
                    if (spinnerNineValue.equals("हाँ")) {
                        spinnerNineValue = "1";
                        panelSectionI.setVisibility(View.VISIBLE);
                    } else if (spinnerNineValue.equals("नही")) {
                        spinnerNineValue = "0";
                        panelSectionI.setVisibility(View.GONE);
                    } else {
                        spinnerNineValue = "2";
                        panelSectionI.setVisibility(View.GONE);
                    }

                } else {
                    spinnerNineValue = "NA";

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        // spinnerTen drives panelSectionC with the same three codes.
        spinnerTen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On selecting a spinner item

                if ((position != 0)) {
                    spinnerTenValue = parent.getItemAtPosition(position).toString();
                    if (spinnerTenValue.equals("हाँ")) {
                        spinnerTenValue = "1";
                        panelSectionC.setVisibility(View.VISIBLE);
                    } else if (spinnerTenValue.equals("नही")) {
                        spinnerTenValue = "0";
                        panelSectionC.setVisibility(View.GONE);
                    } else {
                        spinnerTenValue = "2";
                        panelSectionC.setVisibility(View.GONE);
                    }

                } else {
                    spinnerTenValue = "NA";

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        pickDateButtonFour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Button four opens the picker that fills dateLabelFour and dateFourValue.
                showDateFourPicker();
            }
        });


        pickDateButtonThree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Button three opens the picker that fills dateLabelOne and dateOneValue.
                showDateOnePicker();
            }
        });

        pickDateButtonTwo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Button two opens the picker that fills dateLabelThree and dateThreeValue.
                showDateThreePicker();
            }
        });

        yesRadioOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows the block holding owner, address and the first and fourth dates, which
                // become mandatory when groupOneValue is "1".
                panelSectionAContainer.setVisibility(View.VISIBLE);
            }
        });

        yesRadioTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows the block holding remark, detail and the second and third dates, which
                // become mandatory when groupFourValue is "1".
                panelSectionA.setVisibility(View.VISIBLE);
            }
        });

        noRadioTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hiding does not clear the fields inside, so text entered earlier is still copied
                // into the record on submit.
                panelSectionA.setVisibility(View.GONE);
            }
        });

        otherRadioTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same as the no button: hides panelSectionA and leaves its fields untouched.
                panelSectionA.setVisibility(View.GONE);
            }
        });

        noRadioOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the container without clearing owner, address or the dates already picked.
                panelSectionAContainer.setVisibility(View.GONE);
            }
        });

        otherRadioOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same as the no button for the first group.
                panelSectionAContainer.setVisibility(View.GONE);
            }
        });

        // Runs the whole save path on each press: read inputs into codes, build the record,
        // validate in three tiers, then either alert or save and move to the photo screen.
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Stays null unless a validation branch fills it; the saving branch returns before
                // it is used.
                AlertDialog.Builder alertDialog = null;

                try {

                    // Re-read on every press, so unchecking a box after a load is reflected in the
                    // record.
                    if (checkOne.isChecked()) {
                        checkOneValue = "1";

                    } else {
                        checkOneValue = "0";
                    }

                    if (checkTwo.isChecked()) {
                        checkTwoValue = "1";

                    } else {
                        checkTwoValue = "0";
                    }

                    if (checkThree.isChecked()) {
                        checkThreeValue = "1";

                    } else {
                        checkThreeValue = "0";
                    }

                    if (checkFour.isChecked()) {
                        checkFourValue = "1";

                    } else {
                        checkFourValue = "0";
                    }

                    if (checkFive.isChecked()) {
                        checkFiveValue = "1";

                    } else {
                        checkFiveValue = "0";
                    }

                    if (checkSix.isChecked()) {
                        checkSixValue = "1";

                    } else {
                        checkSixValue = "0";
                    }

                    if (checkSeven.isChecked()) {
                        checkSevenValue = "1";

                    } else {
                        checkSevenValue = "0";
                    }

                    // getCheckedRadioButtonId returns -1 when no button in the group is checked,
                    // and findViewById(-1) yields null. Such a group keeps the code "NA", which the
                    // mandatory check below turns into the alert. The same applies to every group
                    // read below.
                    int selectedOneId = groupOne.getCheckedRadioButtonId();
                    // Looks the id up in the activity's whole view tree, not only inside the
                    // group.
                    groupOneChoice = (RadioButton) findViewById(selectedOneId);
                    groupOneValue = groupOneChoice == null ? "NA" : groupOneChoice.getText().toString().trim();
                    // The first label gives "1", the second "0", and any other checked button "2";
                    // for example a checked third button whose text matches neither gives "2".
                    if (groupOneValue.equals("स्वीकृत")) {
                        groupOneValue = "1";

                    } else if (groupOneValue.equals("अस्वीकृत")) {
                        groupOneValue = "0";
                    } else if (groupOneChoice != null) {
                        groupOneValue = "2";
                    }
                    // The checked button of groupTwo is stored in groupFourValue, which gates the
                    // remark, detail and second and third date checks below.
                    int selectedTwoId = groupTwo.getCheckedRadioButtonId();
                    groupTwoChoice = (RadioButton) findViewById(selectedTwoId);
                    groupFourValue = groupTwoChoice == null ? "NA" : groupTwoChoice.getText().toString().trim();
                    if (groupFourValue.equals("स्वीकृत")) {
                        groupFourValue = "1";

                    } else if (groupFourValue.equals("अस्वीकृत")) {
                        groupFourValue = "0";
                    } else if (groupTwoChoice != null) {
                        groupFourValue = "2";
                    }

                    // groupThree's answer lands in groupTwoValue, using the pair of labels shared
                    // by the last three groups.
                    int selectedThirdId = groupThree.getCheckedRadioButtonId();
                    groupThreeChoice = (RadioButton) findViewById(selectedThirdId);
                    groupTwoValue = groupThreeChoice == null ? "NA" : groupThreeChoice.getText().toString().trim();
                    if (groupTwoValue.equals("पर्याप्त")) {
                        groupTwoValue = "1";

                    } else if (groupTwoValue.equals("अपर्याप्त")) {
                        groupTwoValue = "0";
                    } else if (groupThreeChoice != null) {
                        groupTwoValue = "2";
                    }


                    // groupFour's answer lands in groupThreeValue with the same label pair.
                    int selectedFourId = groupFour.getCheckedRadioButtonId();
                    groupFourChoice = (RadioButton) findViewById(selectedFourId);
                    groupThreeValue = groupFourChoice == null ? "NA" : groupFourChoice.getText().toString().trim();
                    if (groupThreeValue.equals("पर्याप्त")) {
                        groupThreeValue = "1";

                    } else if (groupThreeValue.equals("अपर्याप्त")) {
                        groupThreeValue = "0";
                    } else if (groupFourChoice != null) {
                        groupThreeValue = "2";
                    }


                    // groupFiveValue is copied into the record but is not part of the mandatory
                    // test.
                    int selectedFiveId = groupFive.getCheckedRadioButtonId();
                    groupFiveChoice = (RadioButton) findViewById(selectedFiveId);
                    groupFiveValue = groupFiveChoice == null ? "NA" : groupFiveChoice.getText().toString().trim();
                    if (groupFiveValue.equals("पर्याप्त")) {
                        groupFiveValue = "1";

                    } else if (groupFiveValue.equals("अपर्याप्त")) {
                        groupFiveValue = "0";
                    } else if (groupFiveChoice != null) {
                        groupFiveValue = "2";
                    }


                    // The record is built before validation so it reflects this press; it is only
                    // stored if every check below passes.
                    buildInspectionData();

                    // First tier: any of the four group codes still "NA", yesNoValue "NA", any
                    // required spinner on its placeholder, or an empty note blocks saving. The
                    // note check uses raw length, so a note of spaces passes.
                    if ((groupOneValue.equals("NA")) || (groupTwoValue.equals("NA")) || (groupThreeValue.equals("NA"))
                            || (groupFourValue.equals("NA")) || (yesNoValue.equals("NA")) || (satisfactionSpinner.getSelectedItemPosition() == 0)
                            || (spinnerFive.getSelectedItemPosition() == 0) || (inspectionSpinner.getSelectedItemPosition() == 0)
                            || (spinnerThree.getSelectedItemPosition() == 0) || (spinnerFour.getSelectedItemPosition() == 0)
                            || (spinnerSix.getSelectedItemPosition() == 0) || (spinnerSeven.getSelectedItemPosition() == 0)
                            || (spinnerEight.getSelectedItemPosition() == 0) || (spinnerNine.getSelectedItemPosition() == 0)
                            || (spinnerTen.getSelectedItemPosition() == 0) || (noteField.getText().toString().length() == 0)) {

                        alertDialog = new AlertDialog.Builder(InspectionWorkActivity.this);
                        alertDialog.setTitle("आवश्यक सूचना  ..!!");
                        alertDialog.setMessage("कृपया अनिवार्य फील्ड चुनें!");

                    } else if ((groupOneValue.equals("1") && ownerField.getText().toString().length() == 0) ||
                            (groupOneValue.equals("1") && addressField.getText().toString().length() == 0) ||
                            (groupOneValue.equals("1") && (dateOneValue.equals(""))) ||
                            (groupOneValue.equals("1") && (dateFourValue.equals("")))) {

                        // Second tier, only when groupOneValue is "1": owner or address empty, or
                        // either the first or fourth date never picked, gives this alert.
                        alertDialog = new AlertDialog.Builder(InspectionWorkActivity.this);
                        alertDialog.setTitle("आवश्यक सूचना  ..!!");
                        alertDialog.setMessage("कृपया अनिवार्य फील्ड भरे!");
                    } else if ((groupFourValue.equals("1") && remarkField.getText().toString().length() == 0) ||
                            (groupFourValue.equals("1") && detailField.getText().toString().length() == 0)
                            || (groupFourValue.equals("1") && dateTwoValue.equals("")) ||
                            (groupFourValue.equals("1") && (dateThreeValue.equals("")))) {

                        // Third tier, only when groupFourValue is "1": remark or detail empty, or
                        // the second or third date never picked.
                        alertDialog = new AlertDialog.Builder(InspectionWorkActivity.this);
                        alertDialog.setTitle("आवश्यक सूचना  ..!!");
                        alertDialog.setMessage("कृपया अनिवार्य फील्ड भरे!");
                    } else {
                        // A local helper used only for this save, separate from the inspectionDao
                        // field.
                        WorkDatabaseHelper inspectionDao = new WorkDatabaseHelper(InspectionWorkActivity.this);
                        // saveUploadData returns the new row id; a value above zero is treated as
                        // success.
                        long id = inspectionDao.saveUploadData(inspectionData, InspectionWorkActivity.this);

                        if (id > 0) {

                            // With an edit id set, the photo screen receives that id and EDITID
                            // "1"; otherwise it receives the new row id and EDITID "NA".
                            if (!editRecordId.equals("NA")) {
                                Intent intent = new Intent(InspectionWorkActivity.this, MultiplePhotoActivity.class);
                                intent.putExtra("PID", "" + editRecordId);
                                intent.putExtra("EDITID", "1");
                                startActivity(intent);
                                // finish removes the form, so back from the photo screen does not
                                // return to it.
                                finish();
                            } else {

                                Intent intent = new Intent(InspectionWorkActivity.this, MultiplePhotoActivity.class);
                                intent.putExtra("PID", "" + id);
                                intent.putExtra("EDITID", "NA");
                                startActivity(intent);
                                finish();
                            }


                        } else {
                            // Save failed: only a toast is shown and the form stays open with its
                            // answers.
                            Toast.makeText(getApplicationContext(), "Data Not Saved", Toast.LENGTH_SHORT).show();
                        }
                        // Skips the alert below, which is only for failed validation.
                        return;
                    }

                    // Non-null here because each branch that does not return builds the alert.
                    alertDialog.show();

                } catch (Exception e) {
                    // Every failure in this handler ends here without any message.
                    e.fillInStackTrace();
                }


            }


        });
        // Assigned last, after all listeners exist; none of the listeners above read it.
        inspectionDao = new WorkDatabaseHelper(this);

    }


    /**
     * Copies every code field and text field into a new InspectionRecord. The role test chooses
     * between two branches that call the same setters with the same values in a slightly different
     * order; the setters after the branch run for every role.
     */
    private void buildInspectionData() {
        UserSession userSession = SessionManager.getSession(getApplicationContext());
        if (userSession.getRole().equals("ADM") || userSession.getRole().equals("ZONADM") || userSession.getRole().equals("CIRADM") || userSession.getRole().equals("DEPADM") || userSession.getRole().equals("FLYADM")) {

            // A fresh object each call keeps values from an earlier press out of this record.
            inspectionData = new InspectionRecord();
            inspectionData.setZoneId(zoneIdValue);
            inspectionData.setCircleId(circleIdValue);
            inspectionData.setDivisionId(divisionIdValue);
            inspectionData.setSchemeId(schemeIdValue);
            inspectionData.setWorkCode(workCodeValue);
            inspectionData.setSubmitTime(submitTimeValue);
            inspectionData.setCheckOne(checkOneValue);
            inspectionData.setCheckTwo(checkTwoValue);
            inspectionData.setCheckThree(checkThreeValue);
            inspectionData.setCheckFour(checkFourValue);
            inspectionData.setCheckFive(checkFiveValue);
            inspectionData.setCheckSix(checkSixValue);
            inspectionData.setCheckSeven(checkSevenValue);
            // Text fields are copied raw, untrimmed and possibly empty; validation only guards
            // some of them.
            inspectionData.setNote(noteField.getText().toString());
            inspectionData.setGroupTwo(groupTwoValue);
            inspectionData.setGroupThree(groupThreeValue);
            inspectionData.setGroupOne(groupOneValue);
            inspectionData.setGroupFour(groupFourValue);
            inspectionData.setOwner(ownerField.getText().toString());
            inspectionData.setDateOne(dateOneValue);
            inspectionData.setAddress(addressField.getText().toString());
            inspectionData.setDateFour(dateFourValue);
            inspectionData.setRemark(remarkField.getText().toString());
            inspectionData.setDateTwo(dateTwoValue);
            inspectionData.setDetail(detailField.getText().toString());
            inspectionData.setDateThree(dateThreeValue);
            inspectionData.setYesNo(yesNoValue);
            inspectionData.setStage(stageValue);
            inspectionData.setInspection(inspectionValue);
            inspectionData.setSatisfaction(satisfactionValue);

            // Each spinner code is paired with the text field from its detail panel; the text is
            // copied even when the panel is hidden.
            inspectionData.setSpinnerFive(spinnerFiveValue);
            inspectionData.setQuantity(quantityField.getText().toString());

            inspectionData.setSpinnerThree(spinnerThreeValue);
            inspectionData.setLength(lengthField.getText().toString());

            inspectionData.setSpinnerFour(spinnerFourValue);
            inspectionData.setWidth(widthField.getText().toString());

            inspectionData.setSpinnerSix(spinnerSixValue);
            inspectionData.setDepth(depthField.getText().toString());

            inspectionData.setSpinnerSeven(spinnerSevenValue);
            inspectionData.setHeight(heightField.getText().toString());

            inspectionData.setSpinnerEight(spinnerEightValue);
            inspectionData.setWeight(weightField.getText().toString());

            inspectionData.setSpinnerNine(spinnerNineValue);
            inspectionData.setNoteTwo(noteTwoField.getText().toString());
            inspectionData.setCount(countField.getText().toString());

            inspectionData.setSpinnerTen(spinnerTenValue);
            inspectionData.setTotal(totalField.getText().toString());


        } else {
            // Same fields from the same sources as the branch above.
            inspectionData = new InspectionRecord();
            inspectionData.setZoneId(zoneIdValue);
            inspectionData.setCircleId(circleIdValue);
            inspectionData.setDivisionId(divisionIdValue);
            inspectionData.setSchemeId(schemeIdValue);
            inspectionData.setWorkCode(workCodeValue);
            inspectionData.setSubmitTime(submitTimeValue);
            inspectionData.setCheckOne(checkOneValue);
            inspectionData.setCheckTwo(checkTwoValue);
            inspectionData.setCheckThree(checkThreeValue);
            inspectionData.setCheckFour(checkFourValue);
            inspectionData.setCheckFive(checkFiveValue);
            inspectionData.setCheckSix(checkSixValue);
            inspectionData.setCheckSeven(checkSevenValue);
            inspectionData.setNote(noteField.getText().toString());
            inspectionData.setGroupTwo(groupTwoValue);
            inspectionData.setGroupThree(groupThreeValue);
            inspectionData.setGroupOne(groupOneValue);
            inspectionData.setGroupFour(groupFourValue);
            inspectionData.setOwner(ownerField.getText().toString());
            inspectionData.setDateOne(dateOneValue);
            inspectionData.setAddress(addressField.getText().toString());
            inspectionData.setDateFour(dateFourValue);
            inspectionData.setRemark(remarkField.getText().toString());
            inspectionData.setDateTwo(dateTwoValue);
            inspectionData.setDetail(detailField.getText().toString());
            inspectionData.setDateThree(dateThreeValue);
            inspectionData.setYesNo(yesNoValue);
            inspectionData.setStage(stageValue);
            inspectionData.setInspection(inspectionValue);
            inspectionData.setSatisfaction(satisfactionValue);

            inspectionData.setSpinnerFive(spinnerFiveValue);
            inspectionData.setQuantity(quantityField.getText().toString());

            inspectionData.setSpinnerThree(spinnerThreeValue);
            inspectionData.setLength(lengthField.getText().toString());

            inspectionData.setSpinnerFour(spinnerFourValue);
            inspectionData.setWidth(widthField.getText().toString());

            inspectionData.setSpinnerSix(spinnerSixValue);
            inspectionData.setDepth(depthField.getText().toString());

            inspectionData.setSpinnerSeven(spinnerSevenValue);
            inspectionData.setHeight(heightField.getText().toString());

            inspectionData.setSpinnerEight(spinnerEightValue);
            inspectionData.setWeight(weightField.getText().toString());

            inspectionData.setSpinnerNine(spinnerNineValue);
            inspectionData.setCount(countField.getText().toString());

            inspectionData.setSpinnerTen(spinnerTenValue);
            inspectionData.setTotal(totalField.getText().toString());
            inspectionData.setNoteTwo(noteTwoField.getText().toString());


        }

        // Fields set for every role: the remaining Intent identifiers, the fifth radio code, and
        // the session's role, name and user id.
        inspectionData.setSchemeHeadId(schemeHeadIdValue);
        inspectionData.setWorkFormId(workFormIdValue);
        inspectionData.setYearId(yearIdValue);
        inspectionData.setGroupFive(groupFiveValue);
        // The session is read again here, so a change between the button press and this call would
        // show up in the record.
        inspectionData.setRole(SessionManager.getSession(InspectionWorkActivity.this).getRole());
        inspectionData.setUserName(SessionManager.getSession(InspectionWorkActivity.this).getUserName());
        inspectionData.setUserId(SessionManager.getSession(InspectionWorkActivity.this).getUserId());
        // Stays "NA" unless set elsewhere, which sends the submit handler down the new-record
        // path.
        inspectionData.setEditRecordId(editRecordId);
    }

    /**
     * Fetches earlier answers for this work code off the main thread and hands them to
     * populateForm; the raw ArrayList is cast element by element there.
     */
    private class LoadWorkTask extends AsyncTask<Void, Void, ArrayList> {
        /**
         * Created with the task, which is built inside onCreate, so the dialog belongs to this
         * activity.
         */
        private final ProgressDialog progressDialog = new ProgressDialog(InspectionWorkActivity.this);
        private final AlertDialog errorDialog = new AlertDialog.Builder(InspectionWorkActivity.this).create();


        @Override
        protected ArrayList doInBackground(Void... voids) {
            // Runs on a background thread; it must not touch any widget.
            return queryWork(voids);
        }

        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the fetch starts and dismissed in showLoadedData.
            progressDialog.setMessage("Loading .\nPlease wait...");
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(ArrayList res) {
            // Runs on the main thread, so widget updates in populateForm are allowed here.
            showLoadedData(res);
        }

        protected ArrayList queryWork(Void... vd) {
            // Asks the web service for this work code and the session user's id; whatever list it
            // returns goes straight to onPostExecute.
            return MisWebService.fetchWorkDetailsNew(workCodeValue, SessionManager.getSession(getApplicationContext()).getUserId());
        }

        /**
         * The progress dialog is dismissed before the form is touched. A null result (the
         * service could not be reached) or an empty list leaves the form at its defaults.
         */
        protected void showLoadedData(ArrayList res) {

            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            if (res != null && res.size() > 0) {
                populateForm(res);
            }
        }
    }

    /**
     * Uses only the first element of the list, cast to WorkDetailsNew. For each answer it sets
     * both the widget and the matching code field, so a submit without touching the widget still
     * carries the loaded value. A code that matches none of the listed strings leaves both as they
     * were.
     */
    private void populateForm(ArrayList res) {

        // Checkbox codes "1" check the box; anything else unchecks it and stores "0".
        if (((WorkDetailsNew) res.get(0)).getCheckOne().equals("1")) {
            checkOne.setChecked(true);
            checkOneValue = "1";

        } else {
            checkOne.setChecked(false);
            checkOneValue = "0";
        }

        if (((WorkDetailsNew) res.get(0)).getCheckTwo().equals("1")) {
            checkTwo.setChecked(true);
            checkTwoValue = "1";

        } else {
            checkTwo.setChecked(false);
            checkTwoValue = "0";
        }

        if (((WorkDetailsNew) res.get(0)).getCheckThree().equals("1")) {
            checkThree.setChecked(true);
            checkThreeValue = "1";

        } else {
            checkThree.setChecked(false);
            checkThreeValue = "0";
        }

        if (((WorkDetailsNew) res.get(0)).getCheckFour().equals("1")) {
            checkFour.setChecked(true);
            checkFourValue = "1";

        } else {
            checkFour.setChecked(false);
            checkFourValue = "0";
        }

        if (((WorkDetailsNew) res.get(0)).getCheckFive().equals("1")) {
            checkFive.setChecked(true);
            checkFiveValue = "1";

        } else {
            checkFive.setChecked(false);
            checkFiveValue = "0";
        }
        if (((WorkDetailsNew) res.get(0)).getCheckSix().equals("1")) {
            checkSix.setChecked(true);
            checkSixValue = "1";

        } else {
            checkSix.setChecked(false);
            checkSixValue = "0";
        }

        if (((WorkDetailsNew) res.get(0)).getCheckSeven().equals("1")) {
            checkSeven.setChecked(true);
            checkSevenValue = "1";

        } else {
            checkSeven.setChecked(false);
            checkSevenValue = "0";
        }

        // The note is copied as is, which fills the mandatory note field.
        noteField.setText(((WorkDetailsNew) res.get(0)).getNote());

        // Loaded group-two code "1", "0" or "2" checks okRadio, notOkRadio or otherStatusRadio and
        // stores the code in groupTwoValue.
        if (((WorkDetailsNew) res.get(0)).getGroupTwo().equals("1")) {
            okRadio.setChecked(true);
            groupTwoValue = "1";

        } else if (((WorkDetailsNew) res.get(0)).getGroupTwo().equals("0")) {
            notOkRadio.setChecked(true);
            groupTwoValue = "0";

        } else if (((WorkDetailsNew) res.get(0)).getGroupTwo().equals("2")) {
            otherStatusRadio.setChecked(true);
            groupTwoValue = "2";

        }

        // Loaded group-three code picks one of the three pass radios.
        if (((WorkDetailsNew) res.get(0)).getGroupThree().equals("1")) {
            passRadioOne.setChecked(true);
            groupThreeValue = "1";

        } else if (((WorkDetailsNew) res.get(0)).getGroupThree().equals("0")) {
            passRadioTwo.setChecked(true);
            groupThreeValue = "0";

        } else if (((WorkDetailsNew) res.get(0)).getGroupThree().equals("2")) {
            passRadioThree.setChecked(true);
            groupThreeValue = "2";

        }

        // Loaded group-five code picks one of the three state radios.
        if (((WorkDetailsNew) res.get(0)).getGroupFive().equals("1")) {
            stateRadioOne.setChecked(true);
            groupFiveValue = "1";

        } else if (((WorkDetailsNew) res.get(0)).getGroupFive().equals("0")) {
            stateRadioTwo.setChecked(true);
            groupFiveValue = "0";

        } else if (((WorkDetailsNew) res.get(0)).getGroupFive().equals("2")) {
            stateRadioThree.setChecked(true);
            groupFiveValue = "2";
        }

        if (((WorkDetailsNew) res.get(0)).getGroupOne().equals("1")) {
            // setChecked does not fire the click listener, so the container is made visible here
            // directly.
            yesRadioOne.setChecked(true);
            panelSectionAContainer.setVisibility(View.VISIBLE);
            ownerField.setText(((WorkDetailsNew) res.get(0)).getOwner());
            dateLabelOne.setText(((WorkDetailsNew) res.get(0)).getDateOne());
            addressField.setText(((WorkDetailsNew) res.get(0)).getAddress());
            dateLabelFour.setText(((WorkDetailsNew) res.get(0)).getDateFour());

            // Copying both dates into their Value fields lets the second validation tier pass
            // without picking them again.
            dateOneValue = ((WorkDetailsNew) res.get(0)).getDateOne();
            dateFourValue = ((WorkDetailsNew) res.get(0)).getDateFour();

            groupOneValue = "1";

        } else if (((WorkDetailsNew) res.get(0)).getGroupOne().equals("0")) {
            // For "0" and "2" the container is left at its current visibility and its fields are
            // not filled.
            noRadioOne.setChecked(true);
            groupOneValue = "0";

        } else if (((WorkDetailsNew) res.get(0)).getGroupOne().equals("2")) {
            otherRadioOne.setChecked(true);
            groupOneValue = "2";

        }

        if (((WorkDetailsNew) res.get(0)).getGroupFour().equals("1")) {
            // Same pattern for the fourth group: check the yes button, show panelSectionA and
            // refill remark, detail and the two dates.
            yesRadioTwo.setChecked(true);
            panelSectionA.setVisibility(View.VISIBLE);
            remarkField.setText(((WorkDetailsNew) res.get(0)).getRemark());
            dateLabelTwo.setText(((WorkDetailsNew) res.get(0)).getDateTwo());
            detailField.setText(((WorkDetailsNew) res.get(0)).getDetail());
            dateLabelThree.setText(((WorkDetailsNew) res.get(0)).getDateThree());

            dateThreeValue = ((WorkDetailsNew) res.get(0)).getDateOne();

            // The stored dates keep the server's text, which the labels above also show.
            dateTwoValue = ((WorkDetailsNew) res.get(0)).getDateTwo();

            dateThreeValue = ((WorkDetailsNew) res.get(0)).getDateThree();

            groupFourValue = "1";

        } else if (((WorkDetailsNew) res.get(0)).getGroupFour().equals("0")) {
            // For "0" and "2" panelSectionA is not touched.
            noRadioTwo.setChecked(true);
            groupFourValue = "0";

        } else if (((WorkDetailsNew) res.get(0)).getGroupFour().equals("2")) {
            otherRadioTwo.setChecked(true);
            groupFourValue = "2";

        }


        if (((WorkDetailsNew) res.get(0)).getYesNo().equals("1")) {
            // Codes map to positions as "1" to 1, "0" to 2 and "2" to 3; the prompt is shown here
            // because the listener may not have run yet.
            yesNoSpinner.setSelection(1);

            extraLabel.setVisibility(View.VISIBLE);
            stageSpinner.setVisibility(View.VISIBLE);

            yesNoValue = "1";

        } else if (((WorkDetailsNew) res.get(0)).getYesNo().equals("0")) {
            yesNoValue = "0";
            yesNoSpinner.setSelection(2);
            extraLabel.setVisibility(View.GONE);
            stageSpinner.setVisibility(View.GONE);


        } else if (((WorkDetailsNew) res.get(0)).getYesNo().equals("2")) {
            yesNoValue = "2";
            yesNoSpinner.setSelection(3);
            extraLabel.setVisibility(View.GONE);
            stageSpinner.setVisibility(View.GONE);

        }

        // Stage codes "1" to "4" select positions 1 to 4, matching the listener's label order.
        if (((WorkDetailsNew) res.get(0)).getStage().equals("1")) {
            stageValue = "1";
            stageSpinner.setSelection(1);

        } else if (((WorkDetailsNew) res.get(0)).getStage().equals("2")) {
            stageValue = "2";
            stageSpinner.setSelection(2);

        } else if (((WorkDetailsNew) res.get(0)).getStage().equals("3")) {
            stageValue = "3";
            stageSpinner.setSelection(3);

        } else if (((WorkDetailsNew) res.get(0)).getStage().equals("4")) {
            stageValue = "4";
            stageSpinner.setSelection(4);

        }

        // Inspection codes map as "1" to 1, "0" to 2, "2" to 3.
        if (((WorkDetailsNew) res.get(0)).getInspection().equals("1")) {
            inspectionValue = "1";
            inspectionSpinner.setSelection(1);

        } else if (((WorkDetailsNew) res.get(0)).getInspection().equals("0")) {
            inspectionValue = "0";
            inspectionSpinner.setSelection(2);

        } else if (((WorkDetailsNew) res.get(0)).getInspection().equals("2")) {
            inspectionValue = "2";
            inspectionSpinner.setSelection(3);

        }

        // Satisfaction codes "1" to "4" select positions 1 to 4.
        if (((WorkDetailsNew) res.get(0)).getSatisfaction().equals("1")) {
            satisfactionValue = "1";
            satisfactionSpinner.setSelection(1);

        } else if (((WorkDetailsNew) res.get(0)).getSatisfaction().equals("2")) {
            satisfactionValue = "2";
            satisfactionSpinner.setSelection(2);

        } else if (((WorkDetailsNew) res.get(0)).getSatisfaction().equals("3")) {
            satisfactionValue = "3";
            satisfactionSpinner.setSelection(3);

        } else if (((WorkDetailsNew) res.get(0)).getSatisfaction().equals("4")) {
            satisfactionValue = "4";
            satisfactionSpinner.setSelection(4);

        }

        // Only code "1" shows panelSectionB and restores quantity; with "0" or "2" the quantity
        // text is not loaded.
        if (((WorkDetailsNew) res.get(0)).getSpinnerFive().equals("1")) {
            spinnerFiveValue = "1";
            spinnerFive.setSelection(1);
            panelSectionB.setVisibility(View.VISIBLE);
            quantityField.setText(((WorkDetailsNew) res.get(0)).getQuantity());

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerFive().equals("0")) {
            spinnerFiveValue = "0";
            spinnerFive.setSelection(2);
            panelSectionB.setVisibility(View.GONE);

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerFive().equals("2")) {
            spinnerFiveValue = "2";
            spinnerFive.setSelection(3);
            panelSectionB.setVisibility(View.GONE);
        }

        // Same for spinnerThree with panelSectionD and length.
        if (((WorkDetailsNew) res.get(0)).getSpinnerThree().equals("1")) {
            spinnerThreeValue = "1";
            spinnerThree.setSelection(1);
            panelSectionD.setVisibility(View.VISIBLE);
            lengthField.setText(((WorkDetailsNew) res.get(0)).getLength());

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerThree().equals("0")) {
            spinnerThreeValue = "0";
            spinnerThree.setSelection(2);
            panelSectionD.setVisibility(View.GONE);

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerThree().equals("2")) {
            spinnerThreeValue = "2";
            spinnerThree.setSelection(3);
            panelSectionD.setVisibility(View.GONE);
        }

        // Same for spinnerFour with panelSectionE and width.
        if (((WorkDetailsNew) res.get(0)).getSpinnerFour().equals("1")) {
            spinnerFourValue = "1";
            spinnerFour.setSelection(1);
            panelSectionE.setVisibility(View.VISIBLE);
            widthField.setText(((WorkDetailsNew) res.get(0)).getWidth());

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerFour().equals("0")) {
            spinnerFourValue = "0";
            spinnerFour.setSelection(2);
            panelSectionE.setVisibility(View.GONE);

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerFour().equals("2")) {
            spinnerFourValue = "2";
            spinnerFour.setSelection(3);
            panelSectionE.setVisibility(View.GONE);
        }

        // Same for spinnerSix with panelSectionF and depth.
        if (((WorkDetailsNew) res.get(0)).getSpinnerSix().equals("1")) {
            spinnerSixValue = "1";
            spinnerSix.setSelection(1);
            panelSectionF.setVisibility(View.VISIBLE);
            depthField.setText(((WorkDetailsNew) res.get(0)).getDepth());

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerSix().equals("0")) {
            spinnerSixValue = "0";
            spinnerSix.setSelection(2);
            panelSectionF.setVisibility(View.GONE);

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerSix().equals("2")) {
            spinnerSixValue = "2";
            spinnerSix.setSelection(3);
            panelSectionF.setVisibility(View.GONE);
        }

        // Same for spinnerSeven with panelSectionG and height.
        if (((WorkDetailsNew) res.get(0)).getSpinnerSeven().equals("1")) {
            spinnerSevenValue = "1";
            spinnerSeven.setSelection(1);
            panelSectionG.setVisibility(View.VISIBLE);
            heightField.setText(((WorkDetailsNew) res.get(0)).getHeight());

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerSeven().equals("0")) {
            spinnerSevenValue = "0";
            spinnerSeven.setSelection(2);
            panelSectionG.setVisibility(View.GONE);

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerSeven().equals("2")) {
            spinnerSevenValue = "2";
            spinnerSeven.setSelection(3);
            panelSectionG.setVisibility(View.GONE);
        }

        // Same for spinnerEight with panelSectionH and weight.
        if (((WorkDetailsNew) res.get(0)).getSpinnerEight().equals("1")) {
            spinnerEightValue = "1";
            spinnerEight.setSelection(1);
            panelSectionH.setVisibility(View.VISIBLE);
            weightField.setText(((WorkDetailsNew) res.get(0)).getWeight());

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerEight().equals("0")) {
            spinnerEightValue = "0";
            spinnerEight.setSelection(2);
            panelSectionH.setVisibility(View.GONE);

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerEight().equals("2")) {
            spinnerEightValue = "2";
            spinnerEight.setSelection(3);
            panelSectionH.setVisibility(View.GONE);
        }

        // Same for spinnerNine with panelSectionI and count.
        if (((WorkDetailsNew) res.get(0)).getSpinnerNine().equals("1")) {
            spinnerNineValue = "1";
            spinnerNine.setSelection(1);
            panelSectionI.setVisibility(View.VISIBLE);
            countField.setText(((WorkDetailsNew) res.get(0)).getCount());

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerNine().equals("0")) {
            spinnerNineValue = "0";
            spinnerNine.setSelection(2);
            panelSectionI.setVisibility(View.GONE);

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerNine().equals("2")) {
            spinnerNineValue = "2";
            spinnerNine.setSelection(3);
            panelSectionI.setVisibility(View.GONE);
        }

        // Same for spinnerTen with panelSectionC and total.
        if (((WorkDetailsNew) res.get(0)).getSpinnerTen().equals("1")) {
            spinnerTenValue = "1";
            spinnerTen.setSelection(1);
            panelSectionC.setVisibility(View.VISIBLE);
            totalField.setText(((WorkDetailsNew) res.get(0)).getTotal());

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerTen().equals("0")) {
            spinnerTenValue = "0";
            spinnerTen.setSelection(2);
            panelSectionC.setVisibility(View.GONE);

        } else if (((WorkDetailsNew) res.get(0)).getSpinnerTen().equals("2")) {
            spinnerTenValue = "2";
            spinnerTen.setSelection(3);
            panelSectionC.setVisibility(View.GONE);
        }

        // The second note is always restored, whatever spinnerNine's code is.
        noteTwoField.setText(((WorkDetailsNew) res.get(0)).getNoteTwo());
    }

    /**
     * Opens a picker starting on today's date, passed as year, zero-based month and day in the
     * fragment's arguments, and reports the choice to dateTwoListener.
     */
    private void showDateTwoPicker() {


        DatePickerFragment date = new DatePickerFragment();

        Calendar calander = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calander.get(Calendar.YEAR));
        args.putInt("month", calander.get(Calendar.MONTH));
        args.putInt("day", calander.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);

        date.setOnDateSetListener(dateTwoListener);
        // Shown through the platform fragment manager; each of the four pickers uses the same tag.
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Same picker, reporting to dateOneListener.
     */
    private void showDateOnePicker() {


        DatePickerFragment date = new DatePickerFragment();

        Calendar calander = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calander.get(Calendar.YEAR));
        args.putInt("month", calander.get(Calendar.MONTH));
        args.putInt("day", calander.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);

        date.setOnDateSetListener(dateOneListener);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Same picker, reporting to dateFourListener.
     */
    private void showDateFourPicker() {


        DatePickerFragment date = new DatePickerFragment();

        Calendar calander = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calander.get(Calendar.YEAR));
        args.putInt("month", calander.get(Calendar.MONTH));
        args.putInt("day", calander.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);

        date.setOnDateSetListener(dateFourListener);
        date.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Same picker, reporting to dateThreeListener.
     */
    private void showDateThreePicker() {


        DatePickerFragment date = new DatePickerFragment();

        Calendar calander = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calander.get(Calendar.YEAR));
        args.putInt("month", calander.get(Calendar.MONTH));
        args.putInt("day", calander.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);

        date.setOnDateSetListener(dateThreeListener);
        date.show(getFragmentManager(), "Date Picker");
    }

    {
        // Instance initializer blocks run when the activity object is constructed, before
        // onCreate, so each listener field is set before a button can use it.
        dateOneListener = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int month, int day) {

                // The label shows the day and month unpadded, with month shifted from zero-based
                // to calendar numbering.
                dateLabelOne.setText(String.valueOf(day) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(year));

                String date = "";
                String mon;
                // Month indexes 0 to 8 become "01" to "09"; index 9 becomes "10". For example day
                // 5 and month index 2 give "05-03-" followed by the year.
                if (month < 9) {
                    month = month + 1;
                    mon = "0" + String.valueOf(month);
                } else {
                    month = month + 1;
                    mon = String.valueOf(month);
                }

                if (day < 10) {
                    date = "0" + String.valueOf(day);
                } else {
                    date = String.valueOf(day);

                }
                Calendar.getInstance();

                // Stored as dd-MM-yyyy; until this runs the value is empty, which the groupOne
                // check treats as missing.
                dateOneValue = date + "-" + mon + "-" + String.valueOf(year);

                Log.e("seledate", "" + dateTwoValue);

            }
        };
    }

    {
        // Same formatting as dateOneListener, writing dateLabelTwo and dateTwoValue.
        dateTwoListener = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int month, int day) {

                dateLabelTwo.setText(String.valueOf(day) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(year));

                String date = "";
                String mon;
                if (month < 9) {
                    month = month + 1;
                    mon = "0" + String.valueOf(month);
                } else {
                    month = month + 1;
                    mon = String.valueOf(month);
                }

                if (day < 10) {
                    date = "0" + String.valueOf(day);
                } else {
                    date = String.valueOf(day);

                }
                Calendar.getInstance();

                // Required with remark and detail when groupFourValue is "1".
                dateTwoValue = date + "-" + mon + "-" + String.valueOf(year);

                Log.e("seledate", "" + dateTwoValue);

            }
        };
    }

    {
        // Same formatting, writing dateLabelThree and dateThreeValue.
        dateThreeListener = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int month, int day) {

                dateLabelThree.setText(String.valueOf(day) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(year));

                String date = "";
                String mon;
                if (month < 9) {
                    month = month + 1;
                    mon = "0" + String.valueOf(month);
                } else {
                    month = month + 1;
                    mon = String.valueOf(month);
                }

                if (day < 10) {
                    date = "0" + String.valueOf(day);
                } else {
                    date = String.valueOf(day);

                }
                Calendar.getInstance();

                // Also required when groupFourValue is "1".
                dateThreeValue = date + "-" + mon + "-" + String.valueOf(year);

                Log.e("seledate", "" + dateTwoValue);

            }
        };
    }

    {
        // Same formatting, writing dateLabelFour and dateFourValue.
        dateFourListener = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int month, int day) {

                dateLabelFour.setText(String.valueOf(day) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(year));

                String date = "";
                String mon;
                if (month < 9) {
                    month = month + 1;
                    mon = "0" + String.valueOf(month);
                } else {
                    month = month + 1;
                    mon = String.valueOf(month);
                }

                if (day < 10) {
                    date = "0" + String.valueOf(day);
                } else {
                    date = String.valueOf(day);

                }
                Calendar.getInstance();

                // Required with owner and address when groupOneValue is "1".
                dateFourValue = date + "-" + mon + "-" + String.valueOf(year);
            }

        };
    }

}
