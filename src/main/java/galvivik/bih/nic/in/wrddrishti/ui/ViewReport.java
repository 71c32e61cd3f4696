/*
 * Shows a work-progress report as a table of fourteen columns, one row per WorkProgress returned
 * by MisWebService. Users whose session role is "Admin" or "admin" pick a zone, then a circle,
 * then a division from three spinners, and each choice starts a background task that loads the
 * next level. The division choice loads the report. Other users get the report for the zone,
 * circle and division stored in their session as soon as the screen opens. Every task shows a
 * progress dialog while it runs and fills the spinners or table through onPostExecute on the main
 * thread.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;

import app.database.MisWebService;
import app.model.Circle;
import app.model.Division;
import app.model.WorkProgress;
import app.model.Zone;
import res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;
import session.SessionManager;
import util.AppConfig;
import util.NetworkUtils;

public class ViewReport extends Activity {
	/**
	 * Rows of the latest report fetch. fetchReports writes it on the background thread and
	 * populateTable reads it afterwards on the main thread; it is null after a failed fetch.
	 */
	ArrayList reportList = new ArrayList();
	/**
	 * Backing lists for the three spinners. Entry i of a list sits at spinner position i + 1,
	 * because position 0 holds the placeholder.
	 */
	ArrayList divisionList = new ArrayList();
	ArrayList circleList = new ArrayList();
	ArrayList zoneList = new ArrayList();
	DisplayMetrics metrics;
	TableRow headerRow;
	/**
	 * Reassigned for every cell populateTable creates, so after a fill they point only at the last
	 * row's cells.
	 */
	TextView column1Text, column2Text, column3Text, column4Text, column5Text,
			column6Text, column7Text, column8Text, column9Text, column10Text,
			column11Text, column12Text, column13Text, column14Text;
	Spinner divisionSpinner, circleSpinner, zoneSpinner;
	int counter = 0;
	/**
	 * Each code is the trimmed code of the selected item, or "0" when the spinner is back on its
	 * placeholder. The load tasks read these fields when they run, not when they are started.
	 */
	String zoneCode, circleCode, divisionCode;
	String reportType, zoneName, circleName, divisionName;
	TableLayout reportTable;
	LinearLayout controlsLayout;
	/** The dialog of the task last started; onDestroy dismisses it. */
	ProgressDialog shownDialog;

	/**
	 * Builds the circle spinner's entries as a placeholder followed by the names in list order.
	 * With 3 circles the array has length 4 and the names go to indices 1 to 3. The field is
	 * replaced first, so the circle listener's position - 1 lookup indexes the same list the
	 * spinner shows. An empty list leaves only the placeholder.
	 */
	private void populateCircles(ArrayList circles) {
		this.circleList = circles;
		String[] spinnerData = new String[this.circleList.size() + 1];
		spinnerData[0] = "-Select Circle-";
		int counter = 1;
		for (Iterator iterator = circles.iterator(); iterator.hasNext(); counter++)
			spinnerData[counter] = ((Circle) iterator.next()).getCircleName();

		ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, spinnerData);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		if (this.circleSpinner != null)
			this.circleSpinner.setAdapter(spinnerArrayAdapter);
	}

	/**
	 * Same scheme as populateCircles, for divisions and the division spinner.
	 */
	private void populateDivisions(ArrayList divisions) {
		this.divisionList = divisions;
		String[] spinnerData = new String[this.divisionList.size() + 1];
		spinnerData[0] = "-Select Devision-";
		int counter = 1;
		for (Iterator iterator = divisions.iterator(); iterator.hasNext(); counter++)
			spinnerData[counter] = ((Division) iterator.next())
					.getDivisionName();

		ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, spinnerData);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		if (this.divisionSpinner != null)
			this.divisionSpinner.setAdapter(spinnerArrayAdapter);
	}

	/**
	 * Same scheme as populateCircles, for zones. The parameter shadows the field, so the field is
	 * set explicitly before the array is sized.
	 */
	private void populateZones(ArrayList zoneList) {
		this.zoneList = zoneList;
		String[] spinnerData = new String[this.zoneList.size() + 1];
		spinnerData[0] = "-Select Zone-";
		int counter = 1;
		for (Iterator iterator = zoneList.iterator(); iterator.hasNext(); counter++)
			spinnerData[counter] = ((Zone) iterator.next()).getZoneName();

		ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, spinnerData);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		if (this.zoneSpinner != null)
			this.zoneSpinner.setAdapter(spinnerArrayAdapter);

	}

	/**
	 * When the AppConfig flag says internet permission was denied, only a short toast is shown and
	 * nothing is fetched. The codes go in the order zone, circle, division, which fetchReports
	 * reads as codes[0], codes[1] and codes[2].
	 */
	public void loadReport(String zoneCode, String circleCode,
			String divisionCode) {
		if(! AppConfig.internetPermissionDenied)
		new LoadReportsTask().execute(new String[] { zoneCode, circleCode,
				divisionCode });
		else Toast.makeText(ViewReport.this, "Internet permission is required to view the report for the first time", Toast.LENGTH_SHORT).show();
    }

	/**
	 * Loads the circles of the selected zone into the circle spinner. The zone listener starts it
	 * each time a real zone is chosen.
	 */
	private class LoadCirclesTask extends AsyncTask<Void, Void, ArrayList> {

		private final ProgressDialog progressDialog = new ProgressDialog(
				ViewReport.this);
		private final AlertDialog alertDialog = new AlertDialog.Builder(
				ViewReport.this).create();

		/**
		 * Runs off the main thread and reads the zoneCode field at that moment. A zone chosen
		 * after execute but before this runs is the one that gets used.
		 */
		protected ArrayList fetchCircles(Void[] params) {
			return MisWebService.fetchCircles(ViewReport.this.zoneCode);
		}

		protected void showCircles(ArrayList circles) {
			if (this.progressDialog != null && this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
			}
			// A failed call (null) leaves only the placeholder in the spinner, and a toast says so.
			ViewReport.this.populateCircles(circles != null ? circles : new ArrayList());
			if (circles == null)
				Toast.makeText(ViewReport.this.getApplicationContext(), "Error!! \n Either your connection is slow or error in Network Server", Toast.LENGTH_LONG).show();
		}

		@Override
		protected ArrayList doInBackground(Void[] params) {
			return fetchCircles(params);
		}

		@Override
		protected void onPostExecute(ArrayList result) {
			showCircles(result);
		}

		@Override
		protected void onPreExecute() {
			this.progressDialog.setMessage("Loading Circles.\nPlease wait...");
			this.progressDialog.show();
			shownDialog = this.progressDialog;
		}
	}
/**
 * Loads the divisions for the selected zone and circle. The circle listener starts it, and both
 * codes are read from the activity's fields when the background step runs.
 */
private class LoadDivisionsTask extends AsyncTask<Void, Void, ArrayList> {

		private final ProgressDialog progressDialog = new ProgressDialog(
				ViewReport.this);
		private final AlertDialog alertDialog = new AlertDialog.Builder(
				ViewReport.this).create();

		protected ArrayList fetchDivisions(Void[] params) {
			return MisWebService.fetchDivisions(ViewReport.this.zoneCode,ViewReport.this.circleCode);
		}

		protected void showDivisions(ArrayList divisions) {
			if (this.progressDialog != null && this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
			}
			// A failed call (null) leaves only the placeholder in the spinner, and a toast says so.
			ViewReport.this.populateDivisions(divisions != null ? divisions : new ArrayList());
			if (divisions == null)
				Toast.makeText(ViewReport.this.getApplicationContext(), "Error!! \n Either your connection is slow or error in Network Server", Toast.LENGTH_LONG).show();
		}

		@Override
		protected ArrayList doInBackground(Void[] params) {
			return fetchDivisions(params);
		}

		@Override
		protected void onPostExecute(ArrayList result) {
			showDivisions(result);
		}

		@Override
		protected void onPreExecute() {
			this.progressDialog.setMessage("Loading Divisions.\nPlease wait...");
			this.progressDialog.show();
			shownDialog = this.progressDialog;
		}
	}
/**
 * Loads all zones with no filter. onCreate starts it only for admin users with a network
 * connection.
 */
private class LoadZonesTask extends AsyncTask<Void, Void, ArrayList> {

	private final ProgressDialog progressDialog = new ProgressDialog(
			ViewReport.this);
	private final AlertDialog alertDialog = new AlertDialog.Builder(
			ViewReport.this).create();

	protected ArrayList fetchZones(Void[] params) {
		return MisWebService.fetchZones();
	}

	protected void showZones(ArrayList zones) {
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}
		// A failed call (null) leaves only the placeholder in the spinner, and a toast says so.
		ViewReport.this.populateZones(zones != null ? zones : new ArrayList());
		if (zones == null)
			Toast.makeText(ViewReport.this.getApplicationContext(), "Error!! \n Either your connection is slow or error in Network Server", Toast.LENGTH_LONG).show();
	}

	@Override
	protected ArrayList doInBackground(Void[] params) {
		return fetchZones(params);
	}

	@Override
	protected void onPostExecute(ArrayList result) {
		showZones(result);
	}

	@Override
	protected void onPreExecute() {
		this.progressDialog.setMessage("Loading Zones.\nPlease wait...");
		this.progressDialog.show();
		shownDialog = this.progressDialog;
	}
}
	/**
	 * Fetches the report for a zone, circle and division code and rebuilds the table rows from it.
	 */
	public class LoadReportsTask extends AsyncTask<String, Void, ArrayList> {
		private final ProgressDialog progressDialog = new ProgressDialog(
				ViewReport.this);
		private final AlertDialog alertDialog = new AlertDialog.Builder(
				ViewReport.this).create();

		protected ArrayList fetchReports(String[] codes) {
			// The result is also kept in reportList, because populateTable iterates that field
			// rather than the argument. A null result sets the field to null, and showReports then
			// skips the table.
			reportList = MisWebService.fetchPhysicalFy(codes[0],codes[1],codes[2]);
			return reportList;
		}

		protected void showReports(ArrayList reports) {
			// Both the table rebuild and the error toast depend on this dialog still showing. A
			// result that arrives after the dialog was dismissed changes nothing on screen.
			if (this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();

				if (reports != null){
					// Clearing first makes a new selection replace the earlier rows instead of
					// appending to them.
					reportTable.removeAllViews();
					populateTable();
				}
				else
					Toast.makeText(
							ViewReport.this.getApplicationContext()
									.getApplicationContext(),
							"Error!! \n Either your connection is slow or error in Network Server",
							Toast.LENGTH_LONG).show();
			}
		}

		// Each cell takes the measured width of the matching header column.
		public void populateTable() {
			// Each report item yields one row whose fourteen cells take their widths from header
			// children 0 to 13. The header row must therefore have at least fourteen children, or
			// getChildAt returns null for the missing index.
			for (Iterator iterator = reportList.iterator(); iterator.hasNext();) {
				WorkProgress wp = (WorkProgress) iterator.next();
				TableRow row = new TableRow(getBaseContext());
				row.setLayoutParams(new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT,
						TableRow.LayoutParams.WRAP_CONTENT));
				ViewReport.this.column1Text = new TextView(getApplicationContext());
				ViewReport.this.column1Text.setText(wp.getSchemeName());
				ViewReport.this.column1Text.setTextColor(Color.BLACK);
				ViewReport.this.column1Text
						.setBackgroundResource(DrawableIds.cell_background);
				// The first column is left-aligned and the middle columns are centred.
				ViewReport.this.column1Text.setGravity(Gravity.LEFT);
				ViewReport.this.column1Text.setTextSize(10.0F);
				ViewReport.this.column1Text.setTypeface(Typeface.SERIF, Typeface.BOLD);
				ViewReport.this.column1Text.setLayoutParams(new TableRow.LayoutParams(
						headerRow.getChildAt(0).getMeasuredWidth(), TableRow.LayoutParams.MATCH_PARENT));
				ViewReport.this.column1Text.setPadding(10, 5, 5, 5);
				row.addView(ViewReport.this.column1Text);

				ViewReport.this.column2Text = new TextView(getApplicationContext());
				ViewReport.this.column2Text.setText(wp.getWorkName());
				ViewReport.this.column2Text.setTextColor(Color.BLACK);
				ViewReport.this.column2Text
						.setBackgroundResource(DrawableIds.cell_background);
				ViewReport.this.column2Text.setGravity(Gravity.CENTER);
				ViewReport.this.column2Text.setTextSize(10.0F);
				ViewReport.this.column2Text.setTypeface(Typeface.SERIF, Typeface.BOLD);
				ViewReport.this.column2Text.setLayoutParams(new TableRow.LayoutParams(
						headerRow.getChildAt(1).getMeasuredWidth(), TableRow.LayoutParams.MATCH_PARENT));
				ViewReport.this.column2Text.setPadding(10, 5, 5, 5);
				row.addView(ViewReport.this.column2Text);

				ViewReport.this.column3Text = new TextView(getApplicationContext());
				ViewReport.this.column3Text.setText(wp.getMonthOfReporting());
				ViewReport.this.column3Text.setTextColor(Color.BLACK);
				ViewReport.this.column3Text
						.setBackgroundResource(DrawableIds.cell_background);
				ViewReport.this.column3Text.setGravity(Gravity.CENTER);
				ViewReport.this.column3Text.setTextSize(10.0F);
				ViewReport.this.column3Text.setTypeface(Typeface.SERIF, Typeface.BOLD);
				ViewReport.this.column3Text.setLayoutParams(new TableRow.LayoutParams(
						headerRow.getChildAt(2).getMeasuredWidth(), TableRow.LayoutParams.MATCH_PARENT));
				ViewReport.this.column3Text.setPadding(10, 5, 5, 5);
				row.addView(ViewReport.this.column3Text);

				ViewReport.this.column4Text = new TextView(getApplicationContext());
				ViewReport.this.column4Text.setText(wp.getDateofReporting());
				ViewReport.this.column4Text.setTextColor(Color.BLACK);
				ViewReport.this.column4Text
						.setBackgroundResource(DrawableIds.cell_background);
				ViewReport.this.column4Text.setGravity(Gravity.CENTER);
				ViewReport.this.column4Text.setTextSize(10.0F);
				ViewReport.this.column4Text.setTypeface(Typeface.SERIF, Typeface.BOLD);
				ViewReport.this.column4Text.setLayoutParams(new TableRow.LayoutParams(
						headerRow.getChildAt(3).getMeasuredWidth(), TableRow.LayoutParams.MATCH_PARENT));
				ViewReport.this.column4Text.setPadding(10, 5, 5, 5);
				row.addView(ViewReport.this.column4Text);

				ViewReport.this.column5Text = new TextView(getApplicationContext());
				ViewReport.this.column5Text.setText(wp.getYearOfReporting());
				ViewReport.this.column5Text.setTextColor(Color.BLACK);
				ViewReport.this.column5Text
						.setBackgroundResource(DrawableIds.cell_background);
				ViewReport.this.column5Text.setGravity(Gravity.CENTER);
				ViewReport.this.column5Text.setTextSize(10.0F);
				ViewReport.this.column5Text.setTypeface(Typeface.SERIF, Typeface.BOLD);
				ViewReport.this.column5Text.setLayoutParams(new TableRow.LayoutParams(
						headerRow.getChildAt(4).getMeasuredWidth(), TableRow.LayoutParams.MATCH_PARENT));
				ViewReport.this.column5Text.setPadding(10, 5, 5, 5);
				row.addView(ViewReport.this.column5Text);

				ViewReport.this.column6Text = new TextView(getApplicationContext());
				ViewReport.this.column6Text.setText(wp.getItemName());
				ViewReport.this.column6Text.setTextColor(Color.BLACK);
				ViewReport.this.column6Text
						.setBackgroundResource(DrawableIds.cell_background);
				ViewReport.this.column6Text.setGravity(Gravity.CENTER);
				ViewReport.this.column6Text.setTextSize(10.0F);
				// Columns 6 to 8 and 10 to 13 use the default typeface. The rest use serif, all in
				// bold.
				ViewReport.this.column6Text.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				ViewReport.this.column6Text.setLayoutParams(new TableRow.LayoutParams(
						headerRow.getChildAt(5).getMeasuredWidth(), TableRow.LayoutParams.MATCH_PARENT));
				ViewReport.this.column6Text.setPadding(10, 5, 5, 5);
				row.addView(ViewReport.this.column6Text);

				ViewReport.this.column7Text = new TextView(getApplicationContext());
				ViewReport.this.column7Text.setText(wp.getQtyOfWork());
				ViewReport.this.column7Text.setTextColor(Color.BLACK);
				ViewReport.this.column7Text
						.setBackgroundResource(DrawableIds.cell_background);
				ViewReport.this.column7Text.setGravity(Gravity.CENTER);
				ViewReport.this.column7Text.setTextSize(10.0F);
				ViewReport.this.column7Text.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				ViewReport.this.column7Text.setLayoutParams(new TableRow.LayoutParams(
						headerRow.getChildAt(6).getMeasuredWidth(), TableRow.LayoutParams.MATCH_PARENT));
				ViewReport.this.column7Text.setPadding(10, 5, 5, 5);
				row.addView(ViewReport.this.column7Text);

				ViewReport.this.column8Text = new TextView(getApplicationContext());
				ViewReport.this.column8Text.setText(wp.getUnitOfMeasurment());
				ViewReport.this.column8Text.setTextColor(Color.BLACK);
				ViewReport.this.column8Text
						.setBackgroundResource(DrawableIds.cell_background);
				ViewReport.this.column8Text.setGravity(Gravity.CENTER);
				ViewReport.this.column8Text.setTextSize(10.0F);
				ViewReport.this.column8Text.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				ViewReport.this.column8Text.setLayoutParams(new TableRow.LayoutParams(
						headerRow.getChildAt(7).getMeasuredWidth(), TableRow.LayoutParams.MATCH_PARENT));
				ViewReport.this.column8Text.setPadding(10, 5, 5, 5);
				row.addView(ViewReport.this.column8Text);

				ViewReport.this.column9Text = new TextView(getApplicationContext());
				ViewReport.this.column9Text.setText(wp.getQtyExecTillPreFinYear());
				ViewReport.this.column9Text.setTextColor(Color.BLACK);
				ViewReport.this.column9Text
						.setBackgroundResource(DrawableIds.cell_background);
				ViewReport.this.column9Text.setGravity(Gravity.CENTER);
				ViewReport.this.column9Text.setTextSize(10.0F);
				ViewReport.this.column9Text.setTypeface(Typeface.SERIF, Typeface.BOLD);
				ViewReport.this.column9Text.setLayoutParams(new TableRow.LayoutParams(
						headerRow.getChildAt(8).getMeasuredWidth(), TableRow.LayoutParams.MATCH_PARENT));
				ViewReport.this.column9Text.setPadding(10, 5, 5, 5);
				row.addView(ViewReport.this.column9Text);

				ViewReport.this.column10Text = new TextView(getApplicationContext());
				ViewReport.this.column10Text.setText(wp.getTotalQtyCurrentYear());
				ViewReport.this.column10Text.setTextColor(Color.BLACK);
				ViewReport.this.column10Text
						.setBackgroundResource(DrawableIds.cell_background);
				ViewReport.this.column10Text.setGravity(Gravity.CENTER);
				ViewReport.this.column10Text.setTextSize(10.0F);
				ViewReport.this.column10Text.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				ViewReport.this.column10Text.setLayoutParams(new TableRow.LayoutParams(
						headerRow.getChildAt(9).getMeasuredWidth(), TableRow.LayoutParams.MATCH_PARENT));
				ViewReport.this.column10Text.setPadding(10, 5, 5, 5);
				row.addView(ViewReport.this.column10Text);

				ViewReport.this.column11Text = new TextView(getApplicationContext());
				ViewReport.this.column11Text.setText(wp.getQtyExecUptoPreMonth());
				ViewReport.this.column11Text.setTextColor(Color.BLACK);
				ViewReport.this.column11Text
						.setBackgroundResource(DrawableIds.cell_background);
				ViewReport.this.column11Text.setGravity(Gravity.CENTER);
				ViewReport.this.column11Text.setTextSize(10.0F);
				ViewReport.this.column11Text.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				ViewReport.this.column11Text.setLayoutParams(new TableRow.LayoutParams(
						headerRow.getChildAt(10).getMeasuredWidth(), TableRow.LayoutParams.MATCH_PARENT));
				ViewReport.this.column11Text.setPadding(10, 5, 5, 5);
				row.addView(ViewReport.this.column11Text);

				ViewReport.this.column12Text = new TextView(getApplicationContext());
				ViewReport.this.column12Text.setText(wp.getQtyExecDurringCurrMonth());
				ViewReport.this.column12Text.setTextColor(Color.BLACK);
				ViewReport.this.column12Text
						.setBackgroundResource(DrawableIds.cell_background);
				ViewReport.this.column12Text.setGravity(Gravity.CENTER);
				ViewReport.this.column12Text.setTextSize(10.0F);
				ViewReport.this.column12Text.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				ViewReport.this.column12Text.setLayoutParams(new TableRow.LayoutParams(
						headerRow.getChildAt(11).getMeasuredWidth(), TableRow.LayoutParams.MATCH_PARENT));
				ViewReport.this.column12Text.setPadding(10, 5, 5, 5);
				row.addView(ViewReport.this.column12Text);

				ViewReport.this.column13Text = new TextView(getApplicationContext());
				ViewReport.this.column13Text.setText(wp.getCumulative());
				ViewReport.this.column13Text.setTextColor(Color.BLACK);
				ViewReport.this.column13Text
						.setBackgroundResource(DrawableIds.cell_background);
				ViewReport.this.column13Text.setGravity(Gravity.CENTER);
				ViewReport.this.column13Text.setTextSize(10.0F);
				ViewReport.this.column13Text.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				ViewReport.this.column13Text.setLayoutParams(new TableRow.LayoutParams(
						headerRow.getChildAt(12).getMeasuredWidth(), TableRow.LayoutParams.MATCH_PARENT));
				ViewReport.this.column13Text.setPadding(10, 5, 5, 5);
				row.addView(ViewReport.this.column13Text);

				ViewReport.this.column14Text = new TextView(getApplicationContext());
				ViewReport.this.column14Text.setText(wp.getPercentage());
				ViewReport.this.column14Text.setTextColor(Color.BLACK);
				ViewReport.this.column14Text
						.setBackgroundResource(DrawableIds.cell_background);
				// The last column is left-aligned, like the first.
				ViewReport.this.column14Text.setGravity(Gravity.LEFT);
				ViewReport.this.column14Text.setTextSize(10.0F);
				ViewReport.this.column14Text.setTypeface(Typeface.SERIF, Typeface.BOLD);
				ViewReport.this.column14Text.setLayoutParams(new TableRow.LayoutParams(
						headerRow.getChildAt(13).getMeasuredWidth(), TableRow.LayoutParams.MATCH_PARENT));
				ViewReport.this.column14Text.setPadding(10, 5, 5, 5);
				row.addView(ViewReport.this.column14Text);

				// Each finished row is added to the table at full width, in the order the items
				// came from the service.
				ViewReport.this.reportTable.addView(row,
						new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
			}

		}

		@Override
		protected ArrayList doInBackground(String[] params) {
			return fetchReports(params);
		}

		@Override
		protected void onPostExecute(ArrayList result) {
			showReports(result);
		}

		@Override
		protected void onPreExecute() {
			// This blocks only taps outside the dialog. Every other cancel path follows the Dialog
			// defaults.
			this.progressDialog.setCanceledOnTouchOutside(false);
			this.progressDialog.setMessage("Loading Reports\nPlease wait...");
			this.progressDialog.show();
			// Overwrites the reference of any earlier task, so only the most recently started
			// dialog is tracked for onDestroy.
			shownDialog = this.progressDialog;
		}
	}

	/**
	 * Reads the layout, then either starts the admin cascade with the zone load or loads the
	 * report directly from the session codes. After that it binds the remaining views and the
	 * spinner listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(LayoutIds.activity_view_report);

		this.controlsLayout = this.findViewById(ViewIds.controls_layout);
		this.metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
		SessionManager.getSession(ViewReport.this).getDivisionId();
		// With no connection, only a toast is shown. The spinners stay without adapters and no
		// report loads, but the listeners below are still attached.
		if(NetworkUtils.isNetworkAvailable(ViewReport.this)){
        String role = SessionManager.getSession(ViewReport.this).getRole();
        // The role match is exact apart from these two spellings. Any other value takes the
        // non-admin branch.
        if (role.equals("Admin") || role.equals("admin")) {
        	this.controlsLayout.setVisibility(View.VISIBLE);
        	new LoadZonesTask().execute();
        }
		else {
			// INVISIBLE hides the spinners but keeps their space in the layout.
			this.controlsLayout.setVisibility(View.INVISIBLE);
			 loadReport(SessionManager.getSession(ViewReport.this).getZoneId(), SessionManager.getSession(ViewReport.this).getCircleId(), SessionManager.getSession(ViewReport.this).getDivisionId()	);
		}    
   }
        else{
     Toast.makeText(
					this,
					" No Internet connection ! \n Please check your internet connectivity.",
					Toast.LENGTH_LONG).show();	
       } 
		// The tasks started above are still running at this point. Their onPostExecute runs on the
		// main thread only after onCreate returns, so these views are assigned before any result
		// is applied.
		this.circleSpinner = this.findViewById(ViewIds.spinner_circle);
		this.divisionSpinner = this.findViewById(ViewIds.spinner_division);
		this.zoneSpinner = this.findViewById(ViewIds.spinner_zone);
		this.reportType = this.getIntent()
				.getStringExtra("RepType");
		this.reportTable = this.findViewById(ViewIds.report_table);
		this.headerRow = this.findViewById(ViewIds.header_row);
		this.zoneSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView arg0, View arg1,
							int position, long arg3) {
						// Position 0 is the placeholder and only resets the code to "0". Any other
						// position maps to list index position - 1; position 2, for example, reads
						// zoneList index 1.
						Zone selectedZone = new Zone();
						if (position != 0) {

							selectedZone = (Zone) zoneList.get(position - 1);
							zoneCode = selectedZone.getZoneCode().trim();
							zoneName = selectedZone.getZoneName();
							// Each real zone choice reloads the circle spinner. The division
							// spinner and the table keep their contents until the next load.
							new LoadCirclesTask().execute();

						} else {
							zoneCode = "0";
						}

					}

					@Override
					public void onNothingSelected(AdapterView arg0) {
					}
				});

		this.circleSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView arg0, View arg1,
							int position, long arg3) {
						// Same position mapping as the zone listener, against circleList.
						Circle selectedCircle = new Circle();
						if (position != 0) {

							selectedCircle = (Circle) circleList
									.get(position - 1);
							circleCode = selectedCircle.getCircleCode().trim();
							circleName = selectedCircle.getCircleName();
						    // The divisions are fetched for the current zoneCode together with
						    // this circle.
						    new LoadDivisionsTask().execute();

						} else {
							 circleCode = "0";
						}

					}

					@Override
					public void onNothingSelected(AdapterView arg0) {
					}
				});
		this.divisionSpinner
		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView arg0, View arg1,
					int position, long arg3) {
				// Same position mapping as the zone listener, against divisionList.
				Division selectedDivision = new Division();
				if (position != 0) {

					selectedDivision = (Division) divisionList
							.get(position - 1);
					divisionCode= selectedDivision.getDivisionCode().trim();
					divisionName= selectedDivision.getDivisionName();
				
					// A real division choice loads the report for the three codes currently in the
					// fields.
					loadReport(zoneCode,circleCode,divisionCode);
				
					
				} else {
					divisionCode = "0";
				}

			}

			@Override
			public void onNothingSelected(AdapterView arg0) {
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back ends the activity through finish, and onDestroy then dismisses any dialog still
		// showing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.e("back", "1");
			finish();
		}
		// Back is marked as handled; every other key (volume and the rest) goes on to the
		// default Activity handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * A task still loading would leave its dialog's window on the destroyed screen. Dismissing it
	 * here frees it; the report task's result, finding its dialog no longer showing, then leaves the
	 * table alone (a zone, circle or division list still fills its spinner).
	 */
	@Override
	protected void onDestroy() {
		if (shownDialog != null && shownDialog.isShowing())
			shownDialog.dismiss();
		super.onDestroy();
	}
}
