/*
 * Lets a user narrow inspection reports by zone, circle and division (as far as the session role
 * allows), plan category, date range and report type, then fetches the matching reports from
 * MisWebService into a ListView whose rows open a detail screen. The location spinners load in
 * cascade: picking a zone starts CircleLoadTask, picking a circle starts DivisionLoadTask, and
 * each task fills its spinner through a populate method that puts a placeholder at position 0. The
 * selected codes, dates and reportType are activity fields that the background tasks read when
 * they run. Submit starts ReportListTask or InspectionListTask according to planType, and the
 * result replaces the list's adapter and the total count.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import app.model.Circle;
import app.model.Division;
import app.model.DristiReport;
import app.model.InspectionListAdapter;
import app.model.InspectionReport;
import app.model.OthersInspectionAdapter;
import app.model.UserSession;
import app.model.Zone;
import res.LayoutIds;
import res.ViewIds;
import util.DatePickerFragment;
import session.SessionManager;
import app.database.MisWebService;

/**
 * Each load task shows its own progress dialog from onPreExecute until its result arrives, and
 * records it in shownDialog so onDestroy can dismiss it.
 */
public class InspectionReportActivity extends AppCompatActivity {
	
	/**
	 * Set from the spinners, or copied from the session in onCreate for roles that do not see a
	 * spinner; the fetch tasks read these when doInBackground runs, not when the task is created.
	 */
	String circleName, zoneCode, circleCode, divisionName,divisionCode;
	/**
	 * The user's own zone, circle and division ids as held by SessionManager, used in onCreate to
	 * fix the codes a restricted role cannot choose.
	 */
	String userCircle, userZone, userDivision;
	ArrayList pendingItems = new ArrayList();
	String zoneName;
	DisplayMetrics displayMetrics;
	/**
	 * Holds the DristiReport rows of the last plan search; a clicked row's position indexes
	 * straight into it.
	 */
	ArrayList planReports;
	/**
	 * Holds the InspectionReport rows of the last non-plan search, indexed by row position the
	 * same way.
	 */
	ArrayList otherReports;
	Spinner zoneSpinner;
	LinearLayout zoneLayout;Spinner divisionSpinner;
	LinearLayout divisionLayout;Spinner circleSpinner;
	LinearLayout circleLayout;int count=0;
	TextView totalText;
	/**
	 * Lists backing the three location spinners; spinner position p maps to index p - 1, because
	 * position 0 is the placeholder.
	 */
	ArrayList divisions = new ArrayList();
	ArrayList circles = new ArrayList();
	ArrayList zones = new ArrayList();
	InspectionListAdapter planAdapter;
	OthersInspectionAdapter otherAdapter;
	ListView listView;
	Button submitButton;
	Spinner planSpinner;
	ImageView fromDateButton,toDateButton;
	
	TextView fromDateText,toDateText;
	/**
	 * fromDate and toDate hold zero-padded day-month-year strings and stay empty until a date is
	 * picked; planType keeps the last non-placeholder plan label; reportType is "1" or "2".
	 */
	String fromDate = "", toDate="", planType="", reportType="1";
	RadioGroup typeGroup;
	RadioButton selectedRadio;
	/** The dialog of the task last started; onDestroy dismisses it. */
	ProgressDialog shownDialog;

	/**
	 * Fetches the zone list off the main thread and fills zoneSpinner through populateZones.
	 */
	private class ZoneLoadTask extends
			AsyncTask<Void, Void, ArrayList> {
		private final AlertDialog alertDialog = new AlertDialog.Builder(
				InspectionReportActivity.this).create();
		private final ProgressDialog progressDialog = new ProgressDialog(
				InspectionReportActivity.this);

		public ZoneLoadTask() {
		}

		@Override
		protected ArrayList doInBackground(Void... params) {
			return fetchZones(params);
		}
		@Override
		protected void onPostExecute(ArrayList result) {
			displayZones(result);
		}
		@Override
		protected void onPreExecute() {
			progressDialog.setMessage("Loading Zones.\nPlease wait...");
			progressDialog.show();
			// Only the most recently started task's dialog is held here, so onDestroy dismisses
			// that one.
			shownDialog = progressDialog;
		}

		protected ArrayList fetchZones(Void... params) {
			return MisWebService.fetchZones();
		}

		protected void displayZones(ArrayList result) {
			// The dialog may already have been dismissed by onDestroy, so it is dismissed only
			// while still showing.
			if(progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
			// A failed call (null) leaves only the placeholder in the spinner, and a toast says so.
			populateZones(result != null ? result : new ArrayList());
			if (result == null)
				Toast.makeText(getApplicationContext(), "Error!! \n Either your connection is slow or error in Network Server", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Fetches the circles of the current zoneCode and fills circleSpinner; a zone change made
	 * before doInBackground runs is the one that is used.
	 */
	private class CircleLoadTask extends
			AsyncTask<Void, Void, ArrayList> {
		private final AlertDialog alertDialog = new AlertDialog.Builder(
				InspectionReportActivity.this).create();
		private final ProgressDialog progressDialog = new ProgressDialog(
				InspectionReportActivity.this);

		public CircleLoadTask() {
		}

		@Override
		protected ArrayList doInBackground(Void... params) {
			return fetchCircles(params);
		}
		@Override
		protected void onPostExecute(ArrayList result) {
			displayCircles(result);
		}
		@Override
		protected void onPreExecute() {
			progressDialog.setMessage("Loading Circles.\nPlease wait...");
			progressDialog.show();
			shownDialog = progressDialog;
		}

		protected ArrayList fetchCircles(Void... params) {
			return MisWebService.fetchCircles(zoneCode);
		}

		protected void displayCircles(ArrayList result) {
			if(progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
			// A failed call (null) leaves only the placeholder in the spinner, and a toast says so.
			populateCircles(result != null ? result : new ArrayList());
			if (result == null)
				Toast.makeText(getApplicationContext(), "Error!! \n Either your connection is slow or error in Network Server", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Fetches the divisions for the current zoneCode and circleCode and fills divisionSpinner.
	 */
	private class DivisionLoadTask extends
			AsyncTask<Void, Void, ArrayList> {
		private final AlertDialog alertDialog = new AlertDialog.Builder(
				InspectionReportActivity.this).create();
		private final ProgressDialog progressDialog = new ProgressDialog(
				InspectionReportActivity.this);

		public DivisionLoadTask() {
		}

		@Override
		protected ArrayList doInBackground(Void... params) {

			return fetchDivisions(params);
		}

		@Override
		protected void onPostExecute(ArrayList result) {

			displayDivisions(result);
		}

		@Override
		protected void onPreExecute() {

			progressDialog.setMessage("Loading Divisions.\nPlease wait...");
			progressDialog.show();
			shownDialog = progressDialog;
		}

		protected ArrayList fetchDivisions(Void... params) {

			return MisWebService.fetchDivisions(zoneCode,circleCode);
		}

		protected void displayDivisions(ArrayList result) {

			if(progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
			// A failed call (null) leaves only the placeholder in the spinner, and a toast says so.
			populateDivisions(result != null ? result : new ArrayList());
			if (result == null)
				Toast.makeText(getApplicationContext(), "Error!! \n Either your connection is slow or error in Network Server", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Runs the plan search: location codes, both dates and reportType go to fetchDristiReport, and
	 * the rows it returns are read as DristiReport when clicked.
	 */
	public class ReportListTask extends
			AsyncTask<String, Void, ArrayList> {
		private final ProgressDialog progressDialog = new ProgressDialog(
				InspectionReportActivity.this);
		private final AlertDialog alertDialog = new AlertDialog.Builder(
				InspectionReportActivity.this).create();

		@Override
		protected ArrayList doInBackground(String... params) {

			return fetchReports(params);
		}

		@Override
		protected void onPostExecute(ArrayList result) {

			displayReports(result);		}

		@Override
		protected void onPreExecute() {

			// Touching outside would dismiss the dialog, and displayReports acts only while the
			// dialog shows, so the result would then be dropped.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("Loading ....\nPlease wait...");
			progressDialog.show();
			shownDialog = progressDialog;
		}

		protected ArrayList fetchReports(String... params) {

			return MisWebService.fetchDristiReport(zoneCode, circleCode, divisionCode,fromDate,toDate,reportType);
		}

		protected void displayReports(ArrayList result) {

			// If the dialog is no longer showing, the result is ignored entirely, an error
			// included, and the list keeps its previous contents.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

				if (result != null) {
					planReports=result;
					// A new adapter is built for every search and set on listView; the item click
					// handler compares the clicked list's adapter with planAdapter to decide which
					// list and detail screen to use.
					planAdapter = new InspectionListAdapter(
							InspectionReportActivity.this, planReports);
					listView.setAdapter(planAdapter);
					planAdapter.updateItems(planReports);
					// Both branches show the row count, for example three rows give "Total: 3" and
					// an empty result gives "Total: 0".
					if (planReports.size() > 0) {
						totalText.setText("Total: " + String.valueOf(planReports.size()));
					} else {
						totalText.setText("Total: 0");
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Error!! \n Either your connection is slow or error in Network Server",
							Toast.LENGTH_LONG).show();
				}

			}
		}

	}public class InspectionListTask extends
			AsyncTask<String, Void, ArrayList> {
		/**
		 * InspectionListTask runs the non-plan search through fetchDristiOtherReport and fills the
		 * list with an OthersInspectionAdapter, using the same dialog rules as ReportListTask.
		 */
		private final ProgressDialog progressDialog = new ProgressDialog(
				InspectionReportActivity.this);
		private final AlertDialog alertDialog = new AlertDialog.Builder(
				InspectionReportActivity.this).create();

		@Override
		protected ArrayList doInBackground(String... params) {

			return fetchInspections(params);
		}

		@Override
		protected void onPostExecute(ArrayList result) {

			displayInspections(result);
		}

		@Override
		protected void onPreExecute() {

			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("Loading ....\nPlease wait...");
			progressDialog.show();
			shownDialog = progressDialog;
		}

		protected ArrayList fetchInspections(String... params) {

			// No reportType is passed, so the OLD/new radio choice does not affect this search.
			return MisWebService.fetchDristiOtherReport(zoneCode, circleCode, divisionCode,fromDate,toDate);
		}

		protected void displayInspections(ArrayList result) {

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

				if (result != null) {
					otherReports=result;
					otherAdapter = new OthersInspectionAdapter(
							InspectionReportActivity.this, otherReports);
					// Once this adapter is on the list, row clicks no longer match planAdapter and
					// fall through to the other branches of the click handler.
					listView.setAdapter(otherAdapter);
					otherAdapter.updateItems(otherReports);
					if (otherReports.size() > 0) {
						totalText.setText("Total: " + String.valueOf(otherReports.size()));
					} else {
						totalText.setText("Total: 0");
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Error!! \n Either your connection is slow or error in Network Server",
							Toast.LENGTH_LONG).show();
				}

			}
		}

	}


	/**
	 * Builds a name array one longer than the list, with the placeholder first; for example, three
	 * zones give four entries, and choosing entry 2 selects zones.get(1). An empty list leaves
	 * only the placeholder.
	 */
	private void populateZones(ArrayList zones) {
		// Stored so the zone listener can map a spinner position back to its Zone object.
		this.zones = zones;
		String[] allZones = new String[1 + zones.size()];
		allZones[0] = "-Select Zone-";
		int i = 1;

		for (Iterator iterator = zones.iterator(); iterator.hasNext();) {
			Zone zone = (Zone) iterator.next();

			allZones[i] = zone.getZoneName();
			i++;
		}

		// The anonymous adapter alternates drop-down row backgrounds by position parity, so the
		// placeholder at position 0 is white and position 1 is grey.
		ArrayAdapter zoneAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, allZones) {
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);

				if (position % 2 == 0) {
					// Set the background color for even row positions
					view.setBackgroundColor(Color.parseColor("#FFFFFF"));
				} else {
					// Set the background color for odd row positions
					view.setBackgroundColor(Color.parseColor("#E0E0E0"));
				}

				return view;
			}
		};
		zoneAdapter
				.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
		if (zoneSpinner != null)
			zoneSpinner.setAdapter(zoneAdapter);
	}

	/**
	 * Same scheme as populateZones: the placeholder sits at index 0 and circle names fill indices
	 * 1..n in list order.
	 */
	private void populateCircles(ArrayList circles) {
		this.circles = circles;
		String[] allCircles = new String[1 + circles.size()];

		allCircles[0] = "-Select Circle-";
		int i = 1;

		for (Iterator<Circle> iterator = circles.iterator(); iterator.hasNext();) {
			Circle circle = iterator.next();

			allCircles[i] = circle.getCircleName();
			i++;
		}

		ArrayAdapter circleAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, allCircles){
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);

				if (position % 2 == 0) {
					// Set the background color for even row positions
					view.setBackgroundColor(Color.parseColor("#FFFFFF"));
				} else {
					// Set the background color for odd row positions
					view.setBackgroundColor(Color.parseColor("#E0E0E0"));
				}

				return view;
			}};
		circleAdapter
				.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
		if(circleSpinner != null)
		circleSpinner.setAdapter(circleAdapter);
	}
	/**
	 * Same scheme again for divisions, with this.divisions backing the position-to-object lookup.
	 */
	private void populateDivisions(ArrayList divisions) {
		this.divisions = divisions;
		String[] allDivisions = new String[1 + divisions.size()];
		allDivisions[0] = "-Select Devision-";
		int i = 1;
		for (Iterator iterator = divisions.iterator(); iterator.hasNext();) {
			Division divisionDto = (Division) iterator.next();

			allDivisions[i] = divisionDto.getDivisionName();
			i++;
		}

		ArrayAdapter divisionAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, allDivisions){
			public View getDropDownView(int position, View convertView,
										ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);

				if (position % 2 == 0) {
					// Set the background color for even row positions
					view.setBackgroundColor(Color.parseColor("#FFFFFF"));
				} else {
					// Set the background color for odd row positions
					view.setBackgroundColor(Color.parseColor("#E0E0E0"));
				}

				return view;
			}};

		divisionAdapter
				.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
		if(divisionSpinner != null)
		divisionSpinner.setAdapter(divisionAdapter);
		
	}

	/**
	 * Inflates the layout and finds the views first, because the role branch below and every
	 * listener use these fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.inspectionReport);
		/*
		 * listener of toolbar to set its action
		 */

		Toolbar toolBar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow closes the screen, just as Back does.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
      		@Override
      		public void onClick(View v) {
      			finish();
      		}
      	});

		zoneSpinner = (Spinner) findViewById(ViewIds.zoneSpinner);
		zoneLayout = (LinearLayout) findViewById(ViewIds.zoneLayout);
		circleSpinner = (Spinner) findViewById(ViewIds.circleSpinner);
		circleLayout = (LinearLayout) findViewById(ViewIds.circleLayout);

        divisionSpinner = (Spinner) findViewById(ViewIds.divisionSpinner);
		divisionLayout = (LinearLayout) findViewById(ViewIds.divisionLayout);

		listView=(ListView) findViewById(ViewIds.reportList);
		// The empty view is shown whenever the current adapter has no rows, including before the
		// first search when there is no adapter.
		listView.setEmptyView(findViewById(ViewIds.emptyView));
		submitButton=(Button) findViewById(ViewIds.submitButton);
		planSpinner=(Spinner)findViewById(ViewIds.planSpinner);
		fromDateText=(TextView)findViewById(ViewIds.fromDateText);
		toDateText=(TextView)findViewById(ViewIds.toDateText);
		totalText=(TextView)findViewById(ViewIds.totalText);
		typeGroup=(RadioGroup) findViewById(ViewIds.typeGroup);
		fromDateButton=(ImageView)findViewById(ViewIds.fromDateButton);
		toDateButton=(ImageView)findViewById(ViewIds.toDateButton);
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(
				displayMetrics);

		// Both lists start empty, so they are never null before the first search completes.
		planReports=new ArrayList();
		otherReports=new ArrayList();
		userZone = SessionManager.getSession(this).getZoneId();
		userCircle = SessionManager.getSession(this).getCircleId();
		userDivision = SessionManager.getSession(this).getDivisionId();

		// ADM, DEPADM and FLYADM see all three spinners and start with the zones; ZONADM takes the
		// zone from the session and starts with the circles; CIRADM takes zone and circle and
		// starts with the divisions; any other role takes all three codes from the session, sees
		// no spinner and loads nothing here.
		UserSession userData = SessionManager.getSession(getApplicationContext());
		if (userData.getRole().equals("ADM") || userData.getRole().equals("DEPADM") || userData.getRole().equals("FLYADM")) {
			zoneLayout.setVisibility(View.VISIBLE);
			circleLayout.setVisibility(View.VISIBLE);
			divisionLayout.setVisibility(View.VISIBLE);
			new ZoneLoadTask().execute();
		} else if (userData.getRole().equals("ZONADM")) {
			zoneLayout.setVisibility(View.GONE);
			circleLayout.setVisibility(View.VISIBLE);
			divisionLayout.setVisibility(View.VISIBLE);
			zoneCode=userZone;
			new CircleLoadTask().execute();
		} else if (userData.getRole().equals("CIRADM")) {
			zoneLayout.setVisibility(View.GONE);
			circleLayout.setVisibility(View.GONE);
			divisionLayout.setVisibility(View.VISIBLE);
			zoneCode=userZone;
			circleCode=userCircle;
			new DivisionLoadTask().execute();
		}
		else {
			zoneLayout.setVisibility(View.GONE);
			circleLayout.setVisibility(View.GONE);
			divisionLayout.setVisibility(View.GONE);
			zoneCode=userZone;
			circleCode=userCircle;
			divisionCode=userDivision;
		}
		
		planSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
					// Returning to the placeholder leaves planType at its previous value.
					if(position!=0){
						planType=planSpinner.getSelectedItem().toString().trim();
					}
				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
		});
		
		fromDateButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showFromDatePicker();
				}
		});
		
		toDateButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showToDatePicker();
			}
		});
		
		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checked radio button's label decides the type: "OLD" gives reportType "2",
				// and any other label gives "1".
				int selectedId = typeGroup.getCheckedRadioButtonId();
				selectedRadio=(RadioButton) findViewById(selectedId);
				reportType=selectedRadio.getText().toString().trim();
				if(reportType.equals("OLD")){
					reportType="2";
				}else{
					reportType="1";
				}
				// With the plan spinner still on its placeholder, an alert is shown and no search
				// starts.
				if (planSpinner.getSelectedItemPosition()==0) {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(InspectionReportActivity.this);
					alertDialog.setTitle("आवश्यक सूचना  ..!!");
					alertDialog.setMessage("कृपया अनिवार्य फील्ड चुनें!");
					alertDialog.show();
				}else if (planType.equals("योजना/गैर योजना मद")) {
					new ReportListTask().execute();
				}else {
					new InspectionListTask().execute();
				}
			}
		});
		
		// A real zone (position p > 0) reads zones.get(p - 1), stores its trimmed code and reloads
		// the circles; the placeholder sets zoneCode to "0" and does not reload, so the circle and
		// division spinners keep their previous lists.
		zoneSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				Zone zoneObj = new Zone();
				if (position != 0) {
					zoneObj = (Zone) zones.get(position - 1);
					zoneCode = zoneObj.getZoneCode().trim();
					
					zoneName = zoneObj.getZoneName();
					new CircleLoadTask().execute();
				} else {
					zoneCode = "0";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// Same pattern one level down: a real circle stores its trimmed code and reloads the
		// divisions, and the placeholder sets circleCode to "0".
		circleSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {

				Circle circleObj = new Circle();
				if (position != 0) {
					circleObj = (Circle) circles.get(position - 1);
					circleCode = circleObj.getCircleCode().trim();
					circleName = circleObj.getCircleName();
					new DivisionLoadTask().execute();
				} else {
					circleCode = "0";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// The last level of the cascade: a selection only sets divisionCode and divisionName and
		// starts no further load.
		divisionSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				Division divisionObj = new Division();
				if (position != 0) {
					divisionObj = (Division) divisions
							.get(position - 1);
					divisionCode = divisionObj.getDivisionCode().trim();

					divisionName = divisionObj.getDivisionName();
				} else {
					divisionCode = "0";
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		listView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// A row of the plan list the screen shows reads it from planReports as a
				// DristiReport, whatever the plan spinner says since. Other rows read it from
				// otherReports as an InspectionReport and open the others view ("योजना मद", a label
				// this spinner lacks, aside). The row position indexes straight into that list.
				if (parent.getAdapter() == planAdapter) {
					DristiReport report=(DristiReport)planReports.get(position);
					Intent intent = new Intent(
							getApplicationContext(),
							ViewReportInsp.class);
					intent.putExtra("MyClass", report);
					startActivity(intent);
				}else if (planType.equals("योजना मद")) {
					DristiReport report=(DristiReport)planReports.get(position);
					Intent intent = new Intent(
							getApplicationContext(),
							ViewReportInsp.class);
					intent.putExtra("MyClass", report);
					startActivity(intent);
				}else{
					InspectionReport report=(InspectionReport)otherReports.get(position);
					Intent intent = new Intent(
							getApplicationContext(),
							ViewReportInsp_Others.class);
					intent.putExtra("MyClass", report);
					startActivity(intent);
				}

			}
		});

		// While a finger is down the parent is told not to intercept, so the list scrolls inside
		// its scrolling container; on lift the parent may intercept again.
		listView.setOnTouchListener(new OnTouchListener() {
			// Setting on Touch Listener for handling the touch inside
			// ScrollView
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Disallow the touch request for parent scroll on touch of
				// child view
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.getParent().requestDisallowInterceptTouchEvent(true);
					break;

				case MotionEvent.ACTION_UP:
					// Allow ScrollView to intercept touch events once again.
					v.getParent().requestDisallowInterceptTouchEvent(false);
					break;
				}
				// Handle ListView touch events.
				v.onTouchEvent(event);
				// Each event is passed to the ListView directly and then reported as consumed, so
				// the list still scrolls and gets row clicks while no other handler sees the
				// events.
				return true;
			}
		});
	}

	/*
	 * for handling oF keyCOde event
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent ev) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.e("back","1");
			finish();
		} // if ends
		// Back is consumed; every other key goes on to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, ev);
	}



	/**
	 * The text field shows the date without padding, while fromDate is zero-padded; monthOfYear is
	 * 0-based, hence the +1. For example, day 5 with monthOfYear 2 in year y shows "5-3-y" and
	 * stores "05-03-y".
	 */
	DatePickerDialog.OnDateSetListener fromDateListener=new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			fromDateText.setText(String.valueOf(dayOfMonth) + "-"+ String.valueOf(monthOfYear+1) + "-"+ String.valueOf(year));
			String tmpMon;String tmpDay;
			if((monthOfYear+1)<10){ tmpMon="0"+String.valueOf(monthOfYear+1); } else { tmpMon=String.valueOf(monthOfYear+1); }
			if(dayOfMonth<10){ tmpDay="0"+String.valueOf(dayOfMonth); } else { tmpDay=String.valueOf(dayOfMonth); }
			Calendar today = Calendar.getInstance();
			fromDate = tmpDay+"-"+tmpMon+"-"+ String.valueOf(year);
		}
	};
	/**
	 * Same formatting as fromDateListener, writing toDateText and toDate.
	 */
	DatePickerDialog.OnDateSetListener toDateListener=new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			toDateText.setText(String.valueOf(dayOfMonth) + "-"+ String.valueOf(monthOfYear+1) + "-"+ String.valueOf(year));
			String tmpMon;String tmpDay;
			if((monthOfYear+1)<10){ tmpMon="0"+String.valueOf(monthOfYear+1); } else { tmpMon=String.valueOf(monthOfYear+1); }
			if(dayOfMonth<10){ tmpDay="0"+String.valueOf(dayOfMonth); } else { tmpDay=String.valueOf(dayOfMonth); }
			Calendar today = Calendar.getInstance();
			toDate = tmpDay+"-"+tmpMon+"-"+ String.valueOf(year);
		}
	};
	/**
	 * Gives DatePickerFragment today's year, 0-based month and day under the keys "year", "month"
	 * and "day", the same month base the listener receives back.
	 */
	private void showFromDatePicker() {

		DatePickerFragment date = new DatePickerFragment();
		/**
		 * Set Up Current Date Into dialog
		 */
		Calendar calender = Calendar.getInstance();
		Bundle args = new Bundle();
		args.putInt("year", calender.get(Calendar.YEAR));
		args.putInt("month", calender.get(Calendar.MONTH));
		args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
		date.setArguments(args);
		/**
		 * Set Call back to capture selected date
		 */
		date.setOnDateSetListener(fromDateListener);
		// The chosen date comes back through fromDateListener, which updates both the label and
		// fromDate.
		date.show(getFragmentManager(), "Date Picker");

	}
	/**
	 * Same as showFromDatePicker, except that the result is routed to toDateListener.
	 */
	private void showToDatePicker() {

		DatePickerFragment date = new DatePickerFragment();
		/**
		 * Set Up Current Date Into dialog
		 */
		Calendar calender = Calendar.getInstance();
		Bundle args = new Bundle();
		args.putInt("year", calender.get(Calendar.YEAR));
		args.putInt("month", calender.get(Calendar.MONTH));
		args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
		date.setArguments(args);
		/**
		 * Set Call back to capture selected date
		 */
		date.setOnDateSetListener(toDateListener);
		// The same fragment tag is used for both pickers; the listener set just above decides
		// which date field is filled.
		date.show(getFragmentManager(), "Date Picker");
	}

	/**
	 * A task still loading would leave its dialog's window on the destroyed screen. Dismissing it
	 * here frees it; a report search's result, finding its dialog no longer showing, then leaves the
	 * list alone (a zone, circle or division list still fills its spinner).
	 */
	@Override
	protected void onDestroy() {
		if (shownDialog != null && shownDialog.isShowing())
			shownDialog.dismiss();
		super.onDestroy();
	}
}
