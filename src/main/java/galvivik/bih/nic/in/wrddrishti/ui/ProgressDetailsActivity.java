/*
 * Shows works whose monthly progress has not been updated, fetched from a SOAP web service for the
 * signed-in officer's area. onCreate picks the scope from the session role, and division, zone and
 * circle admins each trigger one fetch. A fetch builds an envelope from the session's zone, circle
 * and division ids, POSTs it with Volley, and on reply parses the XML into one text block per
 * work. The blocks go into the shared items list, which a ProgressAdapter shows one per grid cell.
 * Any other role sends no request, so the grid stays empty; the home button returns to UserHome
 * and closes this screen.
 */
package galvivik.bih.nic.in.wrddrishti.ui;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import res.LayoutIds;
import res.ViewIds;
import session.SessionManager;

public class ProgressDetailsActivity extends AppCompatActivity {
    private GridView gridView;
    private ProgressBar progressBar;
    /**
     * Text blocks for the grid cells. onCreate creates the list before any fetch starts, each
     * parse clears and refills it, and each new adapter receives it by reference.
     */
    private ArrayList<String> items;
    /** The queue of this screen's one request; onDestroy stops its threads. */
    private RequestQueue requestQueue;


    /**
     * Builds the division-level request. The session's zone, circle and division ids become
     * element text inside the operation element, whose name must match the SOAPAction header set
     * in fetchDivisionProgress.
     */
    private String divisionRequestBody() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                "<soap:Body>" +
                "<getMIS_ProgressDetails_DivisionWise xmlns=\"http://service.example/\">" +
                "<ZoneCode>" + SessionManager.getSession(this).getZoneId() + "</ZoneCode>" +
                "<CircleCode>" + SessionManager.getSession(this).getCircleId() + "</CircleCode>" +
                "<DivisionCode>" + SessionManager.getSession(this).getDivisionId() + "</DivisionCode>" +
                "</getMIS_ProgressDetails_DivisionWise>" +
                "</soap:Body>" +
                "</soap:Envelope>";
    }

    /**
     * Same envelope shape for the circle operation, carrying only the zone and circle ids.
     */
    private String circleRequestBody() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                "<soap:Body>" +
                "<getMIS_ProgressDetails_CircleWise xmlns=\"http://service.example/\">" +
                "<ZoneCode>" + SessionManager.getSession(this).getZoneId() + "</ZoneCode>" +
                "<CircleCode>" + SessionManager.getSession(this).getCircleId() + "</CircleCode>" +
                "</getMIS_ProgressDetails_CircleWise>" +
                "</soap:Body>" +
                "</soap:Envelope>";
    }

    /**
     * Envelope for the zone operation, carrying the zone id alone.
     */
    private String zoneRequestBody() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                "<soap:Body>" +
                "<getMIS_ProgressDetails_ZoneWise xmlns=\"http://service.example/\">" +
                "<ZoneCode>" + SessionManager.getSession(this).getZoneId() + "</ZoneCode>" +
                "</getMIS_ProgressDetails_ZoneWise>" +
                "</soap:Body>" +
                "</soap:Envelope>";
    }

    /**
     * Shows the spinner, posts the division envelope, and on success refills items and sets a
     * fresh adapter on the grid; a failed call hides the spinner and shows a toast. Volley calls
     * the listeners on the main thread, so the views are touched directly there.
     */
    private void fetchDivisionProgress() {
        progressBar.setVisibility(View.VISIBLE);
        String requestBody = divisionRequestBody();
        String url = "https://service.example/miswebservice.asmx";
        // method 1 is POST
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parsing runs first, so items already holds the new rows when the fresh adapter
                // reads them. A parse error still reaches the next two lines, so the grid shows
                // whatever items holds and the spinner hides.
                parseDivisionProgress(response);
                gridView.setAdapter(new ProgressAdapter(ProgressDetailsActivity.this, items));
                progressBar.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request leaves items untouched; since this is the only fetch, the grid
                // has no adapter yet and stays empty.
                error.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ProgressDetailsActivity.this, "Error!! \n Either your connection is slow or error in Network Server", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public byte[] getBody() {
                // String.getBytes uses the platform charset, which is UTF-8 on Android, matching
                // the charset declared in the content type.
                return requestBody.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "text/xml; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // SOAP 1.1 services choose the operation by this header, so it must name the same
                // operation as the envelope body.
                headers.put("SOAPAction", "http://service.example/getMIS_ProgressDetails_DivisionWise");
                return headers;
            }
        };



        // Each fetch creates its own queue and stores it in the field. onCreate starts at most one
        // fetch, so onDestroy stops the only queue there is.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Same flow as fetchDivisionProgress, using the circle envelope, SOAPAction and parser.
     */
    private void fetchCircleProgress() {
        progressBar.setVisibility(View.VISIBLE);
        String requestBody = circleRequestBody();
        String url = "https://service.example/miswebservice.asmx";
        // method 1 is POST
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseCircleProgress(response);
                gridView.setAdapter(new ProgressAdapter(ProgressDetailsActivity.this, items));
                progressBar.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ProgressDetailsActivity.this, "Error!! \n Either your connection is slow or error in Network Server", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public byte[] getBody() {
                return requestBody.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "text/xml; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("SOAPAction", "http://service.example/getMIS_ProgressDetails_CircleWise");
                return headers;
            }
        };

        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Same flow again, using the zone envelope, SOAPAction and parser.
     */
    private void fetchZoneProgress() {
        progressBar.setVisibility(View.VISIBLE);
        String requestBody = zoneRequestBody();
        String url = "https://service.example/miswebservice.asmx";
        // method 1 is POST
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseZoneProgress(response);
                gridView.setAdapter(new ProgressAdapter(ProgressDetailsActivity.this, items));
                progressBar.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ProgressDetailsActivity.this, "Error!! \n Either your connection is slow or error in Network Server", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public byte[] getBody() {
                return requestBody.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "text/xml; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("SOAPAction", "http://service.example/getMIS_ProgressDetails_ZoneWise");
                return headers;
            }
        };


        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Turns the division reply into one four-line text block per MIS_ProgressDetails_DivisionWise
     * element, in document order.
     */
    private void parseDivisionProgress(String response) {
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(new InputSource(new StringReader(response)));
            // Cleared only after the parse succeeds, so a response that is not XML leaves the
            // previous rows in place. An exception inside the loop keeps the rows added before it.
            // Either way the error toast shows.
            items.clear();

            // The default factory is not namespace-aware, so elements match by the tag name
            // exactly as written in the reply. The search covers the whole document, not just the
            // SOAP body.
            NodeList nList = doc.getElementsByTagName("MIS_ProgressDetails_DivisionWise");
            for (int temp = 0; temp < nList.getLength(); temp++) {
                Node nNode = nList.item(temp);
                // Fields are read by child position, so the reply must list the children in this
                // order with no whitespace text nodes between them. A missing child makes item
                // return null, and the call then throws into the catch below. For example,
                // children A, B, C and D give "Scheme Name: A" through "Last Financial Progress
                // Date: D" on four lines.
                String item = "Scheme Name: " + nNode.getChildNodes().item(0).getTextContent() + "\n" +
                        "Agreement No: " + nNode.getChildNodes().item(1).getTextContent() + "\n" +
                        "Last Physical Progress Date: " + nNode.getChildNodes().item(2).getTextContent() + "\n" +
                        "Last Financial Progress Date: " + nNode.getChildNodes().item(3).getTextContent();
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error!! \n Either your connection is slow or error in Network Server", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Circle reply: five fields per work, with the division name first.
     */
    private void parseCircleProgress(String response) {
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(new InputSource(new StringReader(response)));
            items.clear();

            NodeList nList = doc.getElementsByTagName("MIS_ProgressDetails_CircleWise");
            for (int temp = 0; temp < nList.getLength(); temp++) {
                Node nNode = nList.item(temp);
                String item = "Division Name: " + nNode.getChildNodes().item(0).getTextContent() + "\n" +
                        "Scheme Name: " + nNode.getChildNodes().item(1).getTextContent() + "\n" +
                        "Agreement No: " + nNode.getChildNodes().item(2).getTextContent() + "\n" +
                        "Last Physical Progress Date: " + nNode.getChildNodes().item(3).getTextContent() + "\n" +
                        "Last Financial Progress Date: " + nNode.getChildNodes().item(4).getTextContent();
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error!! \n Either your connection is slow or error in Network Server", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Zone reply: the same five-field layout as the circle reply, read from
     * MIS_ProgressDetails_ZoneWise elements.
     */
    private void parseZoneProgress(String response) {
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(new InputSource(new StringReader(response)));
            items.clear();

            NodeList nList = doc.getElementsByTagName("MIS_ProgressDetails_ZoneWise");
            for (int temp = 0; temp < nList.getLength(); temp++) {
                Node nNode = nList.item(temp);
                String item = "Division Name: " + nNode.getChildNodes().item(0).getTextContent() + "\n" +
                        "Scheme Name: " + nNode.getChildNodes().item(1).getTextContent() + "\n" +
                        "Agreement No: " + nNode.getChildNodes().item(2).getTextContent() + "\n" +
                        "Last Physical Progress Date: " + nNode.getChildNodes().item(3).getTextContent() + "\n" +
                        "Last Financial Progress Date: " + nNode.getChildNodes().item(4).getTextContent();
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error!! \n Either your connection is slow or error in Network Server", Toast.LENGTH_LONG).show();
        }
    }
    private Button homeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.progressDetails);
        TextView title = (TextView) findViewById(ViewIds.alertText);
        gridView = findViewById(ViewIds.progressGrid);
        progressBar = findViewById(ViewIds.progressBar);


        String alertMsg = "Alert message"+ ":-" + "List of Work For which Monthly Progress Has Not Been Updated";
        SpannableString ss1=  new SpannableString(alertMsg);
        // "Alert message" is 13 characters, so the span from 0 to 13 turns just those words red
        // and leaves ":-" and the rest in the default colour.
        ss1.setSpan(new ForegroundColorSpan(Color.RED), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(ss1);
        String role = SessionManager.getSession(this).getRole();
        homeButton = (Button) findViewById(ViewIds.homeButton);
        items = new ArrayList<>();


        // Role codes are compared exactly: DIVADM, ZONADM and CIRADM each start one fetch, and no
        // other code starts any.
        if (role.equals("DIVADM")) {
            fetchDivisionProgress();
        } else if (role.equals("ZONADM")) {
            fetchZoneProgress();
        } else if (role.equals("CIRADM")) {
            fetchCircleProgress();
        }

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens UserHome and finishes this activity, so pressing back does not return
                // here.
                Intent intent = new Intent(getApplicationContext(), UserHome.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The queue is null when no fetch started, which is the case for every role outside the
        // three above.
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Grid adapter over a list of text blocks. It keeps the list it is given, so clearing or
     * refilling items changes what it reports.
     */
    public class ProgressAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<String> items;

        public ProgressAdapter(Context context, ArrayList<String> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, since the text blocks have no key of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell view is reused with only its text replaced; a new one is inflated
            // only when none is offered.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutIds.progressItem, parent, false);
            }

            TextView textView = convertView.findViewById(ViewIds.progressItemText);
            textView.setText(items.get(position));

            return convertView;
        }
    }
}
