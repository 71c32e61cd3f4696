// Stand-in for the department's SOAP web service (https://ws.example/service.asmx and
// altservice.asmx, https://service.example/miswebservice.asmx), its photo host
// (https://photos.example) and its report portal (https://portal.example), for the app's runs
// and tests. It listens on 127.0.0.1 and answers every call the app makes in the .NET SOAP 1.1
// shape, from the seed data in seed.txt (next to this file): list calls filter the seed rows by
// the request's parameters, logins check the seed users, uploaded inspections are kept in memory
// (photos included) and answer the later report and pre-fill calls; the portal's physical
// progress page is a table of the getPhyfy rows. Plain JDK only, so it runs as a single file:
//   java stubs/server/standin/MisServiceStandIn.java [port]     (or -Dstandin.port=PORT; default 8089)
// The seed file is -Dstandin.seed=PATH, else stubs/server/seed.txt or seed.txt under the
// working directory.

package standin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class MisServiceStandIn {
    static final String WS_NS = "http://ws.example/";
    static final String MIS_NS = "http://service.example/";
    static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";

    /** List calls: method -> {seed table, reply keys}. A key is "Key" or "Key=seedKey"; "#" is the row number. */
    private static final Map<String, String[]> LISTS = new HashMap<>();
    /** The ProgressDetailsActivity calls (namespace MIS_NS): method -> {seed table, keys}. */
    private static final Map<String, String[]> PROGRESS = new HashMap<>();

    static {
        LISTS.put("getZone", new String[] {"zone", "ZoneCode ZoneName ZoneNameHindi"});
        LISTS.put("getCircles", new String[] {"circle", "CircleCode CircleName CircleNameHindi"});
        LISTS.put("getCirclesAll", new String[] {"circle", "CircleCode CircleName ZoneCode CircleNameHindi"});
        LISTS.put("getDivisions", new String[] {"division", "DivisionCode DivisionName DivisionNameHindi"});
        LISTS.put("getDivisionAll", new String[] {"division", "ZoneCode CircleCode DivisionCode DivisionName DivisionNameHindi"});
        LISTS.put("getYear", new String[] {"year", "Id FinYrs CurYr"});
        LISTS.put("getWorkTitle", new String[] {"workform", "WId=WorkFormId WorkForm"});
        LISTS.put("WorkStatus", new String[] {"status", "workId workName workNameHindi"});
        LISTS.put("SchemeList", new String[] {"scheme", "schemeId=SchemeCode schemeName=SchemeName AA_Year"});
        LISTS.put("getWorkNameMob", new String[] {"work", "WorkCode WorkName"});
        LISTS.put("WorkName", new String[] {"work", "workId=WorkCode workName=WorkName"});
        LISTS.put("getWorkDetailsMob", new String[] {"work", "SN=# ZoneName WorkName AgStDt=WorkStartDate"
                + " SchemeName AgDt=AgreementDate AgNo=AgreementNo CMob=ContactNo CNm=ContractorName WorkCode"
                + " LtDt=AALtDt LtNo=AALtNo WkStNmHindi WkMNmHindi WorkForm HeadNmHindi DivisionName CircleName"
                + " AgFinDt=WorkCompletionDate AgAmt=AgreementValue EstLtNo EstAmt EstLtDt Entrydate UpdatedDt"
                + " EntryBy AAmt=AAAmt"});
        LISTS.put("WorkRes", new String[] {"approval", "AALtDt AALtNo AAAmt AAType AAEntryUser AAEntryDate"
                + " ZoneCode CircleCode DivisionCode SchemeCode SchemeName WorkCode WorkName SanctionType BoQLtNo"
                + " BoQLtDt Remarks UploadTechSanction EntryUser BoQEntryDt SanctionAmount SanctionGivenBy Through"});
        LISTS.put("WorkAgRes", new String[] {"agreement", "ContractorRegNo AgreementValue AgreementNo"
                + " AgreementDate WorkStartDate WorkCompletionDate"});
        LISTS.put("TenderRes", new String[] {"tender", "SchemeName WorkName ContactNo ContractorClass Address"
                + " ContractorName PAN RegistrationNo RegistrationDate ContractorType"});
        LISTS.put("Drishti_OfficerWorkMap", new String[] {"officer", "DivId=DivisionCode OffId DesignNm OffName MobileNo WorkCode"});
        LISTS.put("OfficerSWRes", new String[] {"officer", "DesignID OffId DesignNm Name=OffName MobileNo ActiveSt"});
        LISTS.put("Itemofwork", new String[] {"item", "itemId itemofworkName"});
        LISTS.put("getPhyfy", new String[] {"phyfy", "Percentage AwardedTenderValue WorkName SchemeName"
                + " AgreementNo ItemName UnitOfMeasurment QtyOfWork QtyExecTillPreFinYear QtyExecUptoPreMonth"
                + " QtyExecDurringCurrMonth TotalQtyCurrentYear YearOfReporting Cumulative MonthOfReporting"
                + " DateofReporting"});
        PROGRESS.put("getMIS_ProgressDetails_DivisionWise", new String[] {"progress", "SchemeName AgreementNo LastPhyDate LastFinDate"});
        PROGRESS.put("getMIS_ProgressDetails_CircleWise", new String[] {"progress", "DivisionName SchemeName AgreementNo LastPhyDate LastFinDate"});
        PROGRESS.put("getMIS_ProgressDetails_ZoneWise", new String[] {"progress", "DivisionName SchemeName AgreementNo LastPhyDate LastFinDate"});
    }

    /** Request parameters whose seed column has another name; every other parameter is its own column. */
    private static final Map<String, String> ALIAS = Map.of("Divisoncode", "DivisionCode",
            "SchemeId", "SchemeCode", "workFormId", "WorkFormId");

    /** Where a row finds a key it lacks: {its column, parent table, the parent's column}, in order. */
    private static final String[][] PARENTS = {
            {"WorkCode", "work", "WorkCode"}, {"SchemeCode", "scheme", "SchemeCode"},
            {"DivisionCode", "division", "DivisionCode"}, {"CircleCode", "circle", "CircleCode"},
            {"ZoneCode", "zone", "ZoneCode"}, {"ZoneID", "zone", "ZoneCode"}, {"CircleID", "circle", "CircleCode"},
            {"DivisionID", "division", "DivisionCode"}, {"SchemeHeadId", "head", "SchemeHeadId"},
            {"WorkFormId", "workform", "WorkFormId"}, {"WorkCode", "agreement", "WorkCode"},
            {"WorkCode", "tender", "WorkCode"}, {"WorkCode", "approval", "WorkCode"}};

    static final String[] USER_KEYS = {"UserName", "UserID", "Password", "ZoneID", "ZoneName", "CircleID",
            "CircleName", "DivisionID", "DivisionName", "Role", "SubDivId", "SubDivName", "MobileNo",
            "AltContactNo", "Desig", "SectionId", "SecJInfo", "SectionNm"};
    /** The keys of an InspectionReport row (DristiRepOtherZCD_DT), in order. */
    static final String[] REPORT_KEYS = {"ZoneName", "Id", "CircleName", "DivisionName", "InspDt", "InspBy",
            "InspPost", "WPart", "Image1", "Image2", "SobImg1", "SobImg2", "Long", "Lat", "Remarks",
            "Entrydate", "EntryBy", "HeadNmHindi", "CurYr"};
    /** The image parameters of both inserts; photo n of an inspection is /Photos/<id>_n.jpg. */
    static final String[] IMAGE_PARAMS = {"_Image1", "_Image2", "_sobImg1", "_sobImg2"};

    /** One stored inspection: its parameters as sent (images replaced by their photo paths). */
    static final class Inspection {
        final int id;
        final boolean plan;
        final LocalDate day;
        final String entryDate;
        final Map<String, String> params;

        Inspection(int id, boolean plan, LocalDate day, String entryDate, Map<String, String> params) {
            this.id = id;
            this.plan = plan;
            this.day = day;
            this.entryDate = entryDate;
            this.params = params;
        }

        String get(String key) {
            return params.getOrDefault(key, "");
        }
    }

    private final Map<String, List<Map<String, String>>> seed;
    private final List<Inspection> inspections = new ArrayList<>();
    private final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private MisServiceStandIn(Map<String, List<Map<String, String>>> seed, int port) throws IOException {
        this.seed = seed;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "standin-http");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = any free port) with the seed file. */
    public static MisServiceStandIn start(int port) throws IOException {
        return new MisServiceStandIn(readSeed(seedFile()), port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8089);
        MisServiceStandIn standIn = start(port);
        System.out.println("MisServiceStandIn listening on http://127.0.0.1:" + standIn.port());
    }

    // ---- seed ---------------------------------------------------------------------------------

    static Path seedFile() {
        String configured = System.getProperty("standin.seed");
        if (configured != null) {
            return Paths.get(configured);
        }
        for (String candidate : new String[] {"stubs/server/seed.txt", "seed.txt", "../stubs/server/seed.txt"}) {
            if (Files.isRegularFile(Paths.get(candidate))) {
                return Paths.get(candidate);
            }
        }
        throw new IllegalStateException("seed.txt not found; set -Dstandin.seed=PATH");
    }

    /** Reads "table|Key=value|..." lines; each row also records its table under "#t". */
    static Map<String, List<Map<String, String>>> readSeed(Path file) throws IOException {
        Map<String, List<Map<String, String>>> tables = new HashMap<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\\|");
            Map<String, String> row = new LinkedHashMap<>();
            row.put("#t", fields[0].strip());
            for (int index = 1; index < fields.length; index++) {
                int equals = fields[index].indexOf('=');
                if (equals > 0) {
                    row.put(fields[index].substring(0, equals).strip(), fields[index].substring(equals + 1).strip());
                }
            }
            tables.computeIfAbsent(fields[0].strip(), table -> new ArrayList<>()).add(row);
        }
        return tables;
    }

    private List<Map<String, String>> rows(String table) {
        return seed.getOrDefault(table, Collections.emptyList());
    }

    /** A row's value for key: its own, else its parents' (work, scheme, division, ...); "" if none. */
    String value(Map<String, String> row, String key) {
        String found = value(row, key, Collections.newSetFromMap(new IdentityHashMap<>()));
        return found == null ? "" : found;
    }

    private String value(Map<String, String> row, String key, Set<Map<String, String>> seen) {
        String own = row.get(key);
        if (own != null || !seen.add(row)) {
            return own;
        }
        for (String[] parent : PARENTS) {
            String code = row.get(parent[0]);
            if (code == null || code.isEmpty() || parent[1].equals(row.get("#t"))) {
                continue;
            }
            for (Map<String, String> candidate : rows(parent[1])) {
                if (code.equals(candidate.get(parent[2])) && !seen.contains(candidate)) {
                    String found = value(candidate, key, seen);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /** The value of key in the seed row of table whose column equals code ("" if none). */
    String lookup(String table, String column, String code, String key) {
        for (Map<String, String> row : rows(table)) {
            if (!code.isEmpty() && code.equals(row.get(column))) {
                return value(row, key);
            }
        }
        return "";
    }

    /** An empty, missing or "0" (the app's "all") filter value matches everything. */
    static boolean any(String wanted) {
        return wanted == null || wanted.isBlank() || wanted.strip().equals("0");
    }

    private boolean matches(Map<String, String> row, Map<String, String> filters) {
        for (Map.Entry<String, String> filter : filters.entrySet()) {
            if (!any(filter.getValue()) && !filter.getValue().strip()
                    .equals(value(row, ALIAS.getOrDefault(filter.getKey(), filter.getKey())).strip())) {
                return false;
            }
        }
        return true;
    }

    /** The seed rows of spec's table that pass the filters, as reply rows with spec's keys. */
    private List<Map<String, String>> list(String[] spec, Map<String, String> filters) {
        List<Map<String, String>> reply = new ArrayList<>();
        for (Map<String, String> row : rows(spec[0])) {
            if (matches(row, filters)) {
                Map<String, String> out = new LinkedHashMap<>();
                for (String key : spec[1].split(" ")) {
                    String[] names = key.split("=", 2);
                    String source = names.length > 1 ? names[1] : names[0];
                    out.put(names[0], source.equals("#") ? String.valueOf(reply.size() + 1) : value(row, source));
                }
                reply.add(out);
            }
        }
        return reply;
    }

    // ---- dates --------------------------------------------------------------------------------

    private static final Pattern ISO = Pattern.compile("(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})");
    private static final Pattern DMY = Pattern.compile("(\\d{1,2})[-/.](\\d{1,2})[-/.](\\d{4})");
    private static final Pattern NAMED = Pattern.compile("([\\p{L}\\p{M}.]+)\\s+(\\d{1,2}),?\\s+(\\d{4})");

    /**
     * The date part of yyyy-MM-dd[...], dd/MM/yyyy[...], dd-MM-yyyy[...] or the app's inspection
     * time "MMMM dd, yyyy hh:mm a" (English, Hindi or this JVM's month names); null otherwise.
     */
    static LocalDate date(String text) {
        if (text == null) {
            return null;
        }
        String value = text.strip();
        try {
            Matcher match = ISO.matcher(value);
            if (match.lookingAt()) {
                return LocalDate.of(number(match, 1), number(match, 2), number(match, 3));
            }
            match = DMY.matcher(value);
            if (match.lookingAt()) {
                return LocalDate.of(number(match, 3), number(match, 2), number(match, 1));
            }
            match = NAMED.matcher(value);
            if (match.lookingAt() && month(match.group(1)) > 0) {
                return LocalDate.of(number(match, 3), month(match.group(1)), number(match, 2));
            }
        } catch (DateTimeException invalid) {
            return null;
        }
        return null;
    }

    private static int number(Matcher match, int group) {
        return Integer.parseInt(match.group(group));
    }

    private static int month(String name) {
        String wanted = name.replace(".", "");
        for (Locale locale : new Locale[] {Locale.ENGLISH, Locale.forLanguageTag("hi"), Locale.getDefault()}) {
            for (TextStyle style : TextStyle.values()) {
                for (Month month : Month.values()) {
                    if (month.getDisplayName(style, locale).replace(".", "").equalsIgnoreCase(wanted)) {
                        return month.getValue();
                    }
                }
            }
        }
        return 0;
    }

    // ---- inspections --------------------------------------------------------------------------

    /**
     * Stores an inspection: "1", or "2" when the same user inspected the same work that day (for an
     * "other" inspection, which names no work, also the same place).
     */
    private synchronized String insert(Map<String, String> params, boolean plan) {
        LocalDate day = date(params.get("_InspDt"));
        if (day == null) {
            day = LocalDate.now();
        }
        for (Inspection earlier : inspections) {
            if (earlier.plan == plan && earlier.day.equals(day)
                    && earlier.get("_EntryBy").equals(params.getOrDefault("_EntryBy", ""))
                    && earlier.get("_WorkId").equals(params.getOrDefault("_WorkId", ""))
                    && (plan || earlier.get("_WPart").equals(params.getOrDefault("_WPart", "")))) {
                return "2";
            }
        }
        int id = inspections.size() + 1;
        Map<String, String> stored = new LinkedHashMap<>(params);
        for (int slot = 0; slot < IMAGE_PARAMS.length; slot++) {
            String path = "";
            String base64 = params.get(IMAGE_PARAMS[slot]);
            if (base64 != null && !base64.isBlank()) {
                try {
                    photos.put("/Photos/" + id + "_" + (slot + 1) + ".jpg", Base64.getMimeDecoder().decode(base64));
                    path = "~/Photos/" + id + "_" + (slot + 1) + ".jpg";
                } catch (IllegalArgumentException notBase64) {
                    // no image stored
                }
            }
            stored.put(IMAGE_PARAMS[slot], path);
        }
        String entryDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH));
        inspections.add(new Inspection(id, plan, day, entryDate, stored));
        return "1";
    }

    /** The stored inspections of a kind in the zone/circle/division, dated fromDt..toDt inclusive. */
    private synchronized List<Map<String, String>> report(Map<String, String> query, boolean plan) {
        LocalDate from = date(query.get("fromDt"));
        LocalDate to = date(query.get("toDt"));
        List<Map<String, String>> reply = new ArrayList<>();
        for (Inspection inspection : inspections) {
            if (inspection.plan == plan && same(query.get("ZoneCode"), inspection.get("_ZonId"))
                    && same(query.get("CircleCode"), inspection.get("_CirId"))
                    && same(query.get("DivisionCode"), inspection.get("_DivId"))
                    && (from == null || !inspection.day.isBefore(from))
                    && (to == null || !inspection.day.isAfter(to))) {
                reply.add(reportRow(inspection));
            }
        }
        return reply;
    }

    private static boolean same(String wanted, String actual) {
        return any(wanted) || wanted.strip().equals(actual.strip());
    }

    /** InspectionReport's keys; a plan inspection also gets the rest of DristiReport's keys. */
    private Map<String, String> reportRow(Inspection inspection) {
        String workCode = inspection.get("_WorkId");
        String head = lookup("head", "SchemeHeadId", inspection.get("_ScHeadId").strip(), "HeadNmHindi");
        if (head.isEmpty()) {
            head = lookup("head", "SchemeHeadId", "3", "HeadNmHindi"); // any other head
        }
        Map<String, String> row = new LinkedHashMap<>();
        for (String key : REPORT_KEYS) {
            row.put(key, "");
        }
        row.put("ZoneName", lookup("zone", "ZoneCode", inspection.get("_ZonId"), "ZoneName"));
        row.put("Id", String.valueOf(inspection.id));
        row.put("CircleName", lookup("circle", "CircleCode", inspection.get("_CirId"), "CircleName"));
        row.put("DivisionName", lookup("division", "DivisionCode", inspection.get("_DivId"), "DivisionName"));
        for (String key : new String[] {"InspDt", "InspBy", "InspPost", "WPart", "Long", "Lat", "Remarks", "EntryBy"}) {
            row.put(key, inspection.get("_" + key));
        }
        row.put("Image1", inspection.get("_Image1"));
        row.put("Image2", inspection.get("_Image2"));
        row.put("SobImg1", inspection.get("_sobImg1"));
        row.put("SobImg2", inspection.get("_sobImg2"));
        row.put("Entrydate", inspection.entryDate);
        row.put("HeadNmHindi", head);
        row.put("CurYr", lookup("year", "Id", inspection.get("_WYrId"), "FinYrs"));
        if (!inspection.plan) {
            return row;
        }
        String scheme = lookup("scheme", "SchemeCode", inspection.get("_SchemeId"), "SchemeName");
        String form = lookup("workform", "WorkFormId", inspection.get("_WTitleId"), "WorkForm");
        String start = lookup("work", "WorkCode", workCode, "WorkStartDate");
        LocalDate started = date(start);
        row.put("SchemeName", scheme.isEmpty() ? lookup("work", "WorkCode", workCode, "SchemeName") : scheme);
        row.put("WorkName", lookup("work", "WorkCode", workCode, "WorkName"));
        row.put("WorkNature", form.isEmpty() ? lookup("work", "WorkCode", workCode, "WorkForm") : form);
        row.put("Category", lookup("work", "WorkCode", workCode, "WkMNmHindi"));
        row.put("InspDay", String.valueOf(inspection.day.getDayOfMonth()));
        row.put("InspMonth", String.valueOf(inspection.day.getMonthValue()));
        row.put("NextDay", "");
        row.put("NextMonth", "");
        row.put("StartDay", started == null ? "" : String.valueOf(started.getDayOfMonth()));
        row.put("StartMonth", started == null ? "" : String.valueOf(started.getMonthValue()));
        row.put("Address1", "");
        row.put("Address2", "");
        row.put("District", "");
        row.put("Estimate", lookup("work", "WorkCode", workCode, "EstAmt"));
        row.put("Sanction", lookup("work", "WorkCode", workCode, "AAAmt"));
        row.put("Technician", "");
        row.put("TechPost", "");
        row.put("WorkStatus", inspection.get("_WorkProgSt"));
        row.put("WorkStage", lookup("work", "WorkCode", workCode, "WkStNmHindi"));
        row.put("HeadName", head);
        row.put("HeadPost", "");
        row.put("SubDivision", lookup("user", "UserID", inspection.get("_EntryBy"), "SubDivName"));
        row.put("SubZone", "");
        row.put("WorkType", row.get("WorkNature"));
        return row;
    }

    /** getWorkDetailsMob_MIS_New: the user's last InsertInspDrishti of the work, under its parameter names. */
    private synchronized List<Map<String, String>> lastInspection(Map<String, String> query) {
        for (int index = inspections.size() - 1; index >= 0; index--) {
            Inspection inspection = inspections.get(index);
            if (inspection.plan && same(query.get("WorkCode"), inspection.get("_WorkId"))
                    && same(query.get("userId"), inspection.get("_EntryBy"))) {
                return List.of(inspection.params);
            }
        }
        return List.of();
    }

    /** The portal's physical progress report: every getPhyfy row, a table row each, its keys the headings. */
    private String progressPage() {
        String[] spec = LISTS.get("getPhyfy");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body><table border=\"1\"><tr>");
        for (String key : spec[1].split(" ")) {
            html.append("<th>").append(escape(key)).append("</th>");
        }
        html.append("</tr>");
        for (Map<String, String> row : list(spec, Map.of())) {
            html.append("<tr>");
            row.values().forEach(value -> html.append("<td>").append(escape(value)).append("</td>"));
            html.append("</tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    /** Authenticate_Drishti_1: the user's keys and isAuthenticated "true", or empty keys and "false". */
    private Map<String, String> authenticate(Map<String, String> query) {
        Map<String, String> user = null;
        for (Map<String, String> row : rows("user")) {
            if (row.get("UserID").equals(query.get("UserID")) && row.get("Password").equals(query.get("Password"))) {
                user = row;
            }
        }
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("isAuthenticated", String.valueOf(user != null));
        for (String key : USER_KEYS) {
            reply.put(key, user == null ? "" : value(user, key));
        }
        return reply;
    }

    // ---- HTTP and SOAP ------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            // "~/Photos/x.jpg" with "~" replaced by "/" arrives as "//Photos/x.jpg", which URI
            // reads as an authority: take the raw text and fold repeated slashes.
            String path = (uri.getScheme() == null ? uri.getRawSchemeSpecificPart() : uri.getRawPath())
                    .replaceAll("\\?.*", "").replaceAll("/+", "/");
            String method = exchange.getRequestMethod();
            if (method.equals("GET") || method.equals("HEAD")) {
                if (path.equalsIgnoreCase("/Reports/PhysicalProgressReport.aspx")) {
                    send(exchange, 200, "text/html; charset=utf-8", progressPage().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                byte[] photo = photos.get(path);
                send(exchange, photo == null ? 404 : 200, photo == null ? "text/plain; charset=utf-8" : "image/jpeg",
                        photo == null ? "Not found".getBytes(StandardCharsets.UTF_8) : photo);
                return;
            }
            String lower = path.toLowerCase(Locale.ROOT);
            boolean ws = lower.equals("/service.asmx") || lower.equals("/altservice.asmx");
            if (!method.equals("POST") || (!ws && !lower.equals("/miswebservice.asmx"))) {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                String reply = answer(exchange.getRequestHeaders().getFirst("SOAPAction"),
                        exchange.getRequestBody(), ws);
                send(exchange, 200, "text/xml; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            } catch (Exception failure) {
                String fault = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS
                        + "\"><soap:Body><soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
                        + escape(String.valueOf(failure.getMessage())) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
                send(exchange, 500, "text/xml; charset=utf-8", fault.getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            exchange.getResponseBody().write(body);
        }
    }

    /** Reads the request, runs the method (named by SOAPAction, else the body element) and writes the reply envelope. */
    private String answer(String soapAction, InputStream body, boolean ws) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body.readAllBytes()));
        NodeList bodies = document.getElementsByTagNameNS(SOAP_NS, "Body");
        Element call = bodies.getLength() == 0 ? null : firstElement(bodies.item(0));
        if (call == null) {
            throw new IllegalArgumentException("No SOAP body");
        }
        String action = soapAction == null ? "" : soapAction.strip().replace("\"", "");
        String name = action.substring(action.lastIndexOf('/') + 1).strip();
        if (name.isEmpty()) {
            name = call.getLocalName().strip();
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (Element child = firstElement(call); child != null; child = nextElement(child)) {
            boolean nil = "true".equals(child.getAttributeNS(XSI_NS, "nil"));
            params.put(child.getLocalName(), nil ? "" : child.getTextContent());
        }
        if (!ws) {
            String[] spec = PROGRESS.get(name);
            if (spec == null) {
                throw new IllegalArgumentException("Unknown method: " + name);
            }
            return envelope(MIS_NS, name, rowsXml(list(spec, params), name.replace("get", "")));
        }
        switch (name) {
            case "Authenticate_Drishti_1":
                return envelope(WS_NS, name, leaves(authenticate(params)));
            case "InsertInspDrishti":
                return envelope(WS_NS, name, escape(insert(params, true)));
            case "InsertInspDrishtiOther":
                return envelope(WS_NS, name, escape(insert(params, false)));
            case "DristiRepZCD_DT":
                return envelope(WS_NS, name, rowsXml(report(params, true), "Row"));
            case "DristiRepOtherZCD_DT":
                return envelope(WS_NS, name, rowsXml(report(params, false), "Row"));
            case "getWorkDetailsMob_MIS_New":
                return envelope(WS_NS, name, rowsXml(lastInspection(params), "Row"));
            default:
                String[] spec = LISTS.get(name);
                if (spec == null) {
                    throw new IllegalArgumentException("Unknown method: " + name);
                }
                return envelope(WS_NS, name, rowsXml(list(spec, params), "Row"));
        }
    }

    /** The .NET reply: NAMEResponse > NAMEResult > content (an empty result is <NAMEResult/>). */
    static String envelope(String namespace, String method, String result) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS
                + "\" xmlns:xsi=\"" + XSI_NS + "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body><"
                + method + "Response xmlns=\"" + namespace + "\">"
                + (result.isEmpty() ? "<" + method + "Result/>" : "<" + method + "Result>" + result + "</" + method + "Result>")
                + "</" + method + "Response></soap:Body></soap:Envelope>";
    }

    /** Rows as elements of this name, each with its keys as leaves, no whitespace between them. */
    static String rowsXml(List<Map<String, String>> rows, String rowName) {
        StringBuilder xml = new StringBuilder();
        for (Map<String, String> row : rows) {
            xml.append('<').append(rowName).append('>').append(leaves(row)).append("</").append(rowName).append('>');
        }
        return xml.toString();
    }

    static String leaves(Map<String, String> row) {
        StringBuilder xml = new StringBuilder();
        row.forEach((key, value) -> xml.append('<').append(key).append('>').append(escape(value))
                .append("</").append(key).append('>'));
        return xml.toString();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Element firstElement(Node parent) {
        Node node = parent.getFirstChild();
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static Element nextElement(Node previous) {
        Node node = previous.getNextSibling();
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }
}
