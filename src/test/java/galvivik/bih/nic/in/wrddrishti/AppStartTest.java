/*
 * Launches the app through AppStart and expects the screen it ends on to be MainActivity, with a
 * text containing "Login".
 */
package galvivik.bih.nic.in.wrddrishti;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import galvivik.bih.nic.in.wrddrishti.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        Activity screen = AppStart.launch();
        assertTrue(screen instanceof MainActivity);
        assertTrue(AppStart.describe(screen).contains("Login"));
    }
}
