/*
 * Tests photo capture for a saved inspection. MultiplePhotoActivity opens CameraActivity for a
 * slot, passing the slot number as KEY_PIC. CameraActivity enables its take button only after a
 * GPS fix, then returns the JPEG and coordinates. MultiplePhotoActivity stores the picture, marked
 * with a text overlay, in the slot's column of the UploadData row named by PID, and writes lat and
 * lon beside it. The JpegCamera shadow lets a test supply unreadable picture bytes or make opening
 * fail. Because its fields are static, device() resets them before each test. GPS is driven
 * through the shadow LocationManager.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

import app.database.WorkDatabaseHelper;
import app.model.InspectionRecord;
import app.model.UserSession;
import galvivik.bih.nic.in.wrddrishti.AppStart;
import galvivik.bih.nic.in.wrddrishti.R;
import n1.CameraPreview;
import session.SessionManager;
import util.AppConfig;

/** Geo-tagged photos for a saved inspection: MultiplePhotoActivity with CameraActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotoTest.JpegCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
    /** Robolectric's camera, whose JPEG callback gets a real (black 640x480) picture, or bytes set in picture; busy fails open. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * When null, takePicture delivers a freshly encoded black JPEG from jpeg() instead.
         */
        static byte[] picture;
        /**
         * While true, every open throws the RuntimeException below, as a camera held by another
         * app would.
         */
        static boolean busy;

        @Implementation
        protected static Camera open(int id) {
            if (busy) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            return ShadowCamera.open(id);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Passing null for the JPEG callback leaves that callback to the line below, so it
            // receives the chosen bytes.
            super.takePicture(s, raw, null);
            stopPreview(); // as the device does
            // The callback runs synchronously inside takePicture, so a click's full effect is
            // visible as soon as performClick returns.
            jpeg.onPictureTaken(picture != null ? picture : jpeg(), null);
        }
    }

    /**
     * The screen shows these values with seven decimals, e.g. 25.5 as "25.5000000".
     */
    private static Location fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.5);
        fix.setLongitude(85.25);
        return fix;
    }

    static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new ARGB_8888 bitmap is all zero pixels; JPEG drops alpha, so the result is a black
        // 640x480 picture at quality 90.
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private final LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void device() {
        AppConfig.mockLocation = false;
        JpegCamera.picture = null;
        JpegCamera.busy = false;
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back-facing camera as id 0 so the activity's camera open can succeed.
        ShadowCamera.addCameraInfo(0, back);
        // Granting camera and location up front keeps every test off the permission-request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // GPS is on by default; the settings-dialog test switches it off itself.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Logs in as role, saves an inspection as InspectionWorkActivity does and opens its photo screen. */
    private MultiplePhotoActivity photos(String role) throws Exception {
        UserSession user = new UserSession();
        user.setUserId("u1");
        user.setRole(role);
        SessionManager.saveSession(app, user);
        InspectionRecord record = new InspectionRecord();
        record.setUploadBy("u1");
        // The new row's id becomes the PID extra as a string, and EDITID "NA" marks a row that is
        // not being edited.
        long id = new WorkDatabaseHelper(app).saveUploadData(record, app);
        return (MultiplePhotoActivity) AppStart.open(new Intent(app, MultiplePhotoActivity.class)
                .putExtra("PID", "" + id).putExtra("EDITID", "NA"));
    }

    private static ImageView slot(MultiplePhotoActivity screen, int slot) {
        // Maps slots 1 to 4 onto the four image views; any other slot throws
        // ArrayIndexOutOfBoundsException.
        return screen.findViewById(new int[]{R.id.firstPhoto, R.id.secondPhoto, R.id.thirdPhoto, R.id.fourthPhoto}[slot - 1]);
    }

    @Test
    public void eachSlotTakesAGeoTaggedPhotoIntoItsColumn() throws Exception {
        MultiplePhotoActivity screen = photos("ADM");
        // The second slot stays disabled until the first photo has been stored.
        assertFalse(slot(screen, 2).isEnabled());
        String[] columns = {"Photo", "Photo1", "Photo3", "Photo4"};
        for (int n = 1; n <= 4; n++) {
            slot(screen, n).performClick();
            Intent toCamera = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(String.valueOf(n), toCamera.getStringExtra("KEY_PIC"));
            CameraActivity camera = (CameraActivity) AppStart.open(toCamera);
            CameraPreview preview = (CameraPreview) ((FrameLayout) camera.findViewById(R.id.previewFrame)).getChildAt(0);
            // Reads the private field named "camera", so renaming that field breaks these tests.
            Camera device = ReflectionHelpers.getField(camera, "camera");
            // Robolectric never creates the surface itself, so the callbacks are fired by hand to
            // make the activity start its preview.
            shadowOf(preview).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceCreated(preview.getHolder()));
            assertTrue(shadowOf(device).isPreviewing());
            TextView take = camera.findViewById(R.id.takePhotoButton);
            // The take button stays disabled until a location fix arrives.
            assertFalse(take.isEnabled());
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // Each slot gets its own latitude, e.g. n=2 gives 27.5, shown as "27.5000000", which
            // proves every slot records its own fix.
            fix.setLatitude(25.5 + n);
            fix.setLongitude(85.25);
            shadowOf(gps).simulateLocation(fix);
            AppStart.until(() -> take.isEnabled());
            assertEquals((25 + n) + ".5000000", ((TextView) camera.findViewById(R.id.latitudeText)).getText().toString());
            assertEquals("85.2500000", ((TextView) camera.findViewById(R.id.longitudeText)).getText().toString());
            assertEquals("Take Photo", take.getText().toString());
            take.performClick();
            // Taking the photo finishes CameraActivity with its result set.
            assertTrue(camera.isFinishing());
            shadowOf(preview).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceDestroyed(preview.getHolder()));
            assertTrue(shadowOf(device).isReleased()); // so the next slot's camera can open
            // Robolectric does not route the result back on its own, so it is handed to the photo
            // screen here.
            shadowOf(screen).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

            Cursor row = new WorkDatabaseHelper(app).getReadableDatabase()
                    .rawQuery("SELECT " + columns[n - 1] + ", lat, lon FROM UploadData", null);
            assertTrue(row.moveToNext());
            Bitmap stored = BitmapFactory.decodeByteArray(row.getBlob(0), 0, row.getBlob(0).length);
            // The stored picture is 300 pixels wide, not the camera's 640.
            assertEquals(300, stored.getWidth());
            boolean overlay = false; // yellow text on the black picture's lower left
            // Scans a 150x60 block, x 0-149 and y 340-399, for any pixel whose red channel is
            // above 0x80. The black picture has none, so a hit can only come from the yellow
            // overlay. The bitmap must be at least 400 pixels tall or getPixel throws.
            for (int i = 0; i < 150 * 60; i++) overlay |= (stored.getPixel(i % 150, 340 + i / 150) & 0xFF0000) > 0x800000;
            assertTrue(overlay);
            // Each new photo overwrites lat and lon, so after each slot they hold that slot's fix.
            assertEquals((25 + n) + ".5000000", row.getString(1));
            assertEquals("85.2500000", row.getString(2));
            row.close();
            assertTrue(slot(screen, n).getDrawable() instanceof BitmapDrawable);
            if (n == 1) {
                assertTrue(slot(screen, 2).isEnabled());
            }
        }
        screen.findViewById(R.id.submitButton).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserHome.class.getName(), home.getComponent().getClassName());
        // The intent carries exactly FLAG_ACTIVITY_CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void gpsOffOffersSettingsAndSubmitWarnsAdminsOnly() throws Exception {
        MultiplePhotoActivity screen = photos("ZONADM");
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        slot(screen, 1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With GPS off, tapping a slot shows a dialog instead of the camera; its positive button
        // opens location settings, and the next assertion shows nothing else was started.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.submitButton).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // For this admin role, submitting with no photos asks first and starts nothing until the
        // dialog is answered.
        assertEquals("Do you want to Save Records without Inspection Photo and Site Order Photo ?",
                shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The negative button saves without photos and returns home.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(UserHome.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        MultiplePhotoActivity je = photos("DIVJE");
        // The DIVJE role sees only the first two slots, and its submit goes home with no dialog.
        assertTrue(slot(je, 1).isShown() && slot(je, 2).isShown());
        assertFalse(slot(je, 3).isShown());
        je.findViewById(R.id.submitButton).performClick();
        assertEquals(UserHome.class.getName(), shadowOf(je).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhotoForARowNotStoredYetGoesIntoARowWithItsId() throws Exception {
        UserSession user = new UserSession();
        user.setRole("DIVJE");
        SessionManager.saveSession(app, user);
        // PID 7 names a row that does not exist yet.
        MultiplePhotoActivity screen = (MultiplePhotoActivity) AppStart.open(new Intent(app, MultiplePhotoActivity.class)
                .putExtra("PID", "7").putExtra("EDITID", "NA"));
        for (int n = 1; n <= 2; n++) {
            // The result is delivered straight to onActivityResult with the extras CameraActivity
            // sets: the picture bytes, the slot, and the coordinates as strings.
            screen.onActivityResult(99, Activity.RESULT_OK, new Intent().putExtra("CapturedImage", jpeg()).putExtra("KEY_PIC", n)
                    .putExtra("Lat", "25.5000000").putExtra("Lng", "85.2500000"));
        }
        Cursor row = new WorkDatabaseHelper(app).getReadableDatabase()
                .rawQuery("SELECT id FROM UploadData WHERE Photo IS NOT NULL OR Photo1 IS NOT NULL", null);
        // The first photo creates row 7 and the second updates that same row, so only one row
        // holds photos.
        assertEquals(1, row.getCount());
        assertTrue(row.moveToNext());
        assertEquals("7", row.getString(0)); // one row, the second photo beside the first
        row.close();
    }

    @Test
    public void pauseGivesBackCameraAndGpsAndResumeTakesThemAgain() throws Exception {
        ActivityController<CameraActivity> run = Robolectric.buildActivity(CameraActivity.class,
                new Intent(app, CameraActivity.class).putExtra("KEY_PIC", "1")).setup();
        CameraActivity camera = run.get();
        Camera first = ReflectionHelpers.getField(camera, "camera");
        // Pausing must release the camera and remove every GPS request.
        run.pause();
        assertTrue(shadowOf(first).isReleased());
        assertTrue(shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        run.resume();
        Camera second = ReflectionHelpers.getField(camera, "camera");
        assertFalse(shadowOf(second).isReleased());
        // Resuming opens a new camera and gives the frame exactly one preview view, not one per
        // resume.
        assertEquals(1, ((FrameLayout) camera.findViewById(R.id.previewFrame)).getChildCount());
        assertFalse(shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());

        TextView take = camera.findViewById(R.id.takePhotoButton);
        shadowOf(gps).simulateLocation(fix());
        AppStart.until(() -> take.isEnabled());
        run.pause();
        JpegCamera.busy = true; // another app took the camera meanwhile
        run.resume();
        assertEquals("Camera not available", ShadowToast.getTextOfLatestToast());
        // A failed open on resume shows the toast and disables the take button, even though an
        // earlier fix had enabled it.
        assertFalse(take.isEnabled());
    }

    @Test
    public void aPictureThatCannotBeReadIsToldAndThePreviewStartsAgain() throws Exception {
        // Three bytes cannot be decoded as an image.
        JpegCamera.picture = new byte[] {1, 2, 3};
        CameraActivity camera = (CameraActivity) AppStart.open(new Intent(app, CameraActivity.class).putExtra("KEY_PIC", "1"));
        TextView take = camera.findViewById(R.id.takePhotoButton);
        shadowOf(gps).simulateLocation(fix());
        AppStart.until(() -> take.isEnabled());
        take.performClick();
        assertEquals("Photo could not be taken, try again", ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());
        // The activity stays open and restarts the preview that the shadow's takePicture stopped,
        // so the user can try again.
        assertTrue(shadowOf((Camera) ReflectionHelpers.getField(camera, "camera")).isPreviewing());
    }
}
