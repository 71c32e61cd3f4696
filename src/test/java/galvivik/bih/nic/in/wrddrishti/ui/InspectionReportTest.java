/*
 * Drives InspectionReportActivity under Robolectric against the service that AppStart.serviceUp
 * starts. A one-time setup uploads three inspections as ae111. Each test then saves a session for
 * some user, opens the screen and works its spinners, date pickers and submit button. open must
 * run first in every test, because it stores the activity in screen and shown, waitFor, pickDate
 * and search all read that field. search returns the list its own submit filled. tapRow checks
 * that the row and its view text start the same report activity, opens that activity and waits for
 * both photos.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.database.MisWebService;
import app.model.InspectionRecord;
import app.model.UserSession;
import galvivik.bih.nic.in.wrddrishti.AppStart;
import galvivik.bih.nic.in.wrddrishti.R;
import session.SessionManager;
import standin.StandInHosts;

@RunWith(RobolectricTestRunner.class)
public class InspectionReportTest {
    private static boolean stored;
    /**
     * Set by open and by the unreachable-service test; every helper that takes no activity
     * argument reads this one.
     */
    private Activity screen;

    /** ae111 uploads two plan inspections (17-02-2011, 01-03-2011) and an other one (17-02-2011), with photos. */
    @Before
    public void storeInspections() throws Exception {
        // Called before the stored check, so every test gets the service up, not just the first.
        AppStart.serviceUp();
        if (stored) {
            return;
        }
        // An 8x8 image encoded to JPEG in memory, Base64-encoded below as the photo for all three
        // records.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        UserSession ae = MisWebService.authenticate("ae111", "ae@123");
        InspectionRecord record = new InspectionRecord();
        record.setZoneId("1");
        record.setCircleId("11");
        record.setDivisionId("111");
        record.setSchemeHeadId("1");
        record.setSchemeId("1001");
        record.setWorkCode("5001");
        record.setYearId("1");
        record.setSubmitTime("2011-02-17 10:15:00");
        record.setNote("top of km 2");
        record.setPhoto(Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        record.setPhoto1(record.getImage1());
        // The service answers "1" for an accepted insert, so a refused record fails here in setup
        // rather than later as a wrong total.
        assertEquals("1", MisWebService.insertInspection(ae, record));
        record.setSubmitTime("2011-03-01 10:15:00"); // outside the range the tests pick
        assertEquals("1", MisWebService.insertInspection(ae, record));
        // Back to the searched day so the other-type record matches; the same record object is
        // reused, so its place, scheme and photos carry over.
        record.setSubmitTime("2011-02-17 10:15:00");
        record.setSchemeHeadId("3");
        record.setMeasurement("sluice gate");
        record.setOthersSchemeHeadRemarks("gate jammed");
        assertEquals("1", MisWebService.insertInspectionOther(ae, record));
        // Set only after all three inserts succeed, so a setup that throws is tried again by the
        // next test.
        stored = true;
    }

    /**
     * The session is saved before launching so the screen opens as that user; the launched
     * activity is also kept in screen.
     */
    private Activity open(String user, String password) throws Exception {
        SessionManager.saveSession(RuntimeEnvironment.getApplication(), MisWebService.authenticate(user, password));
        return screen = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), InspectionReportActivity.class));
    }

    /**
     * The generic return lets callers assign to any View subtype without a cast; a wrong type
     * fails with ClassCastException at the assignment.
     */
    private <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Returns View.VISIBLE (0), INVISIBLE (4) or GONE (8) for the view in screen.
     */
    private int shown(int id) {
        return view(screen, id).getVisibility();
    }

    /** Waits until every load has ended (a pick may start two) and the spinner holds the items. */
    private void waitFor(int spinner, int items) throws Exception {
        AppStart.until(() -> AppStart.loaded() && ((Spinner) view(screen, spinner)).getCount() == items);
    }

    /**
     * month is zero-based, as in DatePickerDialog.updateDate, so search passes 1 for February.
     */
    private void pickDate(int button, int year, int month, int day) throws Exception {
        view(screen, button).performClick();
        // Waits for a showing DatePickerDialog, so an older alert left by an earlier step is not
        // taken for it.
        AppStart.until(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Waiting for dismissal lets the picked date reach the date text before the next step
        // reads it.
        AppStart.until(() -> !dialog.isShowing());
    }

    /** Picks the dates and plan type, submits, and waits for this search's own list and "Total: N". */
    private ListView search(int planPosition, String total) throws Exception {
        // Both ends of the range are 17-02-2011, so the 01-03-2011 plan record falls outside and
        // one row per type matches.
        pickDate(R.id.fromDateButton, 2011, 1, 17);
        pickDate(R.id.toDateButton, 2011, 1, 17);
        // The date text is unpadded day-month-year: day 17, month index 1 shown as 2, year 2011.
        assertEquals("17-2-2011", ((TextView) view(screen, R.id.toDateText)).getText().toString());
        AppStart.select(view(screen, R.id.planSpinner), planPosition);
        ListView list = view(screen, R.id.reportList);
        // Kept to tell this submit's adapter apart from one a previous search left on the list.
        Object shown = list.getAdapter();
        view(screen, R.id.submitButton).performClick();
        // Each search sets a fresh adapter; its rows count once the list has laid them out.
        AppStart.until(() -> list.getAdapter() != shown && text(screen, R.id.totalText).equals(total)
                && list.getChildCount() > 0);
        return list;
    }

    /** Taps the row, then the row's view text: both open the same screen; returns it opened. */
    private Activity tapRow(ListView list, Class<?> screenClass) throws Exception {
        // Goes through the list's item click listener at position 0; the id argument 0 is not
        // checked.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // getNextStartedActivity removes the intent it returns, so the check after the text tap
        // sees only that tap's intent.
        Intent byRow = shadowOf(screen).getNextStartedActivity();
        assertEquals(screenClass.getName(), byRow.getComponent().getClassName());
        list.getChildAt(0).findViewById(R.id.txt_view).performClick();
        Intent byText = shadowOf(screen).getNextStartedActivity();
        assertEquals(screenClass.getName(), byText.getComponent().getClassName());
        // Opens the row tap's intent; the text tap's intent was only checked.
        Activity report = AppStart.open(byRow);
        // Waits on each photo view in turn; both records were uploaded with the same JPEG.
        for (int photo : new int[] {R.id.photoView1, R.id.photoView2}) {
            ImageView image = view(report, photo);
            // Glide cross-fades from the placeholder: layer 1 is the photo the stand-in served.
            AppStart.until(() -> image.getDrawable() instanceof TransitionDrawable
                    && ((TransitionDrawable) image.getDrawable()).getDrawable(1) instanceof GlideDrawable);
        }
        return report;
    }

    private String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    @Test
    public void placeRowsShowByRoleAndLoadFromTheService() throws Exception {
        // Admin comes first: every place row is shown and the zone list loads on open.
        open("admin", "admin@123");
        // VISIBLE is 0 and GONE 8: an OR of VISIBLE rows is VISIBLE, an AND of GONE rows is GONE.
        assertEquals(View.VISIBLE, shown(R.id.zoneLayout) | shown(R.id.circleLayout) | shown(R.id.divisionLayout));
        // Three items, a placeholder at position 0 and two places, so position 1 is the first real
        // zone; the unreachable-service test sees the placeholder alone.
        waitFor(R.id.zoneSpinner, 3);
        AppStart.select(view(screen, R.id.zoneSpinner), 1);
        waitFor(R.id.circleSpinner, 3);
        AppStart.select(view(screen, R.id.circleSpinner), 1);
        waitFor(R.id.divisionSpinner, 3);
        // Picking zone 1 and then circle 1 fills the division list, whose position 2 holds the
        // second division.
        assertEquals("River Division Two", ((Spinner) view(screen, R.id.divisionSpinner)).getItemAtPosition(2));

        // A zone user's screen hides the zone row and fills circles straight away.
        open("zone1", "zone@123");
        assertEquals(View.GONE, shown(R.id.zoneLayout));
        assertEquals(View.VISIBLE, shown(R.id.circleLayout) | shown(R.id.divisionLayout));
        waitFor(R.id.circleSpinner, 3);

        open("circle11", "circle@123");
        assertEquals(View.GONE, shown(R.id.zoneLayout) & shown(R.id.circleLayout));
        assertEquals(View.VISIBLE, shown(R.id.divisionLayout));
        waitFor(R.id.divisionSpinner, 3);

        open("je111", "je@123");
        assertEquals(View.GONE, shown(R.id.zoneLayout) & shown(R.id.circleLayout) & shown(R.id.divisionLayout));
        // For je111 all three rows are hidden and the zone spinner never gets an adapter.
        assertNull(((Spinner) view(screen, R.id.zoneSpinner)).getAdapter());
    }

    @Test
    public void planSearchListsTheRowsAndOpensTheReportWithItsPhotos() throws Exception {
        open("div111", "div@123");
        // Submitting before any date or plan is picked shows the mandatory-field alert instead of
        // searching.
        view(screen, R.id.submitButton).performClick();
        assertEquals("कृपया अनिवार्य फील्ड चुनें!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // Plan position 1 gives one row: the 01-03-2011 record lies outside the day, and the
        // other-type record belongs to position 2.
        ListView list = search(1, "Total: 1");
        View row = list.getChildAt(0);
        assertEquals("योजना मद,2023-2024", ((TextView) row.findViewById(R.id.txt_head)).getText().toString());
        assertEquals("Embankment Raising Scheme", ((TextView) row.findViewById(R.id.txt_scheme_name)).getText().toString());

        Activity report = tapRow(list, ViewReportInsp.class);
        assertEquals("River Division One", text(report, R.id.divisionText));
        assertEquals("Raising of left embankment km 0-5", text(report, R.id.workCodeText));
        assertEquals("top of km 2", text(report, R.id.postNameText));
        // Day and month come from the 17-02-2011 submit time.
        assertEquals("17/2", text(report, R.id.inspDateText));
    }

    @Test
    public void otherSearchListsTheRowsAndOpensTheOthersViewWithItsPhotos() throws Exception {
        open("div111", "div@123");
        // Position 2 lists only the other-type record uploaded in setup.
        ListView list = search(2, "Total: 1");
        assertEquals("अन्य मद,2023-2024", ((TextView) list.getChildAt(0).findViewById(R.id.txt_head)).getText().toString());

        Activity report = tapRow(list, ViewReportInsp_Others.class);
        // The others view shows the measurement and remarks set in setup in divisionText and
        // workTypeText.
        assertEquals("sluice gate", text(report, R.id.divisionText));
        assertEquals("gate jammed", text(report, R.id.workTypeText));
    }

    @Test
    public void aRowTapReadsTheListShownAfterThePlanSpinnerChanges() throws Exception {
        open("div111", "div@123");
        // 3 - searched switches the spinner after each search, from 1 to 2 and from 2 to 1.
        for (int searched : new int[] {1, 2}) {
            ListView list = search(searched, "Total: 1");
            AppStart.select(view(screen, R.id.planSpinner), 3 - searched);
            // The tap must open the screen for the list on show, not for the spinner's new value.
            list.performItemClick(list.getChildAt(0), 0, 0);
            assertEquals((searched == 1 ? ViewReportInsp.class : ViewReportInsp_Others.class).getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void placesTheServiceCannotSendLeaveOnlyThePlaceholderAndAToast() throws Exception {
        // user, password, the spinner its screen fills first
        Object[][] users = {{"admin", "admin@123", R.id.zoneSpinner}, {"zone1", "zone@123", R.id.circleSpinner},
                {"circle11", "circle@123", R.id.divisionSpinner}};
        for (Object[] user : users) {
            // Only the session is saved here, not through open, because the service is taken away
            // between authenticating and opening.
            SessionManager.saveSession(RuntimeEnvironment.getApplication(), MisWebService.authenticate((String) user[0], (String) user[1]));
            // Counted before opening, so the wait below needs a new toast rather than one left by
            // the previous user.
            int toasts = ShadowToast.shownToastCount();
            StandInHosts.install(1); // and no service there
            try {
                screen = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), InspectionReportActivity.class));
                AppStart.until(() -> ShadowToast.shownToastCount() > toasts);
            } finally {
                // In finally, so the service comes back even when the wait fails, and the next
                // user in the loop can authenticate.
                AppStart.serviceUp();
            }
            assertEquals("Error!! \n Either your connection is slow or error in Network Server", ShadowToast.getTextOfLatestToast());
            // Only the placeholder remains in the first spinner this role fills.
            assertEquals(1, ((Spinner) view(screen, (Integer) user[2])).getCount());
        }
    }

    @Test
    public void oldTypeAsksTheAlternativeUrlAndAFailedCallShowsTheToast() throws Exception {
        open("div111", "div@123");
        AtomicReference<String> asked = new AtomicReference<>();
        // Port 0 takes any free port; each request's path is recorded and answered with 500 and no
        // body.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            asked.set(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Pointing standin.port at the failing server sends the screen's next call there, as the
        // path check below shows; the old value is put back in finally.
        String port = System.getProperty("standin.port");
        System.setProperty("standin.port", String.valueOf(failing.getAddress().getPort()));
        try {
            // The old type with plan position 1 is submitted without picking dates, and the test
            // expects a request rather than the mandatory-field alert.
            view(screen, R.id.typeOldRadio).performClick();
            AppStart.select(view(screen, R.id.planSpinner), 1);
            view(screen, R.id.submitButton).performClick();
            AppStart.until(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            System.setProperty("standin.port", port);
            failing.stop(0);
        }
        // The old type's request goes to /altservice.asmx.
        assertEquals("/altservice.asmx", asked.get());
        assertEquals("Error!! \n Either your connection is slow or error in Network Server", ShadowToast.getTextOfLatestToast());
    }
}
