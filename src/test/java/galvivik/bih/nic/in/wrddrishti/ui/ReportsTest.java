package galvivik.bih.nic.in.wrddrishti.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.model.UserSession;
import galvivik.bih.nic.in.wrddrishti.AppStart;
import galvivik.bih.nic.in.wrddrishti.R;
import session.SessionManager;
import standin.StandInHosts;
import util.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * The Robolectric application, used by login() to save the session and as the context of the
     * intents built in the tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test; the static AppConfig flag is set back to false so a value left by an
     * earlier test in the same JVM does not carry over.
     */
    @Before
    public void up() throws Exception {
        AppStart.serviceUp();
        AppConfig.internetPermissionDenied = false;
    }

    /**
     * Saves a session through SessionManager with user id "u" and the given role and codes; levels
     * a role does not use are passed as empty strings, e.g. ("CIRADM", "1", "11", "") for a circle
     * admin.
     */
    private void login(String role, String zone, String circle, String division) {
        UserSession user = new UserSession();
        user.setUserId("u");
        user.setRole(role);
        user.setZoneId(zone);
        user.setCircleId(circle);
        user.setDivisionId(division);
        SessionManager.saveSession(context, user);
    }

    /**
     * Fixed codes zone "1", circle "11", division "111" plus the given scheme and work codes;
     * closingAScreenWhileItLoadsDismissesItsDialog builds ViewReport's intent with it too.
     */
    private static Intent details(Class<?> screen, String scheme, String work) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ZoneID", "1")
                .putExtra("CircleID", "11").putExtra("DivisionID", "111")
                .putExtra("SchemeIdADM", scheme).putExtra("WorkCode", work);
    }

    /**
     * A ClassCastException here means the id is not a TextView in that screen's layout.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Builds the row through the adapter with no view to recycle and joins its txt_name and txt_no
     * texts with one space, so each expected row string is those two texts with a single space
     * between them.
     */
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.txt_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.txt_no)).getText();
    }

    @Test
    public void viewReportFillsTheDivisionsProgressTableOrToastsAFailure() throws Exception {
        login("DIVADM", "1", "11", "111");
        Activity home = AppStart.open(new Intent(context, UserHome.class));
        // The report screen is reached as a user would reach it: the tile is clicked, and whatever
        // intent UserHome started is then opened.
        home.findViewById(R.id.viewReportTile).performClick();
        Activity report = AppStart.open(shadowOf(home).getNextStartedActivity());
        TableLayout table = report.findViewById(R.id.report_table);
        // The table fills asynchronously, so its rows are counted only after it is non-empty.
        AppStart.until(() -> table.getChildCount() > 0);
        assertEquals(2, table.getChildCount());
        TableRow first = (TableRow) table.getChildAt(0);
        // Each row has 14 cells; cells 0, 1, 5 and 13 of the first row are checked below.
        assertEquals(14, first.getChildCount());
        assertEquals("Embankment Raising Scheme", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals("Raising of left embankment km 0-5", ((TextView) first.getChildAt(1)).getText().toString());
        assertEquals("Earth work in embankment", ((TextView) first.getChildAt(5)).getText().toString());
        assertEquals("50", ((TextView) first.getChildAt(13)).getText().toString());

        // Binding port 0 takes a free local port, and the try block closes it again before the
        // screen opens, so the port handed to StandInHosts.install refuses connections and the
        // next load fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            StandInHosts.install(closed.getLocalPort());
        }
        try {
            Activity failed = AppStart.open(new Intent(context, ViewReport.class));
            // The null check is needed because no toast may have been shown yet, and startsWith on
            // null would throw inside the condition.
            AppStart.until(() -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().startsWith("Error!!"));
            // A failed load must leave the new screen's table with no rows.
            assertEquals(0, ((TableLayout) failed.findViewById(R.id.report_table)).getChildCount());
        } finally {
            // In finally so that it runs even when an assertion above fails.
            AppStart.serviceUp();
        }
    }

    @Test
    public void viewReportPlacesTheServiceCannotSendLeaveOnlyThePlaceholderAndAToast() throws Exception {
        // An admin with no codes starts at the top: the zone spinner is expected to reach 3
        // entries, and after zone 1 is picked the circle spinner 3 as well.
        login("admin", "", "", "");
        Activity report = AppStart.open(new Intent(context, ViewReport.class));
        Spinner zones = report.findViewById(R.id.spinner_zone), circles = report.findViewById(R.id.spinner_circle);
        AppStart.until(() -> zones.getCount() == 3);
        AppStart.select(zones, 1);
        AppStart.until(() -> AppStart.loaded() && circles.getCount() == 3);
        StandInHosts.install(1); // the service goes away
        try {
            // From here on every call fails, so each step of the cascade leaves the next spinner
            // at a count of 1: picking circle 1 gives no divisions, and switching to zone 2 drops
            // the circles that zone 1 had loaded.
            AppStart.select(circles, 1);
            AppStart.until(() -> AppStart.loaded() && ((Spinner) report.findViewById(R.id.spinner_division)).getCount() == 1);
            AppStart.select(zones, 2);
            AppStart.until(() -> AppStart.loaded() && circles.getCount() == 1);
            // A fresh screen gets no zones either, so its zone spinner also stays at 1.
            Activity again = AppStart.open(new Intent(context, ViewReport.class));
            AppStart.until(() -> ((Spinner) again.findViewById(R.id.spinner_zone)).getCount() == 1);
        } finally {
            AppStart.serviceUp();
        }
        // Asserted once, after the finally block, on the latest toast left by the failing calls.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error!!"));
    }

    @Test
    public void planNonPlanDetailsShowTheWorkAndItsOfficers() throws Exception {
        // Scheme 1001 with work 5001 has three officers mapped; the text fields are read only
        // after the list holds all three.
        Activity screen = AppStart.open(details(SchemeDetailsPlanNonPlanActivity.class, "1001", "5001"));
        ListView officers = screen.findViewById(R.id.planItemList);
        AppStart.until(() -> officers.getAdapter().getCount() == 3);
        assertEquals("Raising of left embankment km 0-5", text(screen, R.id.workNameText));
        // Letter fields join a number and a dd/MM/yyyy date with a comma, e.g. "AA/45,01/04/2024".
        assertEquals("AA/45,01/04/2024", text(screen, R.id.letterText));
        assertEquals("Ganga Constructions,9300000001", text(screen, R.id.contactText));
        assertEquals("EST/101,12/04/2024", text(screen, R.id.estLetterText));
        // For this work the primary panel shows and the secondary one stays gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.primaryPanel).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.secondaryPanel).getVisibility());
        assertEquals("Ravi Kumar,कार्यपालक अभियंता 9200000001", row(officers, 0));

        // A work with no officers mapped: the list's empty view says so.
        Activity none = AppStart.open(details(SchemeDetailsPlanNonPlanActivity.class, "", "5005"));
        // Opened with an empty scheme code and work 5005; the work name is awaited before the
        // empty view is checked.
        AppStart.until(() -> "Maintenance of embankment road".equals(text(none, R.id.workNameText)));
        AppStart.until(() -> none.findViewById(R.id.planItemEmpty).getVisibility() == View.VISIBLE);
        assertEquals("Data Not Found", text(none, R.id.planItemEmpty));
        // Clicking back must leave the screen finishing.
        none.findViewById(R.id.backButton).performClick();
        assertTrue(none.isFinishing());
    }

    @Test
    public void schemeDetailsChainFillsApprovalTenderAgreementAndStaff() throws Exception {
        // Same codes as the plan/non-plan test, but on SchemeDetailsActivity; its approval, tender
        // and agreement fields are read after the three staff rows have arrived.
        Activity screen = AppStart.open(details(SchemeDetailsActivity.class, "1001", "5001"));
        ListView staff = screen.findViewById(R.id.schemeItemList);
        AppStart.until(() -> staff.getAdapter().getCount() == 3);
        assertEquals("AA/45,01/04/2024", text(screen, R.id.aaLetterText));
        assertEquals("12350000", text(screen, R.id.sanctionAmountText));
        assertEquals("9300000001", text(screen, R.id.contactNoText));
        assertEquals("Ganga Constructions", text(screen, R.id.contractorNameText));
        assertEquals("REG/1001", text(screen, R.id.contractorRegText));
        assertEquals("11900000", text(screen, R.id.agreementValueText));
        // Agreement number and date, and the work period's start and end, are comma-joined pairs
        // as on the plan screen.
        assertEquals("AG/2024/01,01/05/2024", text(screen, R.id.agreementNoText));
        assertEquals("10/05/2024,31/03/2025", text(screen, R.id.workPeriodText));
        // Position 1 is the second staff member.
        assertEquals("Sunita Devi,सहायक अभियंता 9200000002", row(staff, 1));
    }

    @Test
    public void closingAScreenWhileItLoadsDismissesItsDialog() throws Exception {
        login("DIVADM", "1", "11", "111");
        // The socket stays open through the loop, but nothing ever accepts or answers on it, so
        // each screen's call stays pending while the screen is closed.
        try (ServerSocket silent = new ServerSocket(0)) { // takes the calls and never answers
            StandInHosts.install(silent.getLocalPort());
            for (Class<? extends Activity> screen : List.of(SchemeDetailsActivity.class, ViewReport.class)) {
                // setup() takes the screen through create, start and resume, which starts its
                // load; the latest dialog is then the loading dialog.
                ActivityController<? extends Activity> controller =
                        Robolectric.buildActivity(screen, details(screen, "1001", "5001")).setup();
                Dialog loading = ShadowDialog.getLatestDialog();
                assertTrue(loading.isShowing());
                // The screen is destroyed while its call is still pending; the assertion message
                // names the screen that kept its dialog.
                controller.pause().stop().destroy();
                assertFalse(screen.getSimpleName(), loading.isShowing());
            }
        } finally {
            AppStart.serviceUp();
        }
        Thread.sleep(500); // the calls fail once the socket closes; their results touch nothing
        // Runs whatever the failed calls posted to the main looper, so it runs inside this test
        // and not in a later one.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void progressDetailsListsEachAdminLevelsOverdueWorksAndGoesHome() throws Exception {
        // role, circle, division (as the seed users have them), rows expected, first row's start
        String[][] logins = {{"DIVADM", "11", "111", "1", "Scheme Name: Embankment Raising Scheme\nAgreement No: AG/2024/01"},
                {"CIRADM", "11", "", "2", "Division Name: River Division One\nScheme Name: Embankment Raising Scheme"},
                {"ZONADM", "", "", "2", "Division Name: River Division One\nScheme Name: Embankment Raising Scheme"}};
        // For each login, e.g. the circle admin (circle "11", no division), 2 rows are expected
        // and the first starts with the division name, while the division admin's single row
        // starts with the scheme name.
        for (String[] login : logins) {
            login(login[0], "1", login[1], login[2]);
            Activity screen = AppStart.open(new Intent(context, ProgressDetailsActivity.class));
            GridView grid = screen.findViewById(R.id.progressGrid);
            AppStart.until(() -> grid.getAdapter() != null);
            // The role is the assertion message, so a failure names the login; the expected count
            // is stored as text in the array and parsed here.
            assertEquals(login[0], Integer.parseInt(login[3]), grid.getAdapter().getCount());
            assertTrue(login[0], grid.getAdapter().getItem(0).toString().startsWith(login[4]));
            // The progress bar must be gone once the grid has its adapter.
            assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
            // The home button must start UserHome; getNextStartedActivity removes that intent from
            // the shadow's queue, so each pass of the loop sees only its own.
            screen.findViewById(R.id.homeButton).performClick();
            assertEquals(UserHome.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void progressDetailsHideTheSpinnerAndToastAFailedCall() throws Exception {
        // Same closed-port setup as in the report test, so every progress call fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            StandInHosts.install(closed.getLocalPort());
        }
        try {
            for (String role : new String[] {"DIVADM", "CIRADM", "ZONADM"}) {
                login(role, "1", "11", "111");
                // The toast count is taken before the screen opens so the wait passes only on a
                // new toast; checking only the latest toast would pass on the previous role's
                // error.
                int toasts = ShadowToast.shownToastCount();
                Activity screen = AppStart.open(new Intent(context, ProgressDetailsActivity.class));
                AppStart.until(() -> ShadowToast.shownToastCount() > toasts);
                assertTrue(role, ShadowToast.getTextOfLatestToast().startsWith("Error!!"));
                assertEquals(role, View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
            }
        } finally {
            AppStart.serviceUp();
        }
    }

    @Test
    public void webviewReportLoadsTheReportPage() throws Exception {
        Activity screen = AppStart.open(new Intent(context, WebviewReport.class));
        // The WebView is taken as the first child of the content view, so the screen must set it
        // as its whole content.
        WebView web = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Robolectric's WebView shadow records the URL without loading it, so the page is fetched
        // separately below and its HTML is checked for one table cell.
        assertEquals("https://portal.example/Reports/PhysicalProgressReport.aspx", shadowOf(web).getLastLoadedUrl());
        try (InputStream page = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<td>Earth work in ring bund</td>"));
        }
    }
}
