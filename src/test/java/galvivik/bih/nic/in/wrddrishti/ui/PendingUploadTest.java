/*
 * Tests the pending-upload flow under Robolectric. Rows are saved into the local UploadData table
 * through WorkDatabaseHelper.saveUploadData, then listed and deleted on PendingUploadList, or sent
 * from UserHome's fieldsTile to MisWebService. The service's fetch methods are then read back to
 * check what arrived. The helpers build each row by reflection over InspectionRecord setters,
 * write photo blobs and coordinates with a direct SQL update, and count rows through UploadBy.
 * signIn must run first, because the screens read the saved session.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.database.MisWebService;
import app.database.WorkDatabaseHelper;
import app.model.DristiReport;
import app.model.InspectionRecord;
import app.model.InspectionReport;
import app.model.UserSession;
import app.model.WorkDetailsNew;
import galvivik.bih.nic.in.wrddrishti.AppStart;
import galvivik.bih.nic.in.wrddrishti.R;
import session.SessionManager;
import standin.StandInHosts;

@RunWith(RobolectricTestRunner.class)
public class PendingUploadTest {
    /** The answers InspectionWorkActivity.buildInspectionData sets; WorkDetailsNew reads them back under the same names. */
    private static final String[] FORM = ("CheckOne CheckTwo CheckThree CheckFour CheckFive CheckSix CheckSeven Note GroupOne"
            + " GroupTwo GroupThree GroupFour GroupFive Owner DateOne Address DateFour Remark DateTwo Detail DateThree YesNo"
            + " Stage Inspection Satisfaction SpinnerThree SpinnerFour SpinnerFive SpinnerSix SpinnerSeven SpinnerEight"
            + " SpinnerNine SpinnerTen Quantity Length Width Depth Height Weight Count Total NoteTwo").split(" ");
    /**
     * Used as the row's SubmitTime or DateTime, and expected back as the report's InspDt; the
     * report queries below use the matching range 03/03/2021 to 03/03/2021.
     */
    private static final String DAY = "March 03, 2021 10:00 AM";
    private final Application app = RuntimeEnvironment.getApplication();
    private final WorkDatabaseHelper db = new WorkDatabaseHelper(app);

    @Before
    public void serviceUp() throws Exception {
        AppStart.serviceUp();
    }

    @After
    public void serviceBack() throws Exception {
        // Called again after every test, so the closed port installed by the last test is followed
        // by a fresh serviceUp before the next test runs.
        AppStart.serviceUp();
    }

    private UserSession signIn(String user, String password) {
        // The session's user id is overwritten with the login name because the saved rows and
        // pending() all key on ids such as "je111".
        UserSession session = MisWebService.authenticate(user, password);
        session.setUserId(user);
        SessionManager.saveSession(app, session);
        return session;
    }

    /** Saves a record the way the form screens do: an InspectionRecord through saveUploadData. */
    private long save(List<String> fields) throws Exception {
        InspectionRecord record = new InspectionRecord();
        for (String field : fields) {
            // The limit of 2 keeps values that contain '=' whole, e.g. "Measurement=Ghat steps 40
            // m" gives ["Measurement", "Ghat steps 40 m"]; a field without '=' throws
            // ArrayIndexOutOfBoundsException.
            String[] nameValue = field.split("=", 2);
            // The name must match a public String setter exactly: "WorkCode" calls
            // setWorkCode(String), and any other name fails with NoSuchMethodException.
            InspectionRecord.class.getMethod("set" + nameValue[0], String.class).invoke(record, nameValue[1]);
        }
        // The returned id is the UploadData id that photos() updates and that the delete dialog
        // shows.
        return db.saveUploadData(record, app);
    }

    /** InspectionWorkActivity's record of work 5001, then its four photos as MultiplePhotoActivity stores them. */
    private long inspection(UserSession user) throws Exception {
        // Zone 1, circle 11, division 111 and scheme head 1 are the same values the report fetch
        // below filters on.
        List<String> fields = new ArrayList<>(Arrays.asList("ZoneId=1", "CircleId=11", "DivisionId=111", "SchemeId=1001",
                "WorkCode=5001", "SubmitTime=" + DAY, "SchemeHeadId=1", "WorkFormId=1", "YearId=2", "Role=DIVJE",
                "UserName=" + user.getUserName(), "UserId=je111", "EditRecordId=NA"));
        for (String name : FORM) {
            // Each answer is its own name lowercased, e.g. CheckOne=checkone, so the round-trip
            // check can derive the expected value from the name alone.
            fields.add(name + "=" + name.toLowerCase());
        }
        return photos(save(fields), "Photo", "Photo1", "Photo3", "Photo4");
    }

    private long photos(long id, String... columns) {
        ContentValues values = new ContentValues();
        for (String column : columns) {
            // Each blob is the column name plus the row id, e.g. "Photo1" for row 7 gives the
            // bytes of "Photo17", so every uploaded picture can be traced to its column and row.
            values.put(column, (column + id).getBytes());
        }
        values.put("lat", "25.6123456");
        values.put("lon", "85.1234567");
        // Matches by id only; an id with no row updates nothing, and nothing here reports that.
        db.getWritableDatabase().update("UploadData", values, "id=?", new String[] {String.valueOf(id)});
        return id;
    }

    private long pending() {
        // Counts only je111's rows, so the ae111 rows saved in the tests never change the result.
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "UploadData", "UploadBy='je111'");
    }

    private static void confirm(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Running the queued main-looper tasks lets the click's effects, such as a deletion or the
        // start of an upload, happen before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static void upload(Activity home, String answer) throws Exception {
        home.findViewById(R.id.fieldsTile).performClick();
        // On this confirmation the negative button is the one that starts the upload; the wait
        // then ends only when a toast with exactly the given text has appeared.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        AppStart.until(() -> ShadowToast.showedToast(answer));
    }

    private static byte[] photo(String path) throws Exception {
        // Every "~" is removed from the service's photo path before it is fetched, and the whole
        // response body is returned.
        try (java.io.InputStream in = new URL("https://photos.example" + path.replace("~", "")).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void listShowsTheUsersRowsAndDeletesTheConfirmedOne() throws Exception {
        signIn("je111", "je@123");
        long first = save(List.of("WorkName=Raising of left embankment", "UserId=je111"));
        save(List.of("WorkName=Repair of spur", "UserId=je111"));
        // This row belongs to ae111, so the list below must leave it out.
        save(List.of("WorkName=Someone else's", "UserId=ae111"));
        Activity list = AppStart.open(new Intent(app, PendingUploadList.class));
        ListView rows = list.findViewById(R.id.pendingList);
        assertEquals(2, rows.getCount());
        assertTrue(AppStart.describe(list).contains("Pending upload:Raising of left embankment\n  Pending upload:Repair of spur"));

        Shadows.shadowOf(rows).performItemClick(0);
        assertEquals("WId- " + first + "\nDo you want to delete this pending upload ?",
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The positive button dismisses the dialog without deleting, so both rows remain.
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, pending());
        Shadows.shadowOf(rows).performItemClick(0);
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, pending());
        assertEquals(1, rows.getCount());
        // A long click offers the same deletion; the listener is called directly because the
        // shadow has no long-click helper here.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, pending());
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyView).getVisibility());

        signIn("admin", "admin@123");
        // This row has no WorkName, so its label falls back to the row id, as the last assertion
        // expects.
        long admin = save(List.of("InspNote=note", "UserId=admin"));
        Activity adminList = AppStart.open(new Intent(app, PendingUploadList.class));
        assertTrue(AppStart.describe(adminList).contains("Pending upload:" + admin));
    }

    @Test
    public void uploadSendsEachRowWithItsPhotosAndTheServiceHoldsTheForm() throws Exception {
        UserSession user = signIn("je111", "je@123");
        long plan = inspection(user);
        long other = photos(save(List.of("ZoneId=1", "CircleId=11", "DivisionId=111", "DateTime=" + DAY, "SchemeHeadId=3",
                "WorkFormId=1", "YearId=2", "EstimatedCost=5000", "Measurement=Ghat steps 40 m", "Remarks=Steps repaired",
                "Role=DIVJE", "UserId=je111", "InspectionId=NA")), "Photo", "Photo1");
        Activity home = AppStart.open(new Intent(app, UserHome.class));
        TextView count = home.findViewById(R.id.pendingUploadCount);
        // The badge counts both of je111's rows: the planned inspection and the "other" one.
        assertEquals("2", count.getText().toString());
        upload(home, "Uploaded successfully");
        AppStart.until(() -> count.getText().toString().equals("0"));
        assertEquals(0, pending());

        WorkDetailsNew sent = MisWebService.fetchWorkDetailsNew("5001", "je111").get(0);
        for (String name : FORM) {
            // Each getter must return the lowercased name that inspection() saved, which shows
            // every form answer reached the service under its own name.
            assertEquals(name, name.toLowerCase(), WorkDetailsNew.class.getMethod("get" + name).invoke(sent));
        }
        DristiReport report = MisWebService.fetchDristiReport("1", "11", "111", "03/03/2021", "03/03/2021", "1").get(0);
        // Scheme, work, year and Hindi head names come from the service's records for work 5001;
        // the date, user and coordinates come from the uploaded row.
        assertEquals("Embankment Raising Scheme|Raising of left embankment km 0-5|2024-2025|योजना मद|" + DAY + "|"
                        + user.getUserName() + "|25.6123456|85.1234567",
                String.join("|", report.getSchemeName(), report.getWorkName(), report.getCurYr(), report.getHeadNmHindi(),
                        report.getInspDt(), report.getInspBy(), report.getLatitude(), report.getLongitude()));
        // Slot n pairs with column n-1 of the array, e.g. slot 3 with Photo3, and the service
        // stores it as <report id>_<n>.jpg.
        for (int slot = 1; slot <= 4; slot++) {
            String column = new String[] {"Photo", "Photo1", "Photo3", "Photo4"}[slot - 1];
            assertArrayEquals(column, (column + plan).getBytes(), photo("/Photos/" + report.getId() + "_" + slot + ".jpg"));
        }
        InspectionReport others = MisWebService.fetchDristiOtherReport("1", "11", "111", "03/03/2021", "03/03/2021").get(0);
        assertEquals("Ghat steps 40 m", others.getWPart());
        // The "other" report carries Measurement as WPart, and its Image2 holds the bytes from the
        // Photo1 column.
        assertArrayEquals(("Photo1" + other).getBytes(), photo(others.getImage2()));
    }

    @Test
    public void uploadKeepsTheRowUnlessTheServiceStoresIt() throws Exception {
        signIn("je111", "je@123");
        List<String> row = List.of("WorkCode=5003", "SubmitTime=April 04, 2021 10:00 AM", "UserId=je111");
        long first = save(row);
        // This row has the same work code but a different user, so its photo does not satisfy
        // je111's row.
        photos(save(List.of("WorkCode=5003", "UserId=ae111")), "Photo"); // another user's pictures do not count
        Activity home = AppStart.open(new Intent(app, UserHome.class));
        home.findViewById(R.id.fieldsTile).performClick();
        confirm(DialogInterface.BUTTON_NEGATIVE);
        // The upload is refused before sending because je111's row has no photo, so the row stays.
        assertEquals("Please capture pictures for  work progress", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pending());

        photos(first, "Photo");
        upload(home, "Uploaded successfully");
        // A second row with the same work code and submit time is refused by the service with the
        // toast below and stays pending.
        photos(save(row), "Photo");
        upload(home, "Already Inspeceted ");
        assertEquals(1, pending());
        // Two "other" inspections of different places on one day are both stored.
        for (String place : new String[] {"Ghat steps", "Sluice gate"}) {
            photos(save(List.of("SchemeHeadId=3", "DateTime=April 04, 2021 10:00 AM", "Measurement=" + place, "UserId=je111")), "Photo", "Photo1");
        }
        home.findViewById(R.id.fieldsTile).performClick();
        confirm(DialogInterface.BUTTON_NEGATIVE);
        // The count falls from 3 to 1: both "other" rows are stored and only the refused duplicate
        // remains.
        AppStart.until(() -> pending() == 1);
        // Port 0 binds a free port, and the socket is closed when the try ends, so the installed
        // port has nothing listening and the upload cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            StandInHosts.install(closed.getLocalPort());
        }
        upload(home, "Uploading failed !\n\n0");
        // A failed upload keeps the row.
        assertEquals(1, pending());
    }
}
