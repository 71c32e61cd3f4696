/*
 * Drives InspectionEntryWork, the inspection forms and DetailWork as a user would, against the
 * service MisServiceStandIn runs: login saves the session MisWebService.authenticate returns and
 * may wipe the WRD database, pick and await wait through AppStart.until for spinners that
 * background tasks fill, and started and row read back the intent a screen started and the
 * UploadData row it wrote. Tests that cut off the service with StandInHosts.install(1) or drop the
 * network through the shadow ConnectivityManager put it back afterwards, because the service and
 * its hosts are shared with later tests in the JVM.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.database.MisWebService;
import app.database.WorkDatabaseHelper;
import app.model.InspectionRecord;
import app.model.UserSession;
import galvivik.bih.nic.in.wrddrishti.AppStart;
import galvivik.bih.nic.in.wrddrishti.R;
import session.SessionManager;
import standin.StandInHosts;
import util.AppConfig;

/** Choosing a work (InspectionEntryWork) and recording inspections (the three forms). */
@RunWith(RobolectricTestRunner.class)
public class InspectionEntryTest {
    /**
     * Title expected on the alert each screen shows when submitted before its required choices are
     * made.
     */
    private static final String ALERT = "आवश्यक सूचना  ..!!";
    /**
     * The extras of the form intent, in the order started prints them; the details screen gets the
     * first five.
     */
    private static final String[] NINE = {"ZoneID", "CircleID", "DivisionID", "SchemeIdADM", "WorkCode",
            "schemeHeadID", "yearID", "WorkFormID", "last_insp_data"};
    private final Context context = RuntimeEnvironment.getApplication();

    /** What a login stores; a fresh install when asked. */
    private UserSession login(String user, String password, boolean fresh) throws Exception {
        // The service must be up before authenticate calls it; deleting WRD leaves no stored
        // lists, so the screens have to fetch everything.
        AppStart.serviceUp();
        if (fresh) {
            context.deleteDatabase("WRD");
        }
        UserSession session = MisWebService.authenticate(user, password);
        // Screens opened afterwards take the user from what is saved here, which is why tests that
        // change the role save the session again.
        SessionManager.saveSession(context, session);
        return session;
    }

    private static int indexOf(Spinner spinner, String label) {
        // Returns -1 while the spinner has no adapter, which await treats as not loaded yet.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(label)) {
                return i;
            }
        }
        return -1;
    }

    /** Waits, as the user does, until no loading dialog shows and the list holds the label. */
    private static Spinner await(Activity screen, int id, String label) throws Exception {
        Spinner spinner = screen.findViewById(id);
        // Both must hold: no ProgressDialog showing and the label above position 0, which holds
        // the placeholder; AppStart.until fails after 10 s otherwise.
        AppStart.until(() -> AppStart.loaded() && indexOf(spinner, label) > 0);
        return spinner;
    }

    private static void pick(Activity screen, int id, String label) throws Exception {
        Spinner spinner = await(screen, id, label);
        // select waits for layout and every listener call, so loading of the next list has begun
        // before the next pick.
        AppStart.select(spinner, indexOf(spinner, label));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void tap(Activity screen, int... ids) {
        for (int id : ids) {
            screen.findViewById(id).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps the button and reads the title of the alert it shows (before a background task can make a dialog). */
    private static String alertOn(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // The latest alert shown in this test: null means none was ever shown, and if this click
        // showed none an earlier alert is read.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(Shadows.shadowOf(dialog).getTitle());
    }

    /** The screen the activity started, with its extras in the order given. */
    private static String started(Activity screen, String... keys) {
        // Each call takes one intent off Robolectric's queue of started activities; a screen that
        // started nothing makes next null and this throws.
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        StringBuilder text = new StringBuilder(next.getComponent().getShortClassName());
        for (String key : keys) {
            // A missing extra prints as null and an empty one as nothing, so an empty WorkFormID
            // leaves two bars side by side.
            text.append('|').append(next.getStringExtra(key));
        }
        return text.toString();
    }

    /** Columns of the UploadData row, joined by "|". */
    private String row(String id, String columns) {
        SQLiteDatabase db = new WorkDatabaseHelper(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("select " + columns + " from UploadData where id=?", new String[] {id});
        StringBuilder text = new StringBuilder();
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            text.append(i == 0 ? "" : "|").append(cursor.getString(i));
        }
        db.close();
        return text.toString();
    }

    /** The intent InspectionEntryWork sends for a plan work. */
    private Intent form(Class<?> screen, String head, String last) {
        // head becomes the schemeHeadID and last the last_insp_data extra; with last "1" the form
        // fetches the previous inspection from the service, as the prefill test shows.
        return new Intent(context, screen).putExtra("ZoneID", "1").putExtra("CircleID", "11")
                .putExtra("DivisionID", "111").putExtra("SchemeIdADM", "1001").putExtra("WorkCode", "5001")
                .putExtra("schemeHeadID", head).putExtra("yearID", "2").putExtra("WorkFormID", "")
                .putExtra("last_insp_data", last);
    }

    /** Each role picks the places its screen asks for: zone (ADM), circle (and ZONADM), division (and CIRADM). */
    private static void pickPlace(Activity screen, String role, int zone, int circle, int division) throws Exception {
        // Worked through: ADM and FLYADM pick all three, ZONADM picks circle and division, CIRADM
        // only the division, and a field role such as DIVJE picks nothing.
        if (role.equals("ADM") || role.equals("FLYADM")) {
            pick(screen, zone, "North Zone");
        }
        if (role.endsWith("ADM") && !role.equals("CIRADM")) {
            pick(screen, circle, "River Circle");
        }
        if (role.endsWith("ADM")) {
            pick(screen, division, "River Division One");
        }
    }

    @Test
    public void eachRoleChoosesAWorkAndOpensItsForm() throws Exception {
        // Four logins with different roles; each wipes WRD, so every role starts on empty tables.
        String[][] users = {{"circle11", "circle@123"}, {"admin", "admin@123"}, {"zone1", "zone@123"}, {"je111", "je@123"}};
        for (String[] user : users) {
            String role = login(user[0], user[1], true).getRole();
            Activity screen = AppStart.open(new Intent(context, InspectionEntryWork.class));
            // The role is the assertion message, so a failure names the login; tapping next before
            // any pick must raise ALERT.
            assertEquals(role, ALERT, alertOn(screen, R.id.nextButton));
            pickPlace(screen, role, R.id.zoneSpinner, R.id.circleSpinner, R.id.divisionSpinnerfl);
            pick(screen, R.id.planTypeSpinner, "योजना मद");
            pick(screen, R.id.schemeSpinner, "Embankment Raising Scheme");
            pick(screen, R.id.workSpinner, "Raising of left embankment km 0-5");
            tap(screen, R.id.nextButton);
            // Zone 1, circle 11, division 111, scheme 1001, work 5001 and head 1 come from the
            // picks; yearID and WorkFormID arrive empty, hence the three bars, and last_insp_data
            // is 1.
            assertEquals(".ui.InspectionWorkActivity|1|11|111|1001|5001|1|||1", started(screen, NINE));
            tap(screen, R.id.detailsButton);
            assertEquals(".ui.SchemeDetailsPlanNonPlanActivity|1|11|111|1001|5001", started(screen, Arrays.copyOf(NINE, 5)));
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Keeps the connected network so it can be put back after the offline check.
            NetworkInfo connected = manager.getActiveNetworkInfo();
            ShadowConnectivityManager network = Shadows.shadowOf(manager);
            network.setActiveNetworkInfo(null); // offline the details cannot load
            tap(screen, R.id.detailsButton);
            assertEquals("Internet permission is required to view the details.", ShadowToast.getTextOfLatestToast());
            // Offline, the button only shows a toast; the null also shows that started already
            // took the earlier intents off the queue.
            assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
            network.setActiveNetworkInfo(connected);

            // Again with the tables filled: a non-plan work, then "other".
            screen = AppStart.open(new Intent(context, InspectionEntryWork.class));
            // No login since the first pass, so these picks run on the tables it filled.
            pickPlace(screen, role, R.id.zoneSpinner, R.id.circleSpinner, R.id.divisionSpinnerfl);
            pick(screen, R.id.planTypeSpinner, "गैर योजना मद");
            pick(screen, R.id.workFormSpinner, "बाढ़ सुरक्षा कार्य");
            pick(screen, R.id.workSpinner, "Maintenance of embankment road");
            tap(screen, R.id.nextButton);
            // A non-plan work carries no SchemeIdADM, head 2 and WorkFormID 1, where the plan work
            // had scheme 1001, head 1 and no WorkFormID; work 5005 comes from the pick.
            assertEquals(".ui.InspectionWorkActivity|1|11|111||5005|2||1|1", started(screen, NINE));
            // The same screen, switched to the other plan type, goes straight to
            // OthersInspectionWorksActivity without a scheme or work pick.
            pick(screen, R.id.planTypeSpinner, "अन्य");
            tap(screen, R.id.nextButton);
            assertTrue(started(screen, NINE).startsWith(".ui.OthersInspectionWorksActivity|1|11|111|"));
        }
    }

    @Test
    public void aFlyingSquadStartsANewEntryOnItsOwnZone() throws Exception {
        UserSession session = login("admin", "admin@123", true);
        // A FLYADM tied to zone 1, saved again so the screen reads the changed role and zone.
        session.setRole("FLYADM");
        session.setZoneId("1");
        SessionManager.saveSession(context, session);
        Activity screen = AppStart.open(new Intent(context, InspectionEntryWork.class));
        await(screen, R.id.circleSpinner, "River Circle"); // the zone's circles, loaded without a zone pick
        assertEquals("North Zone", ((Spinner) screen.findViewById(R.id.zoneSpinner)).getSelectedItem());
    }

    @Test
    public void zonesTheServiceCannotSendLeaveTheZoneListEmpty() throws Exception {
        login("admin", "admin@123", true); // nothing stored yet
        StandInHosts.install(1); // and no service there
        try {
            // Both screens that list zones; with nothing stored and no service, each must settle
            // on its placeholder alone, a count of 1.
            for (Class<?> form : new Class<?>[] {InspectionEntryWork.class, DetailWork.class}) {
                Activity screen = AppStart.open(new Intent(context, form));
                // Only the loading dialogs are waited for, since no list will ever fill.
                AppStart.until(AppStart::loaded);
                assertEquals(1, ((Spinner) screen.findViewById(form == DetailWork.class ? R.id.spinnerZone : R.id.zoneSpinner)).getCount());
            }
        } finally {
            // Reinstalls the service's port even when an assertion fails, so later tests reach it
            // again.
            AppStart.serviceUp();
        }
    }

    @Test
    public void aLastInspectionTheServiceCannotSendLeavesTheFormBlank() throws Exception {
        login("je111", "je@123", true);
        StandInHosts.install(1); // a network, but no service there
        try {
            Activity screen = AppStart.open(form(InspectionWorkActivity.class, "1", "1"));
            AppStart.until(AppStart::loaded);
            // The failed fetch must leave the note empty rather than put any text in it.
            assertEquals("", ((EditText) screen.findViewById(R.id.note_field)).getText().toString());
        } finally {
            AppStart.serviceUp();
        }
    }

    /**
     * Goes through the dialog's own OK button, so the screen's listener is what stores the date.
     */
    private static void pickDate(Activity screen, int button, int year, int month, int day) {
        tap(screen, button);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Columns in the order of the expected row below; one list can't change without the other.
     */
    private static final String FORM_COLUMNS = "UploadBy,InspectionOfficerName,InspectionOfficerRole,ZoneCode,CircleCode,"
            + "DivCode,SchemeCode,WorkCode,schemeHeadID,yearID,WorkFormID,mukhya_abiyanta,adhikchak_abiyanta,"
            + "officers_remarks,RadioGroupEnggStatus,RadioGroupMechStatus,RadioGroupMachineStatus,RadioGroupMenpowerStatus,"
            + "RadioGroupMeterialStatus,engg_ref_no,engg_date,engg_sabedak_ref_no,engg_sabedak_date,"
            + "quality_control_by_karpalak_abiyanta,quality_speclize_application_status,qc_lab_place_status,WorkStatus,"
            + "statusjanabrodh,statusBhuAdhigarhan,statusothersfactor,remarksothersfactor,statusothersdeptNOC";

    @Test
    public void inspectionFormSavesEachAnswerInItsColumn() throws Exception {
        login("je111", "je@123", true);
        // A plan form with last_insp_data "0"; the row it saves gets id 1 because login wiped WRD.
        Activity screen = AppStart.open(form(InspectionWorkActivity.class, "1", "0"));
        assertEquals(ALERT, alertOn(screen, R.id.submit_button));

        // Ticks check_two only and one radio in each group, clicked in order with a single looper
        // pass at the end.
        tap(screen, R.id.check_two, R.id.yes_radio_one, R.id.no_radio_two, R.id.ok_radio, R.id.pass_radio_two, R.id.state_radio_three);
        type(screen, R.id.note_field, "तटबंध का निरीक्षण");
        type(screen, R.id.owner_field, "P/12");
        type(screen, R.id.address_field, "C/7");
        // Spinner answers are picked by label but stored as numbers, as the expected row shows.
        pick(screen, R.id.yes_no_spinner, "हाँ");
        pick(screen, R.id.stage_spinner, "जाँच प्रतिवेदन अप्राप्त");
        pick(screen, R.id.inspection_spinner, "लैब स्थल पर अवस्थित है");
        pick(screen, R.id.satisfaction_spinner, "गति लाने की आवश्यकता");
        for (int id : new int[] {R.id.spinner_three, R.id.spinner_four, R.id.spinner_five, R.id.spinner_six,
                R.id.spinner_seven, R.id.spinner_eight, R.id.spinner_ten}) {
            pick(screen, id, "नही");
        }
        pick(screen, R.id.spinner_nine, "हाँ");
        type(screen, R.id.count_field, "बिजली बाधित");
        tap(screen, R.id.submit_button); // "स्वीकृत" civil plan needs its two dates
        // Here the alert's message is checked, not its title; the form stays open and nothing is
        // stored yet.
        assertEquals("कृपया अनिवार्य फील्ड भरे!", String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // The picker's month is zero-based: index 0 is stored as 01 and index 10 as 11, in
        // dd-MM-yyyy.
        pickDate(screen, R.id.pick_date_button_three, 2025, 0, 5);
        pickDate(screen, R.id.pick_date_button_four, 2025, 10, 15);
        tap(screen, R.id.submit_button);

        // PID is the new row, 1, and EDITID carries "NA", the value saveUploadData takes as a new
        // row.
        assertEquals(".ui.MultiplePhotoActivity|1|NA", started(screen, "PID", "EDITID"));
        // Worked through: check_two alone gives mukhya_abiyanta 0 and adhikchak_abiyanta 1, the
        // yes_no pick is stored as 1, each date follows its reference number, yearID 2 comes from
        // the intent and WorkFormID stays empty.
        assertEquals("je111|कनीय अभियंता 111|DIVJE|1|11|111|1001|5001|1|2||0|1|तटबंध का निरीक्षण|1|0|1|0|2|P/12|05-01-2025"
                + "|C/7|15-11-2025|1|2|1|3|0|0|1|बिजली बाधित|0", row("1", FORM_COLUMNS));
        // The save time is stored as month name, day, year and a 12-hour clock with AM or PM, so
        // only its shape is matched.
        assertTrue(row("1", "InspectionDateTime").matches("\\w+ \\d\\d, \\d{4} \\d\\d:\\d\\d [AP]M"));
    }

    @Test
    public void lastInspectionHeldByTheServicePrefillsTheForm() throws Exception {
        UserSession session = login("je111", "je@123", true);
        // The previous inspection for work 5001, with values the form's fields can show; the
        // insert below must come back as id "1".
        InspectionRecord last = new InspectionRecord();
        last.setWorkCode("5001");
        last.setCheckOne("1");
        last.setNote("पिछला निरीक्षण");
        last.setGroupOne("0");
        last.setGroupFour("1");
        last.setRemark("M/3");
        last.setDateTwo("02-01-2025");
        last.setDetail("MC/4");
        last.setDateThree("03-01-2025");
        last.setGroupTwo("2");
        last.setGroupThree("1");
        last.setGroupFive("0");
        last.setYesNo("0");
        last.setInspection("2");
        last.setSatisfaction("1");
        last.setSpinnerThree("0");
        last.setSpinnerFour("0");
        last.setSpinnerFive("0");
        last.setSpinnerSix("0");
        last.setSpinnerSeven("0");
        last.setSpinnerEight("0");
        last.setSpinnerNine("0");
        last.setSpinnerTen("1");
        last.setTotal("एनओसी लंबित");
        assertEquals("1", MisWebService.insertInspection(session, last));

        Activity screen = AppStart.open(form(InspectionWorkActivity.class, "1", "1"));
        // The note filling in is the sign that the previous inspection has reached the form.
        AppStart.until(() -> ((EditText) screen.findViewById(R.id.note_field)).getText().length() > 0);
        assertTrue(((CheckBox) screen.findViewById(R.id.check_one)).isChecked());
        // GroupOne "0" shows as yes_radio_two, just as a tapped yes_radio_one was stored as 1 in
        // the save test.
        assertTrue(((RadioButton) screen.findViewById(R.id.yes_radio_two)).isChecked());
        assertEquals("03-01-2025", ((TextView) screen.findViewById(R.id.date_label_three)).getText().toString());
        // Inspection "2" selects position 3, one past the stored value, because position 0 is the
        // placeholder.
        assertEquals(3, ((Spinner) screen.findViewById(R.id.inspection_spinner)).getSelectedItemPosition());
        // Submitting unchanged saves the loaded answers as a new local row, id 1 with EDITID "NA",
        // not as an edit.
        tap(screen, R.id.submit_button);
        assertEquals(".ui.MultiplePhotoActivity|1|NA", started(screen, "PID", "EDITID"));
        // Worked through: Remark and Detail go to the two mech reference numbers, DateTwo and
        // DateThree to the mech dates, Inspection to qc_lab_place_status, Satisfaction to
        // WorkStatus, SpinnerNine and SpinnerTen to statusothersfactor and statusothersdeptNOC,
        // and Total to remarksothersdeptNOC.
        assertEquals("1|पिछला निरीक्षण|0|1|M/3|02-01-2025|MC/4|03-01-2025|2|1|0|0|2|1|0|1|एनओसी लंबित", row("1",
                "mukhya_abiyanta,officers_remarks,RadioGroupEnggStatus,RadioGroupMechStatus,mech_ref_no,mech_date,"
                        + "mech_sabedak_ref_no,mech_sabedak_date,RadioGroupMachineStatus,RadioGroupMenpowerStatus,"
                        + "RadioGroupMeterialStatus,quality_control_by_karpalak_abiyanta,qc_lab_place_status,WorkStatus,"
                        + "statusothersfactor,statusothersdeptNOC,remarksothersdeptNOC"));
    }

    @Test
    public void otherInspectionSavesWhatItsUploadSends() throws Exception {
        login("circle11", "circle@123", true);
        // A form with head "3"; its row keeps head 3 and year 2 from the intent.
        Activity screen = AppStart.open(form(OthersInspectionWorksActivity.class, "3", "1"));
        type(screen, R.id.measurementEdit, "तटबंध 2 किमी");
        // With only the measurement typed, the save is still refused with ALERT.
        assertEquals(ALERT, alertOn(screen, R.id.saveButton));
        type(screen, R.id.remarksEdit, "कार्य संतोषजनक");
        type(screen, R.id.estimatedCostEdit, "1500000");
        tap(screen, R.id.saveButton);
        assertEquals(".ui.MultiplePhotoActivity|1|NA", started(screen, "PID", "EDITID"));
        // The measurement lands in Inspection_Places_Others and the remarks in
        // OthersSchemeHead_remarks; the place and work codes come from the intent.
        assertEquals("circle11|1|11|111|5001|3|2|तटबंध 2 किमी|कार्य संतोषजनक", row("1",
                "UploadBy,ZoneCode,CircleCode,DivCode,WorkCode,schemeHeadID,yearID,Inspection_Places_Others,OthersSchemeHead_remarks"));
    }

    @Test
    public void detailWorkSavesTheChoicesOfEachRole() throws Exception {
        String[][] users = {{"zone1", "zone@123"}, {"circle11", "circle@123"}, {"admin", "admin@123"}, {"je111", "je@123"}};
        for (String[] user : users) {
            AppConfig.schemeCode = ""; // the sub-scheme picked last is preselected
            // Every login but admin wipes WRD, so row ids differ per pass and are read from the
            // PID extra rather than assumed.
            UserSession session = login(user[0], user[1], !user[0].equals("admin"));
            if (user[0].equals("admin")) { // a FLYADM, on the tables the others filled
                session.setRole("FLYADM");
                SessionManager.saveSession(context, session);
            }
            if (user[0].equals("je111")) { // what the login downloads for a field role
                WorkDatabaseHelper tables = new WorkDatabaseHelper(context);
                // Stores division 111's schemes under zone, circle and division 1, 11 and 111, and
                // the work statuses, before the screen opens.
                tables.saveSchemes(MisWebService.fetchSchemes("1", "11", "111"), "1", "11", "111");
                tables.saveWorkStatuses(MisWebService.fetchWorkStatus());
            }
            Activity screen = AppStart.open(new Intent(context, DetailWork.class));
            String role = session.getRole();
            pickPlace(screen, role, R.id.spinnerZone, R.id.spinnerCircle, R.id.spinnerDivision);
            // ADM roles wait for the sub-scheme list, other roles for the scheme list; both must
            // offer the same scheme.
            await(screen, role.endsWith("ADM") ? R.id.spinnerSubScheme : R.id.spinnerScheme, "Embankment Raising Scheme");
            assertEquals(role, ALERT, alertOn(screen, R.id.btnSubmit));
            if (role.endsWith("ADM")) {
                // ADM roles give a sub-scheme and three texts; field roles pick scheme, work, item
                // and status and type a remark.
                pick(screen, R.id.spinnerSubScheme, "Embankment Raising Scheme");
                type(screen, R.id.editInspectionNote, "टिप्पणी");
                type(screen, R.id.editInspector, "निरीक्षी");
                type(screen, R.id.editInspectedBy, "अंचल दल");
            } else {
                pick(screen, R.id.spinnerScheme, "Embankment Raising Scheme");
                pick(screen, R.id.spinnerWork, "Raising of left embankment km 0-5");
                pick(screen, R.id.spinnerItem, "Brick soling on top");
                pick(screen, R.id.spinnerStatus, "In progress");
                type(screen, R.id.editRemarks, "ईंट सोलिंग जारी");
            }
            tap(screen, R.id.btnSubmit);
            // Strips the class-name prefix, leaving the PID, the id of the row just saved.
            String id = started(screen, "PID").substring(".ui.MultiplePhotoActivity|".length());
            // An ADM row holds its user, place 1, 11 and 111, sub-scheme 1001 in SchemeIDADM and
            // the texts, with editInspectedBy's text in Remarks and empty work, item and status;
            // the je111 row has empty place codes and texts but scheme 1001, work 5001, item 2 and
            // status 2.
            assertEquals(role, role.endsWith("ADM") ? user[0] + "|1|11|111|1001|टिप्पणी|निरीक्षी|अंचल दल|||"
                    : "je111||||1001|||ईंट सोलिंग जारी|5001|2|2", row(id,
                    "UploadBy,ZoneCode,CircleCode,DivCode,SchemeIDADM,InspNote,InspBy,Remarks,WorkCode,ItemID,WorkStatusCode"));
        }
    }

    /** A DetailWork pick whose next list is neither stored nor reachable leaves that spinner at its placeholder alone. */
    @Test
    public void detailWorkOffersNoRowOfTheListBeforeWhenTheNextCannotLoad() throws Exception {
        login("je111", "je@123", true);
        // Only the schemes of division 111 are stored; the works and items picked below are
        // fetched while the network is up.
        new WorkDatabaseHelper(context).saveSchemes(MisWebService.fetchSchemes("1", "11", "111"), "1", "11", "111");
        Activity screen = AppStart.open(new Intent(context, DetailWork.class));
        pick(screen, R.id.spinnerScheme, "Embankment Raising Scheme");
        pick(screen, R.id.spinnerWork, "Raising of left embankment km 0-5");
        pick(screen, R.id.spinnerItem, "Brick soling on top");
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = Shadows.shadowOf(manager);
        // From here only stored lists can fill a spinner.
        network.setActiveNetworkInfo(null);
        try {
            pick(screen, R.id.spinnerWork, "Anti-erosion work near village ghat"); // its items were never loaded
            // A count of 1 means the items of the work picked before were cleared, not kept on
            // offer for this one.
            assertEquals(1, ((Spinner) screen.findViewById(R.id.spinnerItem)).getCount());
            pick(screen, R.id.spinnerScheme, "Spur Repair Scheme"); // nor its works
            assertEquals(1, ((Spinner) screen.findViewById(R.id.spinnerWork)).getCount());
        } finally {
            network.setActiveNetworkInfo(connected);
        }

        // A fresh ADM login with WRD wiped again, for the same rule when the service, not the
        // network, is missing.
        login("admin", "admin@123", true);
        screen = AppStart.open(new Intent(context, DetailWork.class));
        pickPlace(screen, "ADM", R.id.spinnerZone, R.id.spinnerCircle, R.id.spinnerDivision);
        // The first division's sub-schemes are loaded before the service goes away.
        await(screen, R.id.spinnerSubScheme, "Embankment Raising Scheme");
        StandInHosts.install(1); // the service gone: the schemes of the next division cannot come
        try {
            pick(screen, R.id.spinnerDivision, "River Division Two");
            AppStart.until(AppStart::loaded);
            // The first division's sub-schemes must not stay on offer; only the placeholder is
            // left.
            assertEquals(1, ((Spinner) screen.findViewById(R.id.spinnerSubScheme)).getCount());
            assertEquals(ALERT, alertOn(screen, R.id.btnSubmit));
        } finally {
            // Restores the service's port for later tests even if an assertion failed.
            AppStart.serviceUp();
        }
    }
}
