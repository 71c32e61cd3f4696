/*
 * Loads one fixed report page from a web portal into a full-screen WebView built in code, with
 * JavaScript enabled and load errors shown as a short toast.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class WebviewReport extends AppCompatActivity {
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        final Activity activity = this;
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
        // URLs to a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
            }
        });
        webView.loadUrl("https://portal.example/Reports/PhysicalProgressReport.aspx");
        setContentView(webView);
    }
}
