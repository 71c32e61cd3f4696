/*
 * Shows a shorter inspection report: onCreate reads a serialized InspectionReport from the
 * launching intent, fills two text views from it and loads two photos with Glide. Photo heights
 * are set from the screen size before any image is requested, and the close button finishes the
 * activity.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import android.content.Intent;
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

import app.model.InspectionReport;
import res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;

public class ViewReportInsp_Others extends AppCompatActivity {

    /**
     * Four photo slots share one height, and only the first two are given images.
     */
    ImageView photoView1, photoView2, photoView3, photoView4;
    Button closeButton;
    DisplayMetrics displayMetrics;
    int imageHeight = 0;
    String imagePath1="", imagePath2="";
    LinearLayout headerLayout, footerLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses its own layout but looks up the same view ids as the full report screen, so this
        // layout must define all of them or the sizing below throws.
        setContentView(LayoutIds.activityViewReportInspOthers);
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
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Photos are half the screen width high in portrait, a quarter in landscape
        if (displayMetrics.widthPixels < displayMetrics.heightPixels) {
            // Portrait example: a 720x1280 screen gives 720 / 2 = 360 px per photo.
            imageHeight = displayMetrics.widthPixels / 2;
            photoView1.getLayoutParams().height = imageHeight;
            photoView2.getLayoutParams().height = imageHeight;
            photoView3.getLayoutParams().height = imageHeight;
            photoView4.getLayoutParams().height = imageHeight;
        }
        else {
            // Landscape and square screens get a quarter of the width, so 1280x720 gives 320 px.
            imageHeight = displayMetrics.widthPixels / 4;
            photoView1.getLayoutParams().height = imageHeight;
            photoView2.getLayoutParams().height = imageHeight;
            photoView3.getLayoutParams().height = imageHeight;
            photoView4.getLayoutParams().height = imageHeight;
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        Intent intent = getIntent();
        // The caller must supply an InspectionReport under "MyClass". A null extra or a null image
        // path makes the lines below throw.
        InspectionReport myObject = (InspectionReport)intent.getSerializableExtra("MyClass");

        imagePath1 = myObject.getImage1();
        imagePath2 = myObject.getImage2();

        // Each '~' becomes '/' so that the stored path can be appended to the host prefix as a URL
        // path.
        String imageUrlPath1 = imagePath1.replace("~","/");
        String imageUrlPath2 = imagePath2.replace("~","/");

        // The division and work-type text views are reused here to show the report's WPart and
        // remarks values.
        TextView textViewWPart = findViewById(ViewIds.divisionText);
        TextView textViewRemark = findViewById(ViewIds.workTypeText);

        textViewWPart.setText(myObject.getWPart());
        textViewRemark.setText(myObject.getRemarks());


        try {
            // Requests run asynchronously and show the placeholder until the image arrives. No
            // separator is added between host and path.
            Glide.with(this).load("https://photos.example" + imageUrlPath1).centerCrop().placeholder(DrawableIds.placeholder).into(photoView1);
            Glide.with(this).load("https://photos.example" + imageUrlPath2).centerCrop().placeholder(DrawableIds.placeholder).into(photoView2);

        } catch (Exception e) {
        }

    }
}
