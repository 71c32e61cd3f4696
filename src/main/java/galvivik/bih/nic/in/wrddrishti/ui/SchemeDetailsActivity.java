/*
 * Loads and shows the details of one scheme work through four web-service calls run strictly one
 * after another: each task's showResult starts the next, so approval data, then contractor data,
 * then agreement data, then the item list arrive in that order. The five identifiers read from the
 * launching Intent in onCreate are passed unchanged, in the same order, to every step. Each step
 * shows its own progress dialog and stores it in shownDialog, and it applies its result and starts
 * the next step only while that dialog is still showing. The last step hands its list to the
 * adapter built in onCreate.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import res.LayoutIds;
import res.ViewIds;
import app.database.MisWebService;
import app.model.AdminApproval;
import app.model.AgreementInfo;
import app.model.ContractorInfo;
import app.model.StaffListAdapter;

public class SchemeDetailsActivity extends AppCompatActivity {
	TextView sanctionAmountView, aaLetterView, contactNoView, contractorNameView;
	TextView detailPrimaryView, detailSecondaryView, detailTertiaryView;
	TextView aaAmountView, entryUserView, aaTypeView, workPeriodView, contractorRegView, agreementValueView, agreementNoView;
	ListView listView;
	StaffListAdapter adapter;
	Button backButton;
	/**
	 * Filled from the Intent in onCreate; getStringExtra yields null for a missing extra, so any
	 * of these can reach the web service as null.
	 */
	String emptyTextA="", zoneId="",circleId="", schemeIdAdm="", divisionId="", workCode="",  emptyTextB="";
	/**
	 * Raw list behind the adapter; it starts empty and is replaced by the last step's result when
	 * that result has at least one element.
	 */
	ArrayList items;
	/** The dialog of the step now loading; onDestroy dismisses it. */
	ProgressDialog shownDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this call comes before the
		// layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activitySchemeDetails);
		Toolbar toolbar = (Toolbar)findViewById(ViewIds.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		TextView bkTitleTextView = (TextView) toolbar.findViewById(ViewIds.toolbarTitle);
		
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		// The toolbar's up arrow and the back button both just finish the activity.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		aaLetterView = (TextView) findViewById(ViewIds.aaLetterText);
		aaAmountView = (TextView) findViewById(ViewIds.aaAmountText);
		entryUserView = (TextView) findViewById(ViewIds.entryUserText);
		aaTypeView = (TextView) findViewById(ViewIds.aaTypeText);

		sanctionAmountView = (TextView) findViewById(ViewIds.sanctionAmountText);
		detailTertiaryView = (TextView) findViewById(ViewIds.detailTertiaryText);
		detailSecondaryView = (TextView) findViewById(ViewIds.detailSecondaryText);
		detailPrimaryView = (TextView) findViewById(ViewIds.detailPrimaryText);

		contactNoView = (TextView) findViewById(ViewIds.contactNoText);
		contractorNameView = (TextView) findViewById(ViewIds.contractorNameText);

		listView = (ListView) findViewById(ViewIds.schemeItemList);
		// The ListView shows this while the adapter has no rows, that is until the item-list step
		// delivers a non-empty result.
		View emptyView = findViewById(ViewIds.schemeItemEmpty);
		listView.setEmptyView(emptyView);

		contractorRegView = (TextView) findViewById(ViewIds.contractorRegText);
		agreementValueView = (TextView) findViewById(ViewIds.agreementValueText);
		agreementNoView = (TextView) findViewById(ViewIds.agreementNoText);
		workPeriodView = (TextView) findViewById(ViewIds.workPeriodText);

		backButton = (Button) findViewById(ViewIds.backButton);

		// The five values are read once here and reused by every step of the chain.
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
			// Starts the first step; the adapter below is created after this call and is still in
			// time, because onPostExecute runs on the main thread only after onCreate has
			// returned.
			new SchemeInfoTask().execute(new String[]{zoneId, circleId, divisionId, schemeIdAdm, workCode});
		} catch (Exception e) {
		}

		adapter = new StaffListAdapter(SchemeDetailsActivity.this, items);
		listView.setAdapter(adapter);
		// On press the list asks its parent not to intercept, so a scrolling parent cannot take
		// the gesture, and on release it lets the parent intercept again; returning true consumes
		// each event after the list has handled it.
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
	 * First step: fetches approval data and, whatever the result, starts AmountInfoTask.
	 */
	public class SchemeInfoTask extends AsyncTask<String, String, ArrayList> {
		/**
		 * Each task instance owns one dialog; every step makes a new instance, since an AsyncTask
		 * can execute only once.
		 */
		private final ProgressDialog progressDialog = new ProgressDialog(SchemeDetailsActivity.this);
		private final AlertDialog alertDialog = new AlertDialog.Builder(SchemeDetailsActivity.this).create();

		@Override
		protected ArrayList doInBackground(String... params) {
			// Parameters arrive in the order zone, circle, division, scheme, work code, as built
			// in the execute call.
			ArrayList results = MisWebService.fetchWorkResources(params[0], params[1], params[2], params[3], params[4]);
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
			// every later step.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (result != null) {
					// An empty list leaves the views as laid out but, like a null result, still
					// lets the chain go on.
					if (result.size() > 0) {
						// Only the first element is read; letter number and date are joined with a
						// comma into one line.
						aaLetterView.setText(((AdminApproval) result.get(0)).getAaLetterNo() + "," + ((AdminApproval) result.get(0)).getAaLetterDate());
						aaAmountView.setText(((AdminApproval) result.get(0)).getAaAmount());
						entryUserView.setText(((AdminApproval) result.get(0)).getEntryUser());
						aaTypeView.setText(((AdminApproval) result.get(0)).getAaType());

						sanctionAmountView.setText(((AdminApproval) result.get(0)).getSanctionAmount());
					}
				} else {
					// A null result only shows a toast; unlike the third step, it does not stop
					// the chain.
					Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
				}
				try {
					new AmountInfoTask().execute(new String[]{zoneId, circleId, divisionId, schemeIdAdm, workCode});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Second step: fetches contractor data, shows the first element's contact number and name,
	 * then starts FundInfoTask regardless of the result.
	 */
	public class AmountInfoTask extends AsyncTask<String, String, ArrayList> {
		private final ProgressDialog progressDialog = new ProgressDialog(SchemeDetailsActivity.this);
		private final AlertDialog alertDialog = new AlertDialog.Builder(SchemeDetailsActivity.this).create();

		@Override
		protected ArrayList doInBackground(String... params) {
			ArrayList results = MisWebService.fetchTenderResults(params[0], params[1], params[2], params[3], params[4]);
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
						contactNoView.setText(((ContractorInfo) result.get(0)).getContactNo());
						contractorNameView.setText(((ContractorInfo) result.get(0)).getContractorName());
					}
				} else {
					// On a null result the contractor fields are cleared rather than left as laid
					// out.
					contactNoView.setText("");
					contractorNameView.setText("");
					Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
				}
				try {
					new FundInfoTask().execute(new String[]{zoneId, circleId, divisionId, schemeIdAdm, workCode});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Third step: fetches agreement data; it is the only step here that ends the chain on a null
	 * result.
	 */
	public class FundInfoTask extends AsyncTask<String, String, ArrayList> {
		private final ProgressDialog progressDialog = new ProgressDialog(SchemeDetailsActivity.this);
		private final AlertDialog alertDialog = new AlertDialog.Builder(SchemeDetailsActivity.this).create();

		@Override
		protected ArrayList doInBackground(String... params) {
			ArrayList results = MisWebService.fetchWorkAgencyResults(params[0], params[1], params[2], params[3], params[4]);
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
						// Start and completion dates share one view, and agreement number and date
						// share another, each pair joined by a comma.
						workPeriodView.setText(((AgreementInfo) result.get(0)).getWorkStartDate() + "," + ((AgreementInfo) result.get(0)).getWorkCompletionDate());
						contractorRegView.setText(((AgreementInfo) result.get(0)).getContractorRegNo());
						agreementValueView.setText(((AgreementInfo) result.get(0)).getAgreementValue());
						agreementNoView.setText(((AgreementInfo) result.get(0)).getAgreementNo() + "," + ((AgreementInfo) result.get(0)).getAgreementDate());

					}
					// Reached for any non-null result, empty or not; a null result falls to the
					// toast below and the item list is never requested.
					try {
						new ItemListTask().execute(new String[]{zoneId, circleId, divisionId, schemeIdAdm, workCode});
					} catch (Exception e) {

					}
				} else {
					Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Last step: fetches the item list and passes it to the adapter; it starts nothing after it.
	 */
	public class ItemListTask extends AsyncTask<String, String, ArrayList> {
		private final ProgressDialog progressDialog = new ProgressDialog(SchemeDetailsActivity.this);
		private final AlertDialog alertDialog = new AlertDialog.Builder(SchemeDetailsActivity.this).create();

		@Override
		protected ArrayList doInBackground(String... params) {
			ArrayList results = MisWebService.fetchOfficerSwResources(params[0], params[1], params[2], params[3], params[4]);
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
						// The field and adapter get the new list only when it has elements; an
						// empty or null result keeps the list empty, so the empty view stays
						// visible.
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
