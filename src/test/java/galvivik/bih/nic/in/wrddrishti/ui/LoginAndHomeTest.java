/*
 * Tests the splash, login and home screens under Robolectric, with the service started and offline
 * mode cleared before each test and cleared again after it. Login tests type into the login screen
 * and click the view labelled Login. They wait for the screen to finish and read the next started
 * activity to see where the role was routed. They also inspect what login left in
 * SharedPreferences and in the WorkDatabaseHelper database. Losing the network is done by clearing
 * the active network info, after which screens that need the service must toast instead of
 * starting anything.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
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

import java.util.ArrayList;

import app.database.MisWebService;
import app.database.WorkDatabaseHelper;
import app.model.UserSession;
import galvivik.bih.nic.in.wrddrishti.AppStart;
import galvivik.bih.nic.in.wrddrishti.R;
import session.SessionManager;
import util.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class LoginAndHomeTest {
    /**
     * Fetched per instance; JUnit makes a new instance for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void serviceUp() throws Exception {
        AppStart.serviceUp();
        // offlineMode is a static field, so a value set by an earlier test would otherwise leak
        // into this one.
        AppConfig.offlineMode = false;
    }

    @After
    public void online() {
        // Reset after each test because the offline login test leaves it true.
        AppConfig.offlineMode = false;
    }

    private static String next(Activity screen) {
        // Removes the intent it returns, so each start is read once; null when nothing was started
        // since the last call.
        Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    private static void noNetwork() {
        // A null active network info makes the app see no connection.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void typeAndLogin(Activity main, String user, String password) {
        ((EditText) main.findViewById(R.id.txtUserid)).setText(user);
        ((EditText) main.findViewById(R.id.txtPassword)).setText(password);
        ArrayList<View> button = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches case-insensitive substrings, and the
        // first match is clicked.
        main.getWindow().getDecorView().findViewsWithText(button, "Login", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
    }

    private Activity login(String user, String password) throws Exception {
        Activity main = AppStart.open(new Intent(app, MainActivity.class));
        typeAndLogin(main, user, password);
        return main;
    }

    private static void untilRefused() throws InterruptedException {
        AppStart.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Authentication Failed".equals(
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void splashOpensTheLoginScreenAfterASecondAndCloses() throws Exception {
        // Read before opening, so the measured time covers the splash's whole delay.
        long start = System.nanoTime();
        Activity splash = AppStart.open(new Intent(app, SplashActivity.class));
        AppStart.until(splash::isFinishing);
        // At least 1_000_000_000 ns, one second, must pass before the splash finishes.
        assertTrue(System.nanoTime() - start >= 1_000_000_000L);
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void onlineLoginStoresTheUserButNoPlainPasswordAndItsListsThenRoutesByRole() throws Exception {
        // A row holding the plain password is seeded first, so the zero count below shows that
        // login replaced or removed it.
        new WorkDatabaseHelper(app).getWritableDatabase().execSQL("INSERT INTO UserLogin (Userid, Password) VALUES ('je111', 'je@123')");
        Activity main = login("je111", "je@123");
        AppStart.until(main::isFinishing);
        assertEquals(UserHome.class.getName(), next(main));
        UserSession session = SessionManager.getSession(app);
        // One joined string checks user id, role and division at once.
        assertEquals("je111 DIVJE 111", session.getUserId() + " " + session.getRole() + " " + session.getDivisionId());
        SharedPreferences remembered = app.getSharedPreferences("loginref", Context.MODE_PRIVATE);
        assertTrue(remembered.getBoolean("savelogin", false));
        assertEquals("je111", remembered.getString("username", ""));
        // containsValue over the whole map catches the password under any key.
        assertFalse(remembered.getAll().containsValue("je@123"));
        assertFalse(app.getSharedPreferences("session", Context.MODE_PRIVATE).getAll().containsValue("je@123"));
        SQLiteDatabase db = new WorkDatabaseHelper(app).getReadableDatabase();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "UserLogin", "Userid='je111' AND Role='DIVJE'"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "UserLogin", "Password='je@123'"));
        // Two schemes for division 111 and three work statuses are the lists the login stored.
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "SchemeList", "DivisionCode='111'"));
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "WorkStatusList"));

        // A second login on a new screen shows that div111's role is routed to
        // ProgressDetailsActivity instead of UserHome.
        Activity admin = login("div111", "div@123");
        AppStart.until(admin::isFinishing);
        assertEquals(ProgressDetailsActivity.class.getName(), next(admin));
    }

    @Test
    public void loginRefusesBlankFieldsAndAWrongPassword() throws Exception {
        // The blank-field toasts are read right after each click, so these checks happen before
        // any service call.
        Activity main = login("", "");
        assertEquals("UserId & Password cannot be blank", ShadowToast.getTextOfLatestToast());
        typeAndLogin(main, "", "je@123");
        assertEquals("User Id cannot be blank", ShadowToast.getTextOfLatestToast());
        typeAndLogin(main, "je111", "");
        assertEquals("password cannot be blank", ShadowToast.getTextOfLatestToast());
        typeAndLogin(main, "je111", "wrong");
        untilRefused();
        assertFalse(main.isFinishing());
    }

    @Test
    public void offlineLoginChecksTheLastOnlineLoginAndKeepsItsRole() throws Exception {
        // The online login runs first so the credentials that offline login checks are stored
        // locally.
        Activity online = login("div111", "div@123");
        AppStart.until(online::isFinishing);
        noNetwork();
        Activity main = AppStart.open(new Intent(app, MainActivity.class));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Continue Offline", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main looper's queued work from the click before offlineMode is read.
        ShadowLooper.idleMainLooper();
        assertTrue(AppConfig.offlineMode);

        // A wrong password is refused offline too; the right one then routes by the role stored
        // online.
        typeAndLogin(main, "div111", "wrong");
        untilRefused();
        typeAndLogin(main, "div111", "div@123");
        AppStart.until(main::isFinishing);
        assertEquals(ProgressDetailsActivity.class.getName(), next(main));
    }

    @Test
    public void homeShowsTheUsersPlaceAndTilesByRoleAndOpensEachScreen() throws Exception {
        UserSession user = MisWebService.authenticate("je111", "je@123");
        // The id is set to je111, the UploadBy value the pending count is matched against.
        user.setUserId("je111");
        SessionManager.saveSession(app, user);
        SQLiteDatabase db = new WorkDatabaseHelper(app).getWritableDatabase();
        // Two rows by je111 and one by ae111; the count of 2 below shows only the user's own rows
        // are counted.
        for (String by : new String[] {"je111", "je111", "ae111"}) {
            db.execSQL("INSERT INTO UploadData (UploadBy) VALUES (?)", new Object[] {by});
        }
        Activity home = AppStart.open(new Intent(app, UserHome.class));
        // describe renders each label and its value with a newline and two spaces between, which
        // the strings below match.
        String shown = AppStart.describe(home);
        for (String text : new String[] {"Zone\n  North Zone", "Circle\n  River Circle", "Division\n  River Division One",
                "Sub Division\n  उत्तर अवर प्रमंडल", "Section\n  प्रथम प्रशाखा", "New Entry", "Go Live"}) {
            assertTrue(text, shown.contains(text));
        }
        assertEquals("2", ((TextView) home.findViewById(R.id.pendingUploadCount)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.listPendingTile).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.reportTile).getVisibility());

        // Parallel arrays: tiles[i] must open opens[i], and both entry tiles open
        // InspectionEntryWork.
        int[] tiles = {R.id.entryTile, R.id.newEntryTile, R.id.listWorkTile, R.id.uploadListTile, R.id.inspectionReportTile, R.id.viewReportTile};
        Class<?>[] opens = {InspectionEntryWork.class, InspectionEntryWork.class, DetailWork.class, PendingUploadList.class,
                InspectionReportActivity.class, ViewReport.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(opens[i].getName(), next(home));
        }
        // Without a network the two report tiles start nothing and toast instead.
        noNetwork();
        home.findViewById(R.id.inspectionReportTile).performClick();
        home.findViewById(R.id.viewReportTile).performClick();
        assertNull(next(home));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No Internet connection"));
        // Main menu goes back to the login screen and finishes the home screen.
        home.findViewById(R.id.mainMenuTile).performClick();
        assertEquals(MainActivity.class.getName(), next(home));
        assertTrue(home.isFinishing());

        // The same user as ADM sees the admin tiles: the report tile is gone and the status tile
        // is invisible but still takes its space.
        user.setRole("ADM");
        SessionManager.saveSession(app, user);
        Activity admin = AppStart.open(new Intent(app, UserHome.class));
        assertTrue(AppStart.describe(admin).contains("User Name\n  " + user.getUserName()));
        assertTrue(AppStart.describe(admin).contains("Add Inspection"));
        assertEquals(View.GONE, admin.findViewById(R.id.reportTile).getVisibility());
        assertEquals(View.INVISIBLE, admin.findViewById(R.id.statusTile).getVisibility());
    }

    @Test
    public void updateButtonOpensTheVideoAppsStorePageOnlyWithANetwork() throws Exception {
        Activity main = AppStart.open(new Intent(app, MainActivity.class));
        main.findViewById(R.id.buttonUpdate).performClick();
        Intent store = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.trueconf.videochat", store.getAction() + " " + store.getDataString());
        noNetwork();
        main.findViewById(R.id.buttonUpdate).performClick();
        // Without a network no intent is started and a toast is shown instead.
        assertNull(next(main));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No Internet connection"));
    }
}
