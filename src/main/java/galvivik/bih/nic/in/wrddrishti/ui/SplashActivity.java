package galvivik.bih.nic.in.wrddrishti.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import res.LayoutIds;

public class SplashActivity extends AppCompatActivity {
	private Thread launchThread;

	/**
	 * Waits one second on a background thread, then opens MainActivity and finishes the splash, so
	 * back does not return to it. An interrupt during the wait (onDestroy sends one) skips the launch.
	 */
	private void scheduleMainLaunch() {
		launchThread = new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
					Intent intent = new Intent(getApplicationContext(),MainActivity.class);
					startActivity(intent);
					finish();
				} catch (Exception ex) {
				}
			}
		};
		launchThread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activitySplash);
		scheduleMainLaunch();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		launchThread.interrupt();

	}
}
