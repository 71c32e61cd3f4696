/*
 * Shows one inspection report in full: onCreate reads a serialized DristiReport from the launching
 * intent, copies its fields into the layout's text views and loads two of its photos over the
 * network with Glide. Before any image is requested, all four photo views get a height derived
 * from the screen size, so the layout is fixed before the images arrive. The close button just
 * finishes the activity and returns to whatever started it. All work happens once in onCreate, and
 * nothing outlives it except the fields set there.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.model.DristiReport;
import res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;

public class ViewReportInsp extends AppCompatActivity {

    /**
     * Four photo slots are sized below, but only the first two receive images here.
     */
    ImageView photoView1, photoView2, photoView3, photoView4;
    Button closeButton;
    DisplayMetrics displayMetrics;
    /**
     * Pixel height shared by every photo view; it stays 0 until onCreate measures the display.
     */
    int imageHeight = 0;
    /**
     * Raw image paths as stored in the report; their '~' characters are turned into '/' before
     * they become URLs.
     */
    String imagePath1="", imagePath2="";
    LinearLayout headerLayout, footerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityViewReportInsp);
        // Stretches the window to the full screen in both directions, whatever size the theme
        // would otherwise give it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        headerLayout = findViewById(ViewIds.headerLayout);
        footerLayout = findViewById(ViewIds.footerLayout);


        setTitle("Inspection Photo");

        photoView1 = findViewById(ViewIds.photoView1);
        photoView2 = findViewById(ViewIds.photoView2);
        photoView3 = findViewById(ViewIds.photoView3);
        photoView4 = findViewById(ViewIds.photoView4);

        closeButton = findViewById(ViewIds.closeButton);

        displayMetrics = new DisplayMetrics();
        // Fills displayMetrics with the current display size in pixels, which follows orientation,
        // so the check below sees the screen as the user holds it.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Photos are half the screen width high in portrait, a quarter in landscape
        if (displayMetrics.widthPixels < displayMetrics.heightPixels) {
            // Example: a 1080x1920 portrait screen gives 1080 / 2 = 540 px per photo, and integer
            // division drops any odd pixel.
            imageHeight = displayMetrics.widthPixels / 2;
            // Changing layout params here needs no requestLayout, since the first layout pass has
            // not run yet.
            photoView1.getLayoutParams().height = imageHeight;
            photoView2.getLayoutParams().height = imageHeight;
            photoView3.getLayoutParams().height = imageHeight;
            photoView4.getLayoutParams().height = imageHeight;
        }
        else {
            // Example: a 1920x1080 landscape screen gives 1920 / 4 = 480 px. A square screen also
            // lands here, because its width is not less than its height.
            imageHeight = displayMetrics.widthPixels / 4;
            photoView1.getLayoutParams().height = imageHeight;
            photoView2.getLayoutParams().height = imageHeight;
            photoView3.getLayoutParams().height = imageHeight;
            photoView4.getLayoutParams().height = imageHeight;
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to the previous one on the back stack.
                finish();
            }
        });


        Intent intent = getIntent();
        // The caller must put a DristiReport under the key "MyClass". A missing extra leaves
        // myObject null and the next lines throw, and an object of another type fails the cast
        // with ClassCastException.
        DristiReport myObject = (DristiReport)intent.getSerializableExtra("MyClass");

        imagePath1 = myObject.getImagePath1();
        imagePath2 = myObject.getImagePath2();

        // Each '~' becomes '/', so 'a~b~c.jpg' turns into 'a/b/c.jpg'. Both paths must be
        // non-null, or replace throws.
        String imageUrlPath1 = imagePath1.replace("~","/");
        String imageUrlPath2 = imagePath2.replace("~","/");

        Matrix matrix = new Matrix();
        matrix.postRotate(90);


        // All text views are looked up first so the block below can fill them in one pass. Each id
        // must exist in the layout, or the lookup returns null and setText throws.
        TextView viewId = findViewById(ViewIds.idText);
        TextView viewDivision = findViewById(ViewIds.divisionText);
        TextView viewZone = findViewById(ViewIds.zoneText);
        TextView viewCircle = findViewById(ViewIds.circleText);
        TextView viewEntryDate = findViewById(ViewIds.entryDateText);
        TextView viewEntryBy = findViewById(ViewIds.entryByText);
        TextView viewInspDate = findViewById(ViewIds.inspDateText);
        TextView viewNextInDate = findViewById(ViewIds.nextInspDateText);
        TextView viewCurYr = findViewById(ViewIds.curYearText);
        TextView viewStartDate = findViewById(ViewIds.startDateText);
        TextView viewProgramDate = findViewById(ViewIds.programDateText);
        TextView textViewAddress1 = findViewById(ViewIds.address1Text);
        TextView textViewAddress2 = findViewById(ViewIds.address2Text);
        TextView textViewDistrict = findViewById(ViewIds.districtText);
        TextView textViewWorkCode = findViewById(ViewIds.workCodeText);
        TextView textViewPostName = findViewById(ViewIds.postNameText);
        TextView textViewRemark = findViewById(ViewIds.remarksText);
        TextView textViewInspector = findViewById(ViewIds.inspectorText);
        TextView textViewInspectorPost = findViewById(ViewIds.inspectorPostText);
        TextView textViewEstimate = findViewById(ViewIds.estimateText);
        TextView textViewSanction = findViewById(ViewIds.sanctionText);
        TextView textViewTechnician = findViewById(ViewIds.technicianText);
        TextView textViewTechPost = findViewById(ViewIds.techPostText);
        TextView textViewWorkStatus = findViewById(ViewIds.workStatusText);
        TextView textViewWorkStage = findViewById(ViewIds.workStageText);
        TextView textViewHeadName = findViewById(ViewIds.headNameText);
        TextView textViewHeadPost = findViewById(ViewIds.headPostText);
        TextView textViewSubDivision = findViewById(ViewIds.subDivisionText);
        TextView textViewSubZone = findViewById(ViewIds.subZoneText);
        TextView textViewWorkType = findViewById(ViewIds.workTypeText);
        TextView textViewLongitude = findViewById(ViewIds.longitudeText);
        TextView textViewLatitude = findViewById(ViewIds.latitudeText);

        textViewLongitude.setText(myObject.getLongitude());
        textViewLatitude.setText(myObject.getLatitude());
        viewId.setText(myObject.getId());
        viewDivision.setText(myObject.getDivisionName());
        viewZone.setText(myObject.getZoneName());
        viewCircle.setText(myObject.getCircleName());
        viewEntryDate.setText(myObject.getEntryDate());
        viewEntryBy.setText(myObject.getEntryBy());
        // Day and month are joined with a slash, so day 5 and month 3 read '5/3'.
        viewInspDate.setText(myObject.getInspDay()+"/"+myObject.getInspMonth());
        viewNextInDate.setText(myObject.getNextDay()+"/"+myObject.getNextMonth());
        viewStartDate.setText(myObject.getStartDay()+"/"+myObject.getStartMonth());
        viewProgramDate.setText(myObject.getStartDay()+"/"+myObject.getStartMonth());
        viewCurYr.setText(myObject.getCurYr());
        textViewAddress1.setText(myObject.getAddress1());
        textViewAddress2.setText(myObject.getAddress2());
        textViewDistrict.setText(myObject.getDistrict());
        textViewWorkCode.setText(myObject.getWorkName());
        textViewPostName.setText(myObject.getPostName());
        textViewRemark.setText(myObject.getRemarksText());
        textViewInspector.setText(myObject.getInspector());
        textViewInspectorPost.setText(myObject.getInspectorPost());
        textViewEstimate.setText(myObject.getEstimate());
        textViewSanction.setText(myObject.getSanction());
        textViewTechnician.setText(myObject.getTechnician());
        textViewTechPost.setText(myObject.getTechPost());
        textViewWorkStatus.setText(myObject.getWorkStatus());
        textViewWorkStage.setText(myObject.getWorkStage());
        textViewWorkStatus.setText(myObject.getWorkStatus());
        textViewWorkStage.setText(myObject.getWorkStage());
        textViewHeadName.setText(myObject.getHeadName());
        textViewHeadPost.setText(myObject.getHeadPost());
        textViewSubDivision.setText(myObject.getSubDivision());
        textViewSubZone.setText(myObject.getSubZone());
        textViewWorkType.setText(myObject.getWorkType());


        try {
            // The host prefix is joined to the converted path with no separator, so a stored path
            // must begin with '/' or '~' to form a valid URL. Glide loads asynchronously and shows
            // the placeholder until the image arrives. centerCrop fills the fixed height set above
            // and crops whatever does not fit.
            Glide.with(this).load("https://photos.example" + imageUrlPath1).centerCrop().placeholder(DrawableIds.placeholder).into(photoView1);
            Glide.with(this).load("https://photos.example" + imageUrlPath2).centerCrop().placeholder(DrawableIds.placeholder).into(photoView2);
            // Animates the second photo view's rotation property to 360 degrees with the default
            // duration.
            photoView2.animate().rotation(360).start();

        } catch (Exception e) {
        }

    }
}
