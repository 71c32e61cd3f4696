/*
 * Shows a camera preview, waits for a location fix, takes a photo and returns it as a JPEG stamped
 * with latitude, longitude and time. onResume calls startCamera, which opens the camera, sets
 * picture size and orientation, adds the preview, requests GPS and network updates and creates the
 * handler that shows coordinates. onPause removes the preview, releases the camera and stops the
 * updates. The location listener keeps the latest fix in the static lastLocation, posts it to that
 * handler and enables the photo button. A capture click runs takePicture, whose JPEG callback
 * rotates and scales the image and passes it to finishWithImage, which sets the result and closes
 * the activity.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.List;

import res.LayoutIds;
import res.ViewIds;

import n1.CameraPreview;

import util.AppConfig;
import util.NetworkUtils;
import o1.PermissionChecker;

public class CameraActivity extends Activity {
   PermissionChecker permissionChecker;
   /**
    * This is set at the very start of startCamera, so a start that throws still counts as started
    * until the next onResume resets it.
    */
   boolean cameraStarted;
   AlertDialog.Builder gpsDialog;
   private Camera camera = null;
   /**
    * Holds the JPEG bytes of the last result; being static, it outlives this activity instance.
    */
   private static byte[] lastImage;
   /**
    * Static and starting at 0, the value of CAMERA_FACING_BACK, so the first switchCamera call
    * moves it to CAMERA_FACING_FRONT.
    */
   private static int cameraId;
   LocationManager locationManager = null;
   /**
    * Static, so a fix left by an earlier instance is still used for the overlay until a new one
    * arrives.
    */
   static Location lastLocation;

   private CameraPreview cameraPreview;
   /**
    * The rotated full-size bitmap from the last capture, which onFlipCamra reads again.
    */
   Bitmap lastBitmap;
   /**
    * Picks the first back-facing camera; if there is none, camIdx stays 0 and camera 0 opens. Any
    * failure, such as a camera already in use, is printed and returns null, which makes
    * startCamera throw at getParameters.
    */
   public static Camera openBackCamera() {
      try {
         int cameraCount =
            Camera.getNumberOfCameras();

         int camIdx = 0;
         Camera.CameraInfo camInfo =
            new Camera.CameraInfo();

         for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, camInfo);

            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {

               camIdx = i;
               break;
            }
         }
            return Camera.open(camIdx);

      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }
   private void startCamera() {

      cameraStarted = true;

      camera = openBackCamera();


      Camera.Parameters parameters = camera.getParameters();

      List<Camera.Size> picSizes;

      picSizes = parameters.getSupportedPictureSizes();

      // First picture size narrower than 1000 pixels, else the first one
      int sizeIndex = 0;

      for (int i = 0; i < picSizes.size(); i++) {

         if (picSizes.get(i).width < 1000) {

            sizeIndex = i;

            break;

         }

      }

      parameters.setJpegQuality(100);

      // For example, with supported sizes 4000x3000, 1920x1080 and 640x480 in that order, index 2
      // is chosen and pictures are 640x480.
      parameters.setPictureSize(picSizes.get(sizeIndex).width, picSizes.get(sizeIndex).height);

      camera.setParameters(parameters);


            gpsDialog = new AlertDialog.Builder(this);


            // ROTATION_0 and ROTATION_270 turn the preview 90 degrees, ROTATION_180 sets 0, and
            // ROTATION_90 leaves the camera's current display orientation as it is.
            int rotation = getWindowManager().getDefaultDisplay().getRotation();

            switch (rotation) {

               case Surface.ROTATION_0:
                  //Portrait

                  camera.setDisplayOrientation(90);

                  break;

               case Surface.ROTATION_90:

                  break;

               case Surface.ROTATION_180:
                  //Upside down

                  camera.setDisplayOrientation(0);

                  break;

               case Surface.ROTATION_270:

                  camera.setDisplayOrientation(90);

                  break;

            }




         try
         {
            cameraPreview = new CameraPreview(this, camera);

            FrameLayout preview = (FrameLayout)findViewById(ViewIds.previewFrame);

            preview.addView(cameraPreview);
         }
         catch(Exception e)
         {
            // finish only schedules the close, so the location setup below still runs.
            CameraActivity.this.finish();
         }

      // With mockLocation set, no location manager is fetched or registered, and locationManager
      // stays null, which onPause checks for.
      if (!AppConfig.mockLocation) {
         locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
         if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {


            gpsDialog.setTitle("GPS");
            gpsDialog.setMessage("GPS is turned OFF...\n" + "Do U Want Turn On GPS..");
            // The positive button registers both providers, opens the system location settings and
            // closes this activity, so the camera has to be opened again once GPS is on.
            gpsDialog.setPositiveButton("Turn on GPS",
               new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                     AppConfig.mockLocation = false;
                     if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                           PackageManager.PERMISSION_GRANTED) {
                        // Without either location permission, the listener is not registered and
                        // the settings screen is not opened.
                        return;
                     }
                     // minTime 0 and minDistance 0.01 metres ask for an update on nearly every
                     // fix. GPS and network feed the same listener, so whichever arrives last
                     // becomes lastLocation.
                     locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.01f,
                        locationListener);

                     locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.01f,
                        locationListener);

                     getBestLocationProvider();

                     Intent intent = new Intent(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                     startActivity(intent);
                     CameraActivity.this.finish();
                  }
               });
            gpsDialog.show();



         } else {

            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
               PackageManager.PERMISSION_GRANTED &&

               checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=

                  PackageManager.PERMISSION_GRANTED) {

               // Returning here also skips creating locationHandler below.
               return;
            }

            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.01f,
               locationListener);

            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.01f,
               locationListener);

         }
      }
                  // Created without a Looper argument, the handler is bound to the thread running
                  // startCamera, which is the main thread when called from onResume, so it can
                  // update views.
                  locationHandler = new Handler() {
               @Override
               public void handleMessage(Message inputMessage) {


                  // Case 1 falls through to case 2. The obj is the lat-lng string from
                  // sendLocation; for example, "25.5941000-85.1376000" splits into two parts,
                  // shown in the two text views.
                  switch (inputMessage.what) {
                     case 1:

                     case 2:
                        // Update User Interface
                        String data = (String) inputMessage.obj;

                        String tempArr[] = data.split("-");

                        TextView tv1 = (TextView) findViewById(ViewIds.latitudeText);

                        TextView tv2 = (TextView) findViewById(ViewIds.longitudeText);

                        tv1.setText(tempArr[0]);
                        tv2.setText(tempArr[1]);

                        // A missing or unparsable third part throws here and is swallowed, leaving
                        // latitude unchanged.
                        try {

                           latitude = Double.parseDouble(tempArr[2]);


                        } catch (Exception e) {

                        }
                        Log.e("","Lat-Long"+tempArr[0]+"   "+tempArr[1]);
                        break;
                  }


               }

            };


   }

   /**
    * Decodes the JPEG, turns it 90 degrees into lastBitmap at full size, passes 300 and 400 to
    * NetworkUtils.scaleBitmap, and finishes with that result.
    */
   Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
      @Override
      public void onPictureTaken(byte[] data, Camera camera) {

         try {
            Log.d("MyActivity", "Start");

            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);

            Matrix matrix = new Matrix();

            matrix.postRotate(90);

            lastBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

            bmp = NetworkUtils.scaleBitmap(lastBitmap, 300, 400);

            finishWithImage(bmp);
         }
         catch (Exception e)
         {
            // The activity stays open: the user is told, and the preview, which the capture
            // stopped, starts again for another try.
            Log.d("MyActivity", "Picture failed", e);
            Toast.makeText(CameraActivity.this, "Photo could not be taken, try again", Toast.LENGTH_SHORT).show();
            CameraActivity.this.camera.startPreview();
         }
      }

   };
   /**
    * Only logs; it runs at the moment of capture, before either picture callback.
    */
   Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
      @Override
      public void onShutter() {
         Log.d("MyActivity", "onShutter'd");
      }
   };

   /**
    * Only logs; the JPEG arrives afterwards in pictureCallback.
    */
   Camera.PictureCallback rawPictureCallback = new Camera.PictureCallback() {
      @Override
      public void onPictureTaken(byte[] data, Camera camera) {
         Log.d("MyActivity", "onPictureTaken - raw");
      }
   };

   /**
    * Needs an open camera: after onPause the camera is null until onResume starts it again. The
    * capture stops the preview, and pictureCallback restarts it only on failure.
    */
   public void onCaptureClick(View view) {

      camera.takePicture(shutterCallback, rawPictureCallback, pictureCallback);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {

      // requestWindowFeature has to run before setContentView, or Android throws. The camera is
      // not opened here but in onResume.
      requestWindowFeature(Window.FEATURE_NO_TITLE);

      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

         WindowManager.LayoutParams.FLAG_FULLSCREEN);

      super.onCreate(savedInstanceState);
      setContentView(LayoutIds.cameraLayout);
   }

   /**
    * Switches camera, then ends the activity with lastBitmap, the rotated picture from the last
    * capture. Any exception from either step is only printed, and the activity stays open.
    */
   public void onFlipCamra(View v){
      try {
         switchCamera();

         Bitmap bmp = NetworkUtils.scaleBitmap(lastBitmap,300,400);

         finishWithImage(bmp);

      }catch (Exception e)
      {
         e.printStackTrace();
      }
   }
   /**
    * The location strings stay empty without a fix. For example, latitude 25.5941 gives "Lat :
    * 25.5941000", and 0.5 gives "Lat : .5000000" because the pattern has no required integer
    * digit.
    */
   private void finishWithImage(Bitmap bitmap) {

      String lat="",lng="",time="";

      if(lastLocation!=null)
      {

         lat = "Lat : " + new DecimalFormat("#.0000000").format(lastLocation.getLatitude());

         lng = "Lon : "+new DecimalFormat("#.0000000").format(lastLocation.getLongitude());

         time = NetworkUtils.formatDate("MMM dd, yyyy hh:mm a");
      }
      int rotation = getWindowManager().getDefaultDisplay().getRotation();

      Matrix matrix = new Matrix();

      // At ROTATION_270 the image turns another 90 degrees, on top of the turn already applied in
      // pictureCallback.
      if (rotation == Surface.ROTATION_270)
      {
         matrix.postRotate(90);

         bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      }


      Bitmap bmp = NetworkUtils.addOverlay(bitmap, lat, lng, time);


            // Compresses to JPEG at quality 100 in memory. The overlay bitmap is recycled
            // afterwards and must not be used again.
            ByteArrayOutputStream blob = new ByteArrayOutputStream();

            bmp.compress(Bitmap.CompressFormat.JPEG, 100, blob);

            lastImage = blob.toByteArray();
            bmp.recycle();

            Intent callingIntent = new Intent();

            callingIntent.putExtra("CapturedImage", lastImage);

            // Like the overlay, empty until a location has arrived.
            callingIntent.putExtra("Lat",lastLocation==null?"":new DecimalFormat("#.0000000").format(lastLocation.getLatitude()));

            callingIntent.putExtra("Lng",lastLocation==null?"":new DecimalFormat("#.0000000").format(lastLocation.getLongitude()));

             callingIntent.putExtra("CapturedTime",NetworkUtils.currentTimestamp());

            // KEY_PIC arrives as a string and goes back as an int. A missing or non-numeric value
            // throws NumberFormatException, which on the capture path leads to the toast and a
            // restarted preview.
            int key_pic = Integer.parseInt(getIntent().getStringExtra("KEY_PIC"));

            callingIntent.putExtra("KEY_PIC",key_pic);

            // The result carries CapturedImage, Lat, Lng, CapturedTime and KEY_PIC.
            setResult(RESULT_OK, callingIntent);

            CameraActivity.this.finish();

   }

   @Override
   protected void onResume() {
      // Reset so that each resume opens the camera again after onPause released it.
      cameraStarted = false;
      permissionChecker = new PermissionChecker(this, Manifest.permission.CAMERA);
      // PERMISSION_DENIED and PERMISSION_GRANTED both start the camera. When it cannot be opened
      // (busy, missing or not permitted), a toast says so and capture stays off. A grantResult of
      // 1 starts it without a catch.
      switch (permissionChecker.grantResult) {
         case PackageManager.PERMISSION_DENIED:
         case PackageManager.PERMISSION_GRANTED:{
        try {
         if (!cameraStarted) startCamera();
      } catch (Exception ex) {
         Toast.makeText(this, "Camera not available", Toast.LENGTH_SHORT).show();
         findViewById(ViewIds.takePhotoButton).setEnabled(false);
      }
    }
         break;
      case 1:
         if (!cameraStarted) startCamera();
         break;
   }
      // Starts the camera only if the first switch did not. Because startCamera marks itself
      // started first, a start that failed above is not retried here.
      permissionChecker = new PermissionChecker(this, Manifest.permission.ACCESS_FINE_LOCATION);
      switch (permissionChecker.grantResult) {
         case PackageManager.PERMISSION_DENIED:
         case PackageManager.PERMISSION_GRANTED:
            // An exception here is ignored, with no toast and no change to the photo button.
            try {
         if (!cameraStarted) startCamera();
      } catch (Exception ex) {
                  }
      break;
      case 1:
         if (!cameraStarted) startCamera();
         break;
   }
      super.onResume();
   }

   @Override
   protected void onPause() {
      // The preview, its camera and the location updates go here; startCamera in onResume adds,
      // opens and requests them again.
      ((FrameLayout) findViewById(ViewIds.previewFrame)).removeView(cameraPreview);
      // Null when opening failed or when no start has run.
      if (camera != null) {
         camera.release();
         camera = null;
      }
      if (locationManager != null) {
         locationManager.removeUpdates(locationListener);
      }
      super.onPause();
   }
   /**
    * Written only by the handler, from a third part of the message string.
    */
   double latitude = 0;
   private Handler locationHandler;
   /**
    * With mockLocation off, each fix becomes lastLocation and is posted. The button is enabled
    * only for a positive latitude, so a zero or negative one leaves it as it was. With
    * mockLocation on, lastLocation is zeroed, posted and the button enabled.
    */
   private final LocationListener locationListener = new LocationListener() {
      @Override
      public void onLocationChanged(Location location) {

         if (!AppConfig.mockLocation) {

            lastLocation = location;
            sendLocation(location);
            if (location.getLatitude() > 0) {
               // Enable Take Camera Button if Location is Determined
               Button btn_take_photo = (Button) findViewById(ViewIds.takePhotoButton);
               btn_take_photo.setText("Take Photo");
               btn_take_photo.setEnabled(true);
               return;
            }
         } else {

            lastLocation.setLatitude(0);
            lastLocation.setLongitude(0);
            sendLocation(lastLocation);
            Button btn_take_photo = (Button) findViewById(ViewIds.takePhotoButton);
            btn_take_photo.setText("Take Photo");
            btn_take_photo.setEnabled(true);
            return;
         }
      }
      @Override
      public void onStatusChanged(String provider, int status, Bundle extras) {
      }

      @Override
      public void onProviderEnabled(String provider) {
      }

      @Override
      public void onProviderDisabled(String provider) {
      }
   };
   /**
    * Posts message code 2 with both values at seven decimals joined by a dash. For example,
    * 25.5941 and 85.1376 give "25.5941000-85.1376000", which the handler splits on the dash.
    */
   private void sendLocation(Location data) {

      String lat = new DecimalFormat("#.0000000").format(data.getLatitude());

      String lng = new DecimalFormat("#.0000000").format(data.getLongitude());

      Message msg = Message.obtain(locationHandler, 2, lat + "-" + lng);
      msg.sendToTarget();

   }
   /**
    * Asks for the best enabled provider with fine accuracy, medium power, cost allowed and no
    * altitude or bearing. getBestProvider returns null when none fits.
    */
   public String getBestLocationProvider() {
      Criteria criteria = new Criteria();
      criteria.setAccuracy(Criteria.ACCURACY_FINE);
      criteria.setAltitudeRequired(false);
      criteria.setBearingRequired(false);
      criteria.setCostAllowed(true);
      criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
      return locationManager.getBestProvider(criteria, true);
   }


   /**
    * Releases the current camera, flips the static cameraId between the back and front facing
    * constants, and passes that value to Camera.open as a camera id. Exceptions are only printed.
    */
   public void switchCamera() {

      Log.i("MyActivity", "Switching Camera");

      if (camera != null) {

         camera.stopPreview();
         camera.release();

      }

      if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {

         cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

      } else {

         cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

      }

      try {

         camera = Camera.open(cameraId);

         camera.setPreviewDisplay(cameraPreview.getHolder());

         int rotation = getWindowManager().getDefaultDisplay().getRotation();

         switch (rotation) {

            case Surface.ROTATION_0:

               //Portrait

               camera.setDisplayOrientation(90);

               break;

            case Surface.ROTATION_90:

               break;

            case Surface.ROTATION_180:

               //Upside down

               camera.setDisplayOrientation(0);

               break;

            case Surface.ROTATION_270:

               camera.setDisplayOrientation(90);

               break;

         }


         Camera.Parameters mCameraParameters = camera.getParameters();

         // Asks the camera to rotate the JPEGs it produces by 180 degrees.
         mCameraParameters.setRotation(180);

         camera.setParameters(mCameraParameters);

         // The preview starts before the new view is built.
         camera.startPreview();

         // A new preview view replaces the old one on each switch.
         cameraPreview = new CameraPreview(this, camera);

         FrameLayout preview = (FrameLayout)findViewById(ViewIds.previewFrame);

         // Drops every child of the frame, not only the old preview.
         preview.removeAllViews();
         preview.addView(cameraPreview);




      } catch (Exception e) {

         e.printStackTrace();
      }

   }
}
