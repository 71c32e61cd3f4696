/*
 * Loads and shows the details of one work through two web-service calls run in sequence.
 * PlanDetailsTask fetches by work code alone, fills the text views from the first WorkDetails
 * element and decides which of two panels is visible; only on a non-null result does it start
 * PlanListTask, which queries by division and work code and fills the officer list adapter. Each
 * step shows its own progress dialog, stores it in shownDialog, and applies its result only while
 * that dialog is still showing.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import res.LayoutIds;
import res.ViewIds;
import app.database.MisWebService;
import app.model.OfficerListAdapter;
import app.model.WorkDetails;

public class SchemeDetailsPlanNonPlanActivity extends AppCompatActivity {
	TextView nameView, planHeaderView, letterView, amountView, workNameHindiView, statusView;
	TextView contactView, estLetterView, startDateView;
	TextView contractorRegView, agAmountView, agNoView, dateRangeView, estAmountView;
	ListView listView;
	OfficerListAdapter adapter;
	Button backButton;
	/**
	 * Filled from the Intent in onCreate, where getStringExtra yields null for a missing extra; of
	 * these the tasks read only workCode and divisionId.
	 */
	String emptyTextA="", zoneId="",circleId="", schemeIdAdm="", divisionId="", workCode="",  emptyTextB="";
	ArrayList items;
	/**
	 * Alternative panels; after a non-empty first result exactly one of them is visible, chosen by
	 * the work's Hindi name.
	 */
	LinearLayout primaryPanel, secondaryPanel;
	/** The dialog of the step now loading; onDestroy dismisses it. */
	ProgressDialog shownDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this call comes before the
		// layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activitySchemeDetailsPlanNonPlan);
		Toolbar toolbar = (Toolbar)findViewById(ViewIds.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		TextView bkTitleTextView = (TextView) toolbar.findViewById(ViewIds.toolbarTitle);
		
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		nameView = (TextView) findViewById(ViewIds.workNameText);
		letterView = (TextView) findViewById(ViewIds.letterText);
		amountView = (TextView) findViewById(ViewIds.agreementAmountText);
		workNameHindiView = (TextView) findViewById(ViewIds.workNameHindiText);

		contactView = (TextView) findViewById(ViewIds.contactText);
		estLetterView = (TextView) findViewById(ViewIds.estLetterText);
		startDateView = (TextView) findViewById(ViewIds.startDateText);

		planHeaderView = (TextView) findViewById(ViewIds.planHeaderText);
		estAmountView = (TextView) findViewById(ViewIds.estAmountText);

		listView = (ListView) findViewById(ViewIds.planItemList);
		// The ListView shows this while the adapter has no rows, that is until the officer-list
		// step delivers a non-empty result.
		View emptyView = findViewById(ViewIds.planItemEmpty);
		listView.setEmptyView(emptyView);

		contractorRegView = (TextView) findViewById(ViewIds.contractorRegText);
		agAmountView = (TextView) findViewById(ViewIds.agAmountText);
		agNoView = (TextView) findViewById(ViewIds.agNoText);
		dateRangeView = (TextView) findViewById(ViewIds.workPeriodText);
		statusView = (TextView) findViewById(ViewIds.workStartStatusText);

		backButton = (Button) findViewById(ViewIds.backButton);

		primaryPanel = (LinearLayout) findViewById(ViewIds.primaryPanel);
		secondaryPanel = (LinearLayout) findViewById(ViewIds.secondaryPanel);

		Intent extras = getIntent();
		zoneId = extras.getStringExtra("ZoneID");
		circleId = extras.getStringExtra("CircleID");
		divisionId = extras.getStringExtra("DivisionID");
		schemeIdAdm = extras.getStringExtra("SchemeIdADM");
		workCode = extras.getStringExtra("WorkCode");


		items = new ArrayList();
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		try {
			// Starts the chain with the work code only; the adapter created below is ready in time
			// because onPostExecute runs on the main thread after onCreate returns.
			new PlanDetailsTask().execute(new String[]{workCode});
		} catch (Exception e) {
		}

		adapter = new OfficerListAdapter(SchemeDetailsPlanNonPlanActivity.this, items);
		listView.setAdapter(adapter);
		// On press the list stops its parent from intercepting, so a scrolling parent cannot take
		// the gesture, and frees it again on release; returning true consumes each event after the
		// list has handled it.
		listView.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						// Disallow the parent to intercept touch events.
						v.getParent().requestDisallowInterceptTouchEvent(true);
						break;

					case MotionEvent.ACTION_UP:
						// Allow the parent to intercept touch events.
						v.getParent().requestDisallowInterceptTouchEvent(false);
						break;
				}
				// Handle ListView touch events.
				v.onTouchEvent(event);
				return true;
			}
		});
	}

	/**
	 * First step: fetches work details by work code; a null result ends the chain with a toast.
	 */
	public class PlanDetailsTask extends AsyncTask<String, String, ArrayList> {
		/**
		 * One dialog per task instance; each step makes a new instance, as an AsyncTask executes
		 * only once.
		 */
		private final ProgressDialog progressDialog = new ProgressDialog(SchemeDetailsPlanNonPlanActivity.this);
		private final AlertDialog alertDialog = new AlertDialog.Builder(SchemeDetailsPlanNonPlanActivity.this).create();

		@Override
		protected ArrayList doInBackground(String... params) {
			ArrayList results = MisWebService.fetchWorkDetails(params[0]);
			return results;
		}

		@Override
		protected void onPreExecute() {
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("Loading Details\nPlease wait...");
			progressDialog.show();
			// Records this step's dialog so onDestroy dismisses the one currently loading.
			shownDialog = progressDialog;
		}

		@Override
		protected void onPostExecute(ArrayList result) {
			showResult(result);
		}

		protected void showResult(ArrayList result) {

			// The dialog can still be cancelled with back (only touch outside is disabled), so a
			// cancel or the dismiss in onDestroy makes this check fail, dropping the result and
			// the list step.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (result != null) {
					if (result.size() > 0) {
						// The trimmed Hindi work name is compared with one fixed word: a match
						// shows the secondary panel and hides the primary one, and any other value
						// does the reverse.
						if (((WorkDetails) result.get(0)).getWorkNameHindi().trim().equals("एकरारनामा")) {
							primaryPanel.setVisibility(View.GONE);
							secondaryPanel.setVisibility(View.VISIBLE);
						} else {
							primaryPanel.setVisibility(View.VISIBLE);
							secondaryPanel.setVisibility(View.GONE);
						}
						// All views are filled whichever panel is visible, so the hidden panel's
						// views also hold current values; paired fields are joined with a comma.
						letterView.setText(((WorkDetails) result.get(0)).getLetterNo() + "," + ((WorkDetails) result.get(0)).getLetterDate());
						nameView.setText(((WorkDetails) result.get(0)).getWorkName());
						workNameHindiView.setText(((WorkDetails) result.get(0)).getWorkNameHindi());
						contactView.setText(((WorkDetails) result.get(0)).getContactName() + "," + ((WorkDetails) result.get(0)).getContactMobile());
						amountView.setText(((WorkDetails) result.get(0)).getAgreementAmount());
						agNoView.setText(((WorkDetails) result.get(0)).getAgNo() + "," + ((WorkDetails) result.get(0)).getAgDate());
						dateRangeView.setText(((WorkDetails) result.get(0)).getAgStartDate() + "," + ((WorkDetails) result.get(0)).getAgFinDate());
						estLetterView.setText(((WorkDetails) result.get(0)).getEstLetterNo() + "," + ((WorkDetails) result.get(0)).getEstLetterDate());
						estAmountView.setText(((WorkDetails) result.get(0)).getEstAmount());
						agAmountView.setText(((WorkDetails) result.get(0)).getAgAmount());
						statusView.setText(((WorkDetails) result.get(0)).getWorkStartNameHindi());
					}
					try {
						// No parameters are passed because PlanListTask reads divisionId and
						// workCode from the activity's fields; an empty first result still reaches
						// this call.
						new PlanListTask().execute(new String[]{});
					} catch (Exception e) {

					}
				} else {
					Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Second and last step: fetches the officer list and starts nothing after it.
	 */
	public class PlanListTask extends AsyncTask<String, String, ArrayList> {
		private final ProgressDialog progressDialog = new ProgressDialog(SchemeDetailsPlanNonPlanActivity.this);
		private final AlertDialog alertDialog = new AlertDialog.Builder(SchemeDetailsPlanNonPlanActivity.this).create();

		@Override
		protected ArrayList doInBackground(String... params) {
			// Reads the fields when it runs rather than the task parameters, which are empty.
			ArrayList results = MisWebService.fetchOfficerWorkMap(divisionId, workCode);
			return results;
		}

		@Override
		protected void onPreExecute() {
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("Loading Details\nPlease wait...");
			progressDialog.show();
			shownDialog = progressDialog;
		}

		@Override
		protected void onPostExecute(ArrayList result) {
			showResult(result);
		}

		protected void showResult(ArrayList result) {

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (result != null) {
					if (result.size() > 0) {
						// Only a non-empty list replaces the field and the adapter contents;
						// otherwise the empty view stays.
						items = result;
						adapter.updateItems(result);
					}

				}
			}
		}
	}


	/**
	 * A task still loading would leave its dialog's window on the destroyed screen. Dismissing it
	 * here frees it, and the task's result, finding its dialog no longer showing, then skips the
	 * views (and the next step) it would have filled.
	 */
	@Override
	protected void onDestroy() {
		if (shownDialog != null && shownDialog.isShowing())
			shownDialog.dismiss();
		super.onDestroy();
	}
}
