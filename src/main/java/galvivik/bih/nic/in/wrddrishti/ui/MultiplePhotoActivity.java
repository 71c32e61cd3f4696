/*
 * Lets the user capture up to four photos for one UploadData row and stores each one as a blob in
 * that row. onCreate sizes the four image slots from the screen and applies role-based labels and
 * visibility. When EDITID is "1", it calls loadPhotos to show photos already saved for the PID
 * row. Tapping an empty slot checks GPS and starts CameraActivity for a result, and
 * onActivityResult writes the returned bytes and coordinates into that slot's column and draws the
 * thumbnail. A filled slot loses its click listener, and the second slot stays disabled until the
 * first holds a photo. The submit button returns to UserHome, after a confirmation prompt for
 * admin roles.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.database.WorkDatabaseHelper;
import app.model.UserSession;
import util.NetworkUtils;
import galvivik.bih.nic.in.wrddrishti.R;
import session.SessionManager;

public class MultiplePhotoActivity extends AppCompatActivity implements OnClickListener {
    /**
     * Each onCreate binds these to its own layout, and loadPhotos and onActivityResult draw into
     * them.
     */
    ImageView firstPhotoView;
    ImageView secondPhotoView;
    ImageView thirdPhotoView;
    ImageView fourthPhotoView;
    Button submitButton;
    TextView photoLabel;
    String activityId = "";
    /**
     * Row id in UploadData, taken from the PID extra. loadPhotos queries by it, and every capture
     * updates or inserts the row with this id.
     */
    String workId = "";
    int pendingCount = 0;
    Boolean savedFlag = Boolean.valueOf(false);
    long recordId = -1;
    String recordIdText = "";
    /**
     * Thumbnail side in pixels, set in onCreate to a third of the screen width in portrait or a
     * quarter in landscape. Being static, it keeps the value from the latest onCreate across
     * instances.
     */
    private static int photoSize;
    LinearLayout inspectionLayout;
    LinearLayout siteOrderLayout;
    DisplayMetrics metrics;
    /**
     * Replaced in onCreate by the EDITID extra, which may be null. Only "1" (in any case) makes
     * onCreate load stored photos.
     */
    String editMode="NA";

    /**
     * Offers to open the system location settings. The dialog is not cancelable, so the user must
     * pick a button. Opening settings starts no capture by itself; the slot must be tapped again
     * once GPS is on.
     */
    private void showGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("GPS");
        builder.setMessage("GPS is turned OFF...\nDo U Want Turn On GPS..").setCancelable(false).setPositiveButton("Turn on GPS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                MultiplePhotoActivity.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Reads the four photo columns of the row whose id is worksId. For each column it either shows
     * a placeholder and leaves the slot tappable, or decodes the blob, scales it to a photoSize
     * square and removes the slot's listener so it cannot be retaken. Column indexes follow the
     * select list: 0 Photo, 1 Photo1, 2 Photo3, 3 Photo4, 4 id. Only the first matching row is
     * read.
     */
    private void loadPhotos(String worksId) {
        WorkDatabaseHelper helper = new WorkDatabaseHelper(this);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT Photo ,Photo1,Photo3,Photo4,id  FROM UploadData where id=?", new String[]{worksId});
        if (c.moveToNext()) {
            // An empty first slot keeps the second slot locked, because capturing has to start
            // from the first photo.
            if (c.isNull(0)) {
                firstPhotoView.setImageResource(R.drawable.photo_placeholder);
                firstPhotoView.setEnabled(true);
                firstPhotoView.setOnClickListener(this);
                secondPhotoView.setOnClickListener(null);
                secondPhotoView.setEnabled(false);
            } else {
                recordIdText=c.getString(4);
                byte[] imgByte = c.getBlob(0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                // photoSize is computed in onCreate before this call. If it were zero, the stored
                // photo would not be drawn, the first slot would keep its listener and the second
                // slot's state would be left unchanged.
                if(photoSize>0) {
                    firstPhotoView.setImageBitmap(NetworkUtils.scaleBitmap(bitmap, photoSize, photoSize));
                    firstPhotoView.setOnClickListener(null);
                    // With the first photo present, the second slot becomes usable.
                    secondPhotoView.setEnabled(true);
                    secondPhotoView.setOnClickListener(this);
                }
            }
            if (c.isNull(1)) {
                secondPhotoView.setImageResource(R.drawable.photo_placeholder_alt);
                // Still locked while the first slot is empty.
                secondPhotoView.setEnabled(!c.isNull(0));
                secondPhotoView.setOnClickListener(this);
            } else {
                byte[] imgByte = c.getBlob(1);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                if(photoSize>0) {
                    secondPhotoView.setImageBitmap(NetworkUtils.scaleBitmap(bitmap, photoSize, photoSize));
                    secondPhotoView.setOnClickListener(null);
                }
            }
            // The third and fourth slots have no ordering rule and are tappable whenever they are
            // empty.
            if (c.isNull(2)) {
                thirdPhotoView.setImageResource(R.drawable.photo_placeholder);
                thirdPhotoView.setEnabled(true);
                thirdPhotoView.setOnClickListener(this);
            } else {
                byte[] imgByte = c.getBlob(2);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                if(photoSize>0) {
                    thirdPhotoView.setImageBitmap(NetworkUtils.scaleBitmap(bitmap, photoSize, photoSize));
                    thirdPhotoView.setOnClickListener(null);
                }
            }
            if (c.isNull(3)) {
                fourthPhotoView.setImageResource(R.drawable.photo_placeholder_alt);
                fourthPhotoView.setEnabled(true);
                fourthPhotoView.setOnClickListener(this);
            } else {
                byte[] imgByte = c.getBlob(3);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                if(photoSize>0) {
                    fourthPhotoView.setImageBitmap(NetworkUtils.scaleBitmap(bitmap, photoSize, photoSize));
                    fourthPhotoView.setOnClickListener(null);
                }
            }

        } else {
            // No row with this id: every slot shows a placeholder and the second stays disabled.
            // The fourth slot keeps the listener it got in onCreate.
            firstPhotoView.setImageResource(R.drawable.photo_placeholder);
            secondPhotoView.setImageResource(R.drawable.photo_placeholder_alt);
            thirdPhotoView.setImageResource(R.drawable.photo_placeholder);
            fourthPhotoView.setImageResource(R.drawable.photo_placeholder_alt);
            firstPhotoView.setEnabled(true);
            fourthPhotoView.setEnabled(true);
            firstPhotoView.setOnClickListener(this);
            thirdPhotoView.setOnClickListener(this);
            secondPhotoView.setEnabled(false);
        }
        // Cursor and database are closed only after all four slots have been drawn from the
        // cursor.
        c.close();
        db.close();
    }

    protected void onCreate(Bundle savedInstanceState) {

        // Window features have to be requested before any content is set, so this must stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiple_photo_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        activityId = getIntent().getStringExtra("activityid");

        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        firstPhotoView = (ImageView) findViewById(R.id.firstPhoto);
        secondPhotoView = (ImageView) findViewById(R.id.secondPhoto);
        thirdPhotoView = (ImageView) findViewById(R.id.thirdPhoto);
        fourthPhotoView = (ImageView) findViewById(R.id.fourthPhoto);
        submitButton = (Button) findViewById(R.id.submitButton);
        photoLabel = (TextView) findViewById(R.id.photoLabel);
        siteOrderLayout = (LinearLayout) findViewById(R.id.siteOrderLayout);
        inspectionLayout = (LinearLayout) findViewById(R.id.inspectionLayout);
        UserSession session = SessionManager.getSession(getApplicationContext());
        if (session.getRole().equals("DIVADM")) {
            photoLabel.setText("Status Photo");
        } else {
            photoLabel.setText("Inspection Photo");
        }
        // Only the five admin roles see the site order and inspection sections. INVISIBLE hides
        // them but keeps their space in the layout.
        if (session.getRole().equals("ADM") || session.getRole().equals("ZONADM") || session.getRole().equals("CIRADM") || session.getRole().equals("DEPADM") || session.getRole().equals("FLYADM")) {
            siteOrderLayout.setVisibility(View.VISIBLE);
            inspectionLayout.setVisibility(View.VISIBLE);
        } else {
            siteOrderLayout.setVisibility(View.INVISIBLE);
            inspectionLayout.setVisibility(View.INVISIBLE);
        }

        // Portrait fits three thumbnails across the width and landscape four. For example, a 1080
        // by 1920 screen gives 360 pixels and a 1920 by 1080 screen gives 480. Only the heights
        // are set here; widths come from the layout.
        if (metrics.widthPixels < metrics.heightPixels) {
            photoSize = metrics.widthPixels / 3;
            firstPhotoView.getLayoutParams().height = photoSize;
            secondPhotoView.getLayoutParams().height = photoSize;
            thirdPhotoView.getLayoutParams().height = photoSize;
            fourthPhotoView.getLayoutParams().height = photoSize;
        } else {
            photoSize = metrics.widthPixels / 4;
            ViewGroup.LayoutParams params = firstPhotoView.getLayoutParams();
            ViewGroup.LayoutParams params2 = secondPhotoView.getLayoutParams();
            ViewGroup.LayoutParams params3 = thirdPhotoView.getLayoutParams();
            ViewGroup.LayoutParams params4 = fourthPhotoView.getLayoutParams();
            params4.height = photoSize;
            params3.height = photoSize;
            params2.height = photoSize;
            params.height = photoSize;
        }
        // Initial state: the first slot is open and the second is disabled, so its listener does
        // not fire until a first photo exists. loadPhotos may override this per slot.
        firstPhotoView.setEnabled(true);
        secondPhotoView.setEnabled(false);
        firstPhotoView.setOnClickListener(this);
        secondPhotoView.setOnClickListener(this);
        thirdPhotoView.setOnClickListener(this);
        fourthPhotoView.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // EDITID "1" means the row may already hold photos. They are loaded here, after the views
        // and photoSize are ready.
        workId = getIntent().getStringExtra("PID");
        editMode = getIntent().getStringExtra("EDITID");
        if(editMode!=null &&editMode.equalsIgnoreCase("1"))
        {
            loadPhotos(workId);
        }

    }

    /**
     * Any view other than the submit button counts as a capture request, and the tapped slot
     * decides the KEY_PIC value sent to the camera.
     */
    public void onClick(View view) {
        Intent intent;
        if (view.equals(submitButton)) {
            UserSession session = SessionManager.getSession(getApplicationContext());
            // admin roles are asked before leaving without inspection or site order photos
            if (session.getRole().equals("ADM") || session.getRole().equals("ZONADM") || session.getRole().equals("CIRADM") || session.getRole().equals("DEPADM") || session.getRole().equals("FLYADM")) {
                // The helper's two counts choose which warning appears. The writable database
                // opened here is closed on every path out of this block.
                WorkDatabaseHelper helper = new WorkDatabaseHelper(this);
                SQLiteDatabase db = helper.getWritableDatabase();
                // The both-zero case is checked first, so the combined warning takes precedence
                // over the two single ones.
                if (helper.countPhotoUploads() == 0 && helper.countPhoto34Uploads() == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Alert !");
                    builder.setMessage("Do you want to Save Records without Inspection Photo and Site Order Photo ?");
                    // "No" is placed on the positive button and only dismisses, while "Yes" is
                    // placed on the negative button and leaves for UserHome.
                    builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent homeIntent = new Intent(MultiplePhotoActivity.this, UserHome.class);
                            // CLEAR_TOP finishes the activities above an existing UserHome in the
                            // task, this one included.
                            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            MultiplePhotoActivity.this.startActivity(homeIntent);
                        }
                    });
                    AlertDialog dialog = builder.create();
                    // The animation style is set on the created dialog's window before show, so it
                    // applies when the dialog opens.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    dialog.show();
                } else if (helper.countPhotoUploads() == 0) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                    builder2.setTitle("Alert !");
                    builder2.setMessage("Do you want to Save Records without Inspection Photo ?");
                    builder2.setPositiveButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder2.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent homeIntent = new Intent(MultiplePhotoActivity.this, UserHome.class);
                            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            MultiplePhotoActivity.this.startActivity(homeIntent);
                        }
                    });
                    AlertDialog dialog = builder2.create();
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    dialog.show();
                } else if (helper.countPhoto34Uploads() == 0) {
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
                    builder3.setTitle("Upload !");
                    builder3.setMessage("Do you want to Save Records without  Site Order Photo ?");
                    builder3.setPositiveButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder3.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent homeIntent = new Intent(MultiplePhotoActivity.this, UserHome.class);
                            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            MultiplePhotoActivity.this.startActivity(homeIntent);
                        }
                    });
                    AlertDialog dialog = builder3.create();
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    dialog.show();
                } else {
                    // Both counts are nonzero, so the screen goes home with no prompt.
                    intent = new Intent(this, UserHome.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    db.close();
                    return;
                }
                db.close();
                return;
            }
            // Roles outside the five admin roles return home directly.
            intent = new Intent(this, UserHome.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the dialog is shown and the check below also fails, so no camera starts.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGpsDialog();
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // CameraActivity receives the row id and the slot number as a string. Request code 99
            // is what onActivityResult matches.
            intent = new Intent(getApplicationContext(), CameraActivity.class);
            intent.putExtra("KEY_WORKID", workId);
            if (view.equals(firstPhotoView)) {
                intent.putExtra("KEY_PIC", "1");
            } else if (view.equals(secondPhotoView)) {
                intent.putExtra("KEY_PIC", "2");
            } else if (view.equals(thirdPhotoView)) {
                intent.putExtra("KEY_PIC", "3");
            } else if (view.equals(fourthPhotoView)) {
                intent.putExtra("KEY_PIC", "4");
            }
            startActivityForResult(intent, 99);
        }
    }

    /**
     * Only request 99 with RESULT_OK is handled, so a cancelled camera changes nothing.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 99 && resultCode == RESULT_OK) {

            // The same bytes are written to the database and decoded for the thumbnail.
            byte[] data = intent.getByteArrayExtra("CapturedImage");
            WorkDatabaseHelper helper = new WorkDatabaseHelper(this);
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // KEY_PIC tells which of the four photo slots was captured
            Integer position = intent.getIntExtra("KEY_PIC",0);
            values.put("id", workId);
            switch (position) {
                case 1:
                    savedFlag = Boolean.valueOf(true);
                    values.put("Photo",data);
                    // String.valueOf turns a missing Lat or Lng extra into the text "null". Each
                    // capture overwrites the row's lat and lon, so they hold the fix from the
                    // latest slot captured.
                    values.put("lat", String.valueOf(intent.getStringExtra("Lat")));
                    values.put("lon", String.valueOf(intent.getStringExtra("Lng")));
                    // Update runs first. When no row has this id, the values are inserted as a new
                    // row with this id instead, so later updates and loads find it. recordId then
                    // holds either the update's row count or the insert's row id.
                    recordId = db.update("UploadData", values, "id=?", new String[]{workId});
                    if (recordId <= 0) {
                        recordId = db.insert("UploadData", null, values);
                    }

                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // The thumbnail is drawn only after the database write. The slot then stops
                    // taking taps and the second slot is unlocked.
                    firstPhotoView.setImageBitmap(NetworkUtils.scaleBitmap(bitmap, photoSize, photoSize));
                    firstPhotoView.setOnClickListener(null);
                    secondPhotoView.setEnabled(true);
                    secondPhotoView.setOnClickListener(this);
                    break;
                case 2:
                    savedFlag = Boolean.valueOf(true);
                    values.put("lat", String.valueOf(intent.getStringExtra("Lat")));
                    values.put("lon", String.valueOf(intent.getStringExtra("Lng")));
                    values.put("Photo1", data);
                    // This is the same update-then-insert as slot one. An insert here creates a
                    // row holding only the second photo and its coordinates.
                    recordId = db.update("UploadData", values, "id=?", new String[]{workId});
                    if (recordId <= 0) {
                        recordId = db.insert("UploadData", null, values);
                    }
                    Bitmap bitmap2 = BitmapFactory.decodeByteArray(data, 0, data.length);
                    secondPhotoView.setImageBitmap(NetworkUtils.scaleBitmap(bitmap2, photoSize, photoSize));
                    secondPhotoView.setOnClickListener(null);
                    break;
                case 3:
                    savedFlag = Boolean.valueOf(true);
                    values.put("lat", String.valueOf(intent.getStringExtra("Lat")));
                    values.put("lon", String.valueOf(intent.getStringExtra("Lng")));
                    values.put("Photo3", data);
                    recordId = db.update("UploadData", values, "id=?", new String[]{workId});
                    if (recordId <= 0) {
                        recordId = db.insert("UploadData", null, values);
                    }
                    Bitmap bitmap3 = BitmapFactory.decodeByteArray(data, 0, data.length);
                    thirdPhotoView.setImageBitmap(NetworkUtils.scaleBitmap(bitmap3, photoSize, photoSize));
                    thirdPhotoView.setOnClickListener(null);
                    break;
                case 4:
                    savedFlag = Boolean.valueOf(true);
                    values.put("lat", String.valueOf(intent.getStringExtra("Lat")));
                    values.put("lon", String.valueOf(intent.getStringExtra("Lng")));
                    values.put("Photo4", data);
                    // Slots three and four follow the same pattern and unlock no other slot.
                    recordId = db.update("UploadData", values, "id=?", new String[]{workId});
                    if (recordId <= 0) {
                        recordId = db.insert("UploadData", null, values);
                    }
                    Bitmap bitmap4 = BitmapFactory.decodeByteArray(data, 0, data.length);
                    fourthPhotoView.setImageBitmap(NetworkUtils.scaleBitmap(bitmap4, photoSize, photoSize));
                    fourthPhotoView.setOnClickListener(null);
                    break;
            }
            // The database is closed once, after whichever case ran, including the no-match case.
            db.close();
        }
    }
}
