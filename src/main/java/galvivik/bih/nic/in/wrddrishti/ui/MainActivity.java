/*
 * Drives the login screen: it reads a user id and password, checks them either against a web
 * service or, in offline mode, against a locally stored salted hash, and then routes the user by
 * role. Control flows from the Login handler into LoginTask. An online success stores the profile
 * in the UserLogin table and the session, then chains SchemesTask and WorkStatusTask; each
 * downloads and saves reference data before the next starts, and only the last opens the next
 * screen. The static AppConfig.offlineMode flag, re-decided by checkNetwork on every resume, picks
 * the path. Offline login relies on an earlier online login having stored the hash and the session
 * whose role drives routing.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import util.AppConfig;
import util.NetworkUtils;
import app.database.MisWebService;
import app.database.WorkDatabaseHelper;
import app.model.UserSession;
import session.SessionManager;
import galvivik.bih.nic.in.wrddrishti.R;

/**
 * Each AsyncTask here posts its result back on the main thread, where it starts the next task or
 * the next activity. Starting an activity is followed by finish, so Back does not return to the
 * login form.
 */
public class MainActivity extends AppCompatActivity {
    TelephonyManager telephonyManager;
    /**
     * Static, so it outlives the activity instance; it is set in onCreate and used only in the
     * version label text.
     */
    private static String deviceId = "";
    EditText userIdField,passwordField;
    /**
     * Preferences file "loginref" holds the savelogin flag and the last user name. prefsEditor is
     * its single editor and is committed synchronously after an online login.
     */
    SharedPreferences loginPrefs;
    SharedPreferences.Editor prefsEditor;
    Boolean saveLogin;
    private ProgressDialog progressDialog;
    /**
     * Raw lists holding the last downloaded schemes and work statuses, assigned only when a
     * download returns non-null.
     */
    ArrayList schemes,workStatuses;
    /**
     * The versionName read from the package manager in onCreate; it stays null if that lookup
     * fails.
     */
    String appVersion;
    private ProgressDialog downloadDialog;
    Button updateButton ;
    /**
     * Called once per onCreate, after appVersion has been read.
     */
    private void checkForUpdate() {
        new VersionCheckTask().execute();
    }

    // Builds the Play Store intent only; no version is fetched, so the result is always null
    private class VersionCheckTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            try {

                Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                marketIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                );

            } catch (Exception e) {
                Log.e("Version Check", "Error fetching Play Store version", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String playStoreVersion) {
            // The dialog appears only when a non-null store version differs from the installed
            // versionName; a null result skips it.
            if (playStoreVersion != null && !playStoreVersion.equals(appVersion)) {
                showUpdateDialog();
            }
        }
    }

    // Dialog to prompt for update
    private void showUpdateDialog() {
        // Not cancelable, so the user must pick Update or Later. Update tries the market: scheme
        // first and falls back to the web listing when no store app handles it.
        new AlertDialog.Builder(this)
                .setTitle("Update Available")
                .setMessage("A new version of the app is available. Please update your app from the Play Store.")
                .setPositiveButton("Update", (dialog, which) -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                })
                .setNegativeButton("Later", (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }



    /**
     * Runs one login attempt, with params[0] as the user id and params[1] as the password. A null
     * result means the online call produced nothing; a non-null result whose authenticated flag is
     * false means the credentials were rejected. The two cases get different messages.
     */
    private class LoginTask extends AsyncTask<String, Void, UserSession> {

        /**
         * Built when the task is constructed, which happens on the UI thread inside Login; it is
         * shown only for rejected credentials.
         */
        private final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Authenticating...");
            progressDialog.show();
        }

        @Override
        protected UserSession doInBackground(String... params) {
            // authenticateOffline never returns null, so an offline attempt can never reach the
            // Network Error branch.
            if (AppConfig.offlineMode) {
                return authenticateOffline(params[0], params[1]);
            } else {
                return MisWebService.authenticate(params[0], params[1]);
            }
        }

        @Override
        protected void onPostExecute(UserSession result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (result != null) {
                if (result.authenticated) {
                    // authenticateOffline fills only the id, name and password hash, so the role
                    // comes from the session saved by the last online login. DIVADM, ZONADM and
                    // CIRADM go to ProgressDetailsActivity and every other role to UserHome. No
                    // reference data is downloaded on this path.
                    if (AppConfig.offlineMode) {
                        AppConfig.currentUser = result;
                        String userRole = SessionManager.getSession(MainActivity.this).getRole();
                        Intent intent;
                        if (userRole.equals("DIVADM") || userRole.equals("ZONADM") || userRole.equals("CIRADM")) {
                            intent = new Intent(MainActivity.this, ProgressDetailsActivity.class);
                        } else {
                            intent = new Intent(getApplicationContext(), UserHome.class);
                        }
                        startActivity(intent);
                        finish();
                    }else {
                        try {
                            // Online success copies the server's profile into one UserLogin row,
                            // with the password replaced by passwordHash so a later offline login
                            // can match it.
                            WorkDatabaseHelper databaseHelper = new WorkDatabaseHelper(MainActivity.this);
                            SQLiteDatabase db = databaseHelper.getWritableDatabase();

                            ContentValues values = new ContentValues();
                            EditText password = findViewById(R.id.txtPassword);
                            EditText userId = findViewById(R.id.txtUserid);

                            values.put("Userid", userId.getText().toString());
                            values.put("UserName", result.getUserName());
                            // The hash is computed from the text still in the fields, so typing
                            // the same id and password offline yields the same 64-character hex
                            // string.
                            values.put("Password", passwordHash(userId.getText().toString(), password.getText().toString()));
                            values.put("ZoneID", result.getZoneId());
                            values.put("ZoneName", result.getZoneName());
                            values.put("DivisionID", result.getDivisionId());
                            values.put("DivisionName", result.getDivisionName());
                            values.put("CircleID", result.getCircleId());
                            values.put("CircleName", result.getCircleName());
                            values.put("Role", result.getRole());
                            values.put("SubDivId", result.getSubDivId());
                            values.put("SubDivName", result.getSubDivName());
                            values.put("MobileNo", result.getMobileNo());
                            values.put("AltContactNo", result.getAltContactNo());
                            values.put("Desig", result.getDesig());
                            values.put("SectionId", result.getSectionId());
                            values.put("SecJInfo", result.getSecJInfo());
                            values.put("SectionNm", result.getSectionName());

                            // The user's earlier rows go, with any plain password an older version kept there
                            db.delete("UserLogin", "Userid=?", new String[]{userId.getText().toString()});
                            // Deleting before inserting keeps at most one row per user id from
                            // this path, so the offline query cannot match an outdated hash.
                            db.insert("UserLogin", null, values);
                            db.close();

                            // Set current user in AppConfig
                            AppConfig.currentUser = result;
                            // The id is set after currentUser is assigned, but both names refer to
                            // the same object, so the session saved next carries the id.
                            result.setUserId(userId.getText().toString());
                            SessionManager.saveSession(getApplicationContext(), AppConfig.currentUser);
                            // Remember the user name; the password is not kept (one saved by an older version is removed)
                            prefsEditor.putBoolean("savelogin", true);
                            prefsEditor.putString("username", userId.getText().toString());
                            prefsEditor.remove("password");
                            prefsEditor.commit();
                            userId.getText().toString();
                            // The role is read back from the session just saved. Admin skips the
                            // downloads and opens UserHome at once; every other role goes through
                            // SchemesTask and then WorkStatusTask, which does the routing.
                            String userRole = SessionManager.getSession(MainActivity.this).getRole();
                            if (userRole.equals("Admin")) {
                                AppConfig.currentUser =  result;
                                Intent home = new Intent(getApplicationContext(), UserHome.class);
                                startActivity(home);
                                finish();

                            } else {
                                // Load schemes and work status in the background
                                new SchemesTask().execute();
                            }
                        } catch (Exception e) {
                            // Any failure while storing the row or the session ends here with a
                            // toast. The user stays on the login screen and no task is chained.
                            e.printStackTrace();
                            Toast.makeText(MainActivity.this, "Login failed", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    alertDialog.setTitle("Failed");
                    alertDialog.setMessage("Authentication Failed");
                    alertDialog.show();
                }
            }else
            {  Log.e("LoginTask", "Result is null. Possible network issue or invalid response.");
                Toast.makeText(MainActivity.this, "Network Error", Toast.LENGTH_SHORT).show();
            }
        }


    }
    private class SchemesTask extends AsyncTask<String, Void, ArrayList> {
        /**
         * This task has its own dialog, which shadows the activity-level progressDialog used by
         * LoginTask.
         */
        ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Loading Schemes.\nPlease wait...");
            progressDialog.show();
        }

        @Override
        protected ArrayList doInBackground(String... params) {
            // Zone, circle and division ids come from the session saved by LoginTask, so this task
            // must run only after saveSession.
            return MisWebService.fetchSchemes(SessionManager.getSession(MainActivity.this).getZoneId(),
                    SessionManager.getSession(MainActivity.this).getCircleId(),
                    SessionManager.getSession(MainActivity.this).getDivisionId());
        }

        @Override
        protected void onPostExecute(ArrayList result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // A null result means the download failed: the chain stops and WorkStatusTask never
            // starts. Schemes are stored under the same three ids they were fetched with.
            if (result != null) {
                schemes = result;
                WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(MainActivity.this);
                dbHelper.saveSchemes(schemes,SessionManager.getSession(MainActivity.this).getZoneId(),
                        SessionManager.getSession(MainActivity.this).getCircleId(),
                        SessionManager.getSession(MainActivity.this).getDivisionId());
                // After saving schemes, load work status
                new WorkStatusTask().execute();
            } else {
                Toast.makeText(MainActivity.this, "Loading Schemes failed", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private class WorkStatusTask extends AsyncTask<String, Void, ArrayList> {
        ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Loading WorkStatus.\nPlease wait...");
            progressDialog.show();
        }

        @Override
        protected ArrayList doInBackground(String... params) {
            return MisWebService.fetchWorkStatus();
        }

        @Override
        protected void onPostExecute(ArrayList result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (result != null) {
                workStatuses = result;
                WorkDatabaseHelper dbHelper = new WorkDatabaseHelper(MainActivity.this);

                // A result above zero counts as saved and leads to the same role routing as the
                // offline path. Zero or a negative value shows a toast and keeps the user on the
                // login screen.
                long insertResult = dbHelper.saveWorkStatuses(workStatuses);
                if (insertResult > 0) {
                    String userRole = SessionManager.getSession(MainActivity.this).getRole();
                    Intent intent;
                    if (userRole.equals("DIVADM") || userRole.equals("ZONADM") || userRole.equals("CIRADM")) {
                        intent = new Intent(MainActivity.this, ProgressDetailsActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), UserHome.class);
                    }
                    startActivity(intent);
                    finish();

                } else {
                    Toast.makeText(MainActivity.this, "Saving WorkStatus failed", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(MainActivity.this, "Loading WorkStatus failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** What UserLogin keeps in place of the password: its PBKDF2 hash, salted with the user id. */
    private static String passwordHash(String userId, String password) {
        try {
            // PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit output, salted with the UTF-8
            // bytes of the user id. The same password under two ids therefore hashes differently,
            // and the id must match exactly, case included.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(
                    password.toCharArray(), userId.getBytes(StandardCharsets.UTF_8), 10000, 256)).getEncoded();
            // BigInteger(1, …) reads the 32 bytes as a positive number, and %064x pads it back to
            // 64 hex digits. Without the padding, a hash starting with byte 0x00 would print as 62
            // digits and fail to match a stored value.
            return String.format("%064x", new BigInteger(1, hash));
        } catch (Exception e) {
            // A missing algorithm is wrapped in an unchecked exception; on LoginTask's online path
            // that lands in the catch that shows "Login failed".
            throw new IllegalStateException(e);
        }
    }

    /**
     * Matches the typed credentials against UserLogin by id and hash, running on LoginTask's
     * background thread. It always returns a session object, which is authenticated only when a
     * row matches.
     */
    protected UserSession authenticateOffline(String userId, String password) {
        // Create an instance of the database helper
        WorkDatabaseHelper databaseHelper = new WorkDatabaseHelper(this);

        // Open the database in read-only mode
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        // Query the "UserLogin" table using the provided query; it holds the password's hash, not the password
        Cursor cursor = db.rawQuery("Select [Userid],[UserName],Password from UserLogin where Userid=? AND Password=?", new String[]{userId, passwordHash(userId, password)});

        // Initialize a UserSession object to store authentication information
        UserSession userSession = new UserSession();

        // Check if a row exists in the cursor
        if (cursor.moveToNext()) {
            // Authentication successful
            userSession.setUserId(cursor.getString(0));
            userSession.setUserName(cursor.getString(1));
            // The stored column holds the hash, so the session keeps the hash rather than the
            // typed password.
            userSession.setPassword(cursor.getString(2));
            userSession.setAuthenticated(true);
        } else {
            // Authentication failed
            userSession.setAuthenticated(false);
        }

        // Close the cursor and database
        cursor.close();
        // Both the cursor and the database are closed before returning, on success and on failure
        // alike.
        db.close();

        return userSession;
    }




    /**
     * Called from onResume, so the mode is re-decided every time the screen comes to the front,
     * including on return from the wireless settings screen.
     */
    protected void checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable(MainActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(Html
                    .fromHtml("Internet Connection is not avaliable.."
                            + "Please Turn ON Network Connection OR Continue With Off-line Mode.."
                            + "\nTo Turn ON Network Connection Press Yes Button else To Continue With Off-Line Mode Press No Button..</font>"));
            builder.setPositiveButton(("Turn On Network Connection"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Choosing settings leaves online mode on. If the user comes back
                            // still without a connection, onResume runs this check again and shows
                            // the dialog anew.
                            AppConfig.offlineMode = false;
                            Intent intent = new Intent(
                                    Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(intent);
                        }

                    });
            builder.setNegativeButton(("Continue Offline"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Only this choice turns offline mode on; the next resume with a
                            // working connection switches it back off.
                            AppConfig.offlineMode = true;
                        }

                    });
            AlertDialog dialog = builder.create();
            // The animation style is set on the window attributes before show, so it applies to
            // this dialog's entry and exit.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
        } else {
            AppConfig.offlineMode = false;

        }

    }

    /**
     * Takes a View, the signature a layout click handler needs; the view itself is unused. The two
     * fields go into a two-element array handed to LoginTask.
     */
    public void Login(View v) {
        String[] params = new String[2];
        if (AppConfig.offlineMode || NetworkUtils.isNetworkAvailable(MainActivity.this)) {
            EditText userId = findViewById(R.id.txtUserid);
            EditText password = findViewById(R.id.txtPassword);

            params[0] = userId.getText().toString();
            params[1] = password.getText().toString();

            // Empty text and the literal text "null" both count as blank, and no task starts in
            // any blank case. For example, id "abc" with an empty password gives "password cannot
            // be blank", while both blank gives the combined message.
            if (params[0].equals("") || params[0].equals("null") || params[1].equals("") || params[1].equals("null")) {
                String message;
                if (params[0].equals("") || params[0].equals("null")) {
                    if (params[1].equals("") || params[1].equals("null")) {
                        message = "UserId & Password cannot be blank";
                    } else {
                        message = "User Id cannot be blank";
                    }
                } else {
                    message = "password cannot be blank";
                }
                Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
            } else {
                // Start the LoginTask
                LoginTask task = new LoginTask();
                task.execute(params);
            }

        } else {
            // Neither offline mode nor a connection: try the online login without validation
            params[0] = userIdField.getText().toString();
            params[1] = passwordField.getText().toString();
            new LoginTask().execute(params);
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // The fields are looked up once here and reused by the no-network branch of Login.
        userIdField = (EditText)findViewById(R.id.txtUserid);
        passwordField = (EditText)findViewById(R.id.txtPassword);
        loginPrefs = getSharedPreferences("loginref", MODE_PRIVATE);

        prefsEditor = loginPrefs.edit();
        // savelogin defaults to true, so even the first launch tries to fill the fields; a missing
        // key yields null, which EditText shows as empty. Because LoginTask removes the password
        // key, the password field stays empty unless that key is present.
        saveLogin = loginPrefs.getBoolean("savelogin", true);
        if (saveLogin == true) {
            userIdField.setText(loginPrefs.getString("username", null));
            passwordField.setText(loginPrefs.getString("password", null));
        }

        updateButton = findViewById(R.id.buttonUpdate);
        Toolbar toolbar =  findViewById(R.id.loginToolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView mTitle = toolbar.findViewById(R.id.app_version);
        telephonyManager =  (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        deviceId="359296057628662";

        // Created before any LoginTask can run, because LoginTask shows this dialog in
        // onPreExecute.
        progressDialog = new ProgressDialog(MainActivity.this);

        try {
            // Get the app version name
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = packageInfo.versionName; // Save the app version

            TextView versionTextView = (TextView) findViewById(R.id.appVersionTxt);
            // If the package lookup fails, the label is left unset and appVersion stays null.
            versionTextView.setText("App Version : " + appVersion + " ( " + deviceId + " )");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Placed after appVersion is read, because VersionCheckTask compares its result against
        // that value.
        checkForUpdate();
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked on each tap. The button opens a fixed store listing that
                // is unrelated to this app's own package, trying the market: URI first and the web
                // URL when no store app handles it.
                if(NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                    try {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.trueconf.videochat")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.trueconf.videochat")));

                    }
                }
                else{
                    Toast.makeText(MainActivity.this," No Internet connection ! \n Please check your internet connectivity.",Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            // Id 0 builds a horizontal progress dialog scaled from 0 to 100; every other id yields
            // null.
            case 0: // we set this to 0
                downloadDialog = new ProgressDialog(MainActivity.this);
                downloadDialog.setMessage("Downloading file. Please wait...");
                downloadDialog.setIndeterminate(false);
                downloadDialog.setMax(100);
                downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                downloadDialog.setCancelable(true);
                downloadDialog.show();
                return downloadDialog;
            default:
                return null;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate on first start, so offline mode is decided on the first
        // showing and again on each later return.
        checkNetwork();
    }


}
