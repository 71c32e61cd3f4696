/*
 * Wraps the operations of one SOAP web service in static methods, each of which sends a request
 * and turns the reply into model objects or a result string. Every call builds a fresh ksoap2
 * SoapObject holding the operation name and its named parameters, places it in a SOAP 1.1 envelope
 * with the .NET flag set, registers a type mapping, and posts it through a new HttpTransportSE
 * using NAMESPACE plus the operation name as the SOAP action. The list readers then walk the
 * reply's children in order and wrap each SoapObject child with the matching model constructor,
 * while authenticate returns a single session and the two insert methods return the reply as text.
 * The methods share only the two constants and keep no other state, so they can be called in any
 * order. Each call blocks the calling thread until the HTTP exchange finishes.
 */
package app.database;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import app.model.AdminApproval;
import app.model.CircleDivision;
import app.model.Circle;
import app.model.CircleWithZone;
import app.model.ContractorInfo;
import app.model.DristiReport;
import app.model.FinYear;
import app.model.Division;
import app.model.InspectionRecord;
import app.model.InspectionReport;
import app.model.ItemOfWork;
import app.model.OfficerInfo;
import app.model.SchemeInfo;
import app.model.Staff;
import app.model.UserSession;
import app.model.AgreementInfo;
import app.model.Work;
import app.model.WorkCodeInfo;
import app.model.WorkDetails;
import app.model.WorkDetailsNew;
import app.model.WorkIdForm;
import app.model.WorkProgress;
import app.model.WorkSummary;
import app.model.Zone;

/**
 * Holds only static methods and constants, and being abstract it cannot be instantiated directly,
 * so callers reach every method through the class name.
 */
public abstract class MisWebService {

    /**
     * Serves three roles in every call: the namespace of the request element, the namespace given
     * to addMapping, and the prefix of the SOAP action. The action is formed by plain string
     * concatenation, so the trailing slash is what separates it from the operation name; NAMESPACE
     * + "getCircles" gives the namespace followed directly by getCircles.
     */
    private static final String NAMESPACE = "http://ws.example/";
    /**
     * Endpoint for every operation except the type "2" branch of fetchDristiReport, which posts to
     * a separate service URL.
     */
    private static final String WEBSERVICEURL = "https://ws.example/service.asmx";

    /**
     * Returns the circles for one zone code, or null if the call throws or the reply cannot be
     * cast to SoapObject; an empty list means the service answered but sent no rows. The zone code
     * is passed through unchecked as the ZoneCode parameter.
     */
    public static ArrayList<Circle> fetchCircles(String zoneCode) {
        SoapObject request = new SoapObject(NAMESPACE, "getCircles");
        request.addProperty("ZoneCode", zoneCode);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Sets ksoap2's .NET compatibility mode for how the request body is encoded; every
            // method here sets it before attaching the request.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // Registers Circle with the envelope under its simple class name in NAMESPACE. The
            // loop below still builds each Circle itself, and only from children that arrive as
            // SoapObject.
            envelope.addMapping(NAMESPACE, Circle.clazz.getSimpleName(), Circle.class);
            // Posts the envelope and blocks until the reply has been parsed into it; network
            // errors, HTTP errors and SOAP faults all surface as exceptions and are handled by the
            // catch below.
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "getCircles", envelope);
            // getResponse gives the first result of the body; a reply that is a plain value rather
            // than a structure fails this cast with ClassCastException, which the catch turns into
            // null like any transport error.
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            // This path discards the exception without logging, so to the caller a failed lookup
            // and a network outage look the same: null.
            return null;
        }
        // Each child of the result element is treated as one row.
        int count = response.getPropertyCount();
        ArrayList<Circle> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Stops at the first null child instead of skipping it, so any rows after it are
            // dropped. Example: children [row, null, row] give a list holding one Circle.
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            // Children that are not SoapObject, such as a plain text value, are skipped without
            // notice. Example: children [row, text, row] give two Circles, kept in the service's
            // order.
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                Circle c = new Circle(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Looks up the divisions under one zone and circle, sending the two codes as ZoneCode and
     * CircleCode in that order; it returns null on any failure and a possibly empty list
     * otherwise.
     */
    public static ArrayList<Division> fetchDivisions(String zoneCode, String circleCode) {
        SoapObject request = new SoapObject(NAMESPACE, "getDivisions");
        request.addProperty("ZoneCode", zoneCode);
        request.addProperty("CircleCode", circleCode);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, Division.clazz.getSimpleName(), Division.class);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "getDivisions", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            // Like fetchCircles, no stack trace is printed before returning null.
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<Division> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Same row rule as the other list readers: a null child ends the list, and children
            // that are not SoapObject are skipped.
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                Division c = new Division(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches the zone list; no parameters are added, so the request element carries only the
     * operation name.
     */
    public static ArrayList<Zone> fetchZones() {
        SoapObject request = new SoapObject(NAMESPACE, "getZone");
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // Both the mapped name and the mapped class come from Zone.clazz rather than a class
            // literal.
            envelope.addMapping(NAMESPACE, Zone.clazz.getSimpleName(), Zone.clazz);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "getZone", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            // Unlike fetchCircles, this path prints the stack trace before returning null, so
            // failures show in the log.
            ex.printStackTrace();
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<Zone> result = new ArrayList<>();
        // The list keeps the service's row order; nothing is sorted or de-duplicated, so duplicate
        // rows in the reply stay duplicates here.
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                Zone c = new Zone(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches FinYear rows from the parameterless getYear operation; null on failure, otherwise a
     * list that may be empty.
     */
    public static ArrayList<FinYear> fetchYears() {
        SoapObject request = new SoapObject(NAMESPACE, "getYear");
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, FinYear.clazz.getSimpleName(), FinYear.clazz);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "getYear", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<FinYear> result = new ArrayList<>();
        // A reply with no children gives an empty list, not null, so callers can tell an empty
        // answer from a failed call.
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                FinYear c = new FinYear(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches WorkIdForm rows from the parameterless getWorkTitle operation; WorkIdForm.TYPE
     * supplies both the mapped name and the mapped class.
     */
    public static ArrayList<WorkIdForm> fetchWorkTitles() {
        SoapObject request = new SoapObject(NAMESPACE, "getWorkTitle");
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, WorkIdForm.TYPE.getSimpleName(), WorkIdForm.TYPE);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "getWorkTitle", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<WorkIdForm> result = new ArrayList<>();
        // The list is a new ArrayList built on each call, so the caller owns it and can change it
        // without affecting later calls.
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                WorkIdForm c = new WorkIdForm(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Lists SchemeInfo rows for a zone, circle and division, sending four parameters in all; the
     * zone, circle and division codes are passed through unchecked.
     */
    public static ArrayList<SchemeInfo> fetchSchemes(String zoneCode, String circleCode, String divisionCode) {
        SoapObject request = new SoapObject(NAMESPACE, "SchemeList");
        request.addProperty("ZoneCode", zoneCode);
        request.addProperty("CircleCode", circleCode);
        request.addProperty("DivisionCode", divisionCode);
        // AA_Year is always sent, and always as an empty string; callers have no way to pass a
        // value for it through this method.
        request.addProperty("AA_Year", "");
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, SchemeInfo.TYPE.getSimpleName(), SchemeInfo.TYPE);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "SchemeList", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<SchemeInfo> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                SchemeInfo c = new SchemeInfo(ks);
                result.add(c);
            }
        }
        return result;
    }

    // ignoredCode is accepted but not sent to the service
    public static ArrayList<WorkCodeInfo> fetchWorkNamesMob(String zoneCode, String circleCode, String divisionCode, String schemeHeadId, String ignoredCode, String schemeId, String workId) {
        // The signature takes seven arguments, but ignoredCode goes nowhere, so the request gets
        // six parameters in the order written here; the result is a list of WorkCodeInfo rows or
        // null on failure.
        SoapObject request = new SoapObject(NAMESPACE, "getWorkNameMob");
        request.addProperty("ZoneCode", zoneCode);
        request.addProperty("CircleCode", circleCode);
        request.addProperty("DivisionCode", divisionCode);
        request.addProperty("SchemeHeadId", schemeHeadId);
        request.addProperty("SchemeId", schemeId);
        // workId travels under the key workFormId rather than the WorkCode key the per-work
        // lookups use. Each key becomes the element name written for its value, and XML names are
        // case-sensitive, so the spelling must stay exactly as the operation expects.
        request.addProperty("workFormId", workId);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, WorkCodeInfo.TYPE.getSimpleName(), WorkCodeInfo.TYPE);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "getWorkNameMob", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<WorkCodeInfo> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                WorkCodeInfo c = new WorkCodeInfo(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Returns a UserSession built from the reply, or null in two distinct cases: any exception
     * during the call, or a call that succeeds with a null result. The return value alone does not
     * tell those two cases apart.
     */
    public static UserSession authenticate(String username, String password) {
        SoapObject response;
        try {
            // Unlike the list readers, the request is built inside the try, so every step from
            // construction to parsing falls under the catch.
            SoapObject request = new SoapObject(NAMESPACE, "Authenticate_Drishti_1");
            request.addProperty("UserID", username);
            request.addProperty("Password", password);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, UserSession.TYPE.getSimpleName(), UserSession.TYPE);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "Authenticate_Drishti_1", envelope);

            Object obj = envelope.getResponse();
            // A null body result is handled like a failure and ends at the final return null; only
            // a non-null result is cast and wrapped.
            if (obj != null) {
                response = (SoapObject) obj;
                // If the result is not a SoapObject the cast throws, and the catch returns null.
                return new UserSession(response);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Sends one full inspection and returns the service's reply as text. There are three outcomes:
     * the reply's toString when a result is present, "0" when any exception is thrown, and null
     * when the call succeeds with no result. Inspector name, designation and entry user come from
     * session and every other field from record; if either is null, the first getter that uses it
     * throws inside the try and the method returns "0".
     */
    public static String insertInspection(UserSession session, InspectionRecord record) {
        SoapSerializationEnvelope envelope;
        SoapObject request;
        try {
            request = new SoapObject(NAMESPACE, "InsertInspDrishti");

            // Each key becomes the element name written for that value, so these
            // leading-underscore keys and their order define the request the service receives.
            request.addProperty("_ZonId", record.getZoneId());
            request.addProperty("_CirId", record.getCircleId());
            request.addProperty("_DivId", record.getDivisionId());
            request.addProperty("_ScHeadId", record.getSchemeHeadId());
            request.addProperty("_SchemeId", record.getSchemeId());
            request.addProperty("_WTitleId", record.getWorkTitleId());
            request.addProperty("_WYrId", record.getWorkYearId());
            request.addProperty("_WorkId", record.getWorkId());
            request.addProperty("_InspDt", record.getInspectionDate());
            // The inspector's identity comes from the session, not the record, so _InspBy and
            // _InspPost always describe whoever holds the session passed in.
            request.addProperty("_InspBy", session.getUserName());
            request.addProperty("_InspPost", session.getDesig());
            request.addProperty("_CE_P", record.getCeP());
            request.addProperty("_SE_P", record.getSeP());
            request.addProperty("_EE_P", record.getEeP());
            request.addProperty("_AE_P", record.getAeP());
            request.addProperty("_JE_P", record.getJeP());
            request.addProperty("_CN_P", record.getCnP());
            request.addProperty("_CR_P", record.getCrP());
            request.addProperty("_WPart", record.getWorkPart());
            request.addProperty("_machine", record.getMachine());
            request.addProperty("_manpower", record.getManpower());
            request.addProperty("_SamagriSt", record.getSamagriStatus());
            request.addProperty("_asanikSt", record.getAsanikStatus());
            request.addProperty("_asanikRefNo", record.getAsanikRefNo());
            request.addProperty("_asanikRefDt", record.getAsanikRefDate());
            request.addProperty("_asanikContRefNo", record.getAsanikContRefNo());
            request.addProperty("_asanikContRefDt", record.getAsanikContRefDate());
            request.addProperty("_yantrikSt", record.getYantrikStatus());
            request.addProperty("_yantrikRefNo", record.getYantrikRefNo());
            request.addProperty("_yantrikRefDt", record.getYantrikRefDate());
            request.addProperty("_yantrikContRefNo", record.getYantrikContRefNo());
            request.addProperty("_yantrikcontRefDt", record.getYantrikContRefDate());
            request.addProperty("_QCInfoSt", record.getQcInfoStatus());
            request.addProperty("_QTSpecSt", record.getQtSpecStatus());
            request.addProperty("_labSt", record.getLabStatus());
            request.addProperty("_WorkProgSt", record.getWorkProgressStatus());
            request.addProperty("_BhuSt", record.getBhuStatus());
            request.addProperty("_BhuRmk", record.getBhuRemark());
            request.addProperty("_JanawrodhSt", record.getJanawrodhStatus());
            request.addProperty("_JanawrodhRmk", record.getJanawrodhRemark());
            request.addProperty("_AtikrmanSt", record.getAtikrmanStatus());
            request.addProperty("_AtikrmanRmk", record.getAtikrmanRemark());
            request.addProperty("_JaljamabSt", record.getJaljamabStatus());
            request.addProperty("_JaljamabRmk", record.getJaljamabRemark());
            request.addProperty("_VpoleSt", record.getVpoleStatus());
            request.addProperty("_VpoleRmk", record.getVpoleRemark());
            request.addProperty("_TreeProbSt", record.getTreeProblemStatus());
            request.addProperty("_TreeProbRmk", record.getTreeProblemRemark());
            request.addProperty("_DeptProbSt", record.getDeptProblemStatus());
            request.addProperty("_DeptProbRmk", record.getDeptProblemRemark());
            request.addProperty("_OtherProbSt", record.getOtherProblemStatus());
            request.addProperty("_OtherProbRmk", record.getOtherProblemRemark());
            request.addProperty("_Remarks", record.getRemarks());
            // The four image values are sent in the same single request as the text fields rather
            // than in a separate upload.
            request.addProperty("_Image1", record.getImage1());
            request.addProperty("_Image2", record.getImage2());
            request.addProperty("_sobImg1", record.getSobImage1());
            request.addProperty("_sobImg2", record.getSobImage2());
            request.addProperty("_Lat", record.getLatitude());
            request.addProperty("_Long", record.getLongitude());
            // _EntryBy takes the session's user id, while _InspBy above takes its user name, so
            // the one session supplies two separate identifiers.
            request.addProperty("_EntryBy", session.getUserId());

            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // Registers InspectionRecord even though the record is sent as flat properties, not as
            // one serialized object.
            envelope.addMapping(NAMESPACE, InspectionRecord.clazz.getSimpleName(), InspectionRecord.clazz);

            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "InsertInspDrishti", envelope);
            Object result = envelope.getResponse();
            // Any non-null result is converted with toString, so whatever the service returns
            // reaches the caller as a string.
            if (result != null) {
                return result.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // "0" stands for a thrown exception such as a network failure, a SOAP fault or a null
            // argument; it differs from the null returned below, but a caller cannot tell it apart
            // from a reply that is itself "0".
            return "0";
        }
        // Reached only when the call completes and getResponse yields null.
        return null;
    }

    /**
     * Fetches Work rows from the parameterless WorkStatus operation; null on failure, otherwise a
     * list that may be empty.
     */
    public static ArrayList<Work> fetchWorkStatus() {
        SoapObject request = new SoapObject(NAMESPACE, "WorkStatus");
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, Work.clazz.getSimpleName(), Work.clazz);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "WorkStatus", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<Work> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                Work c = new Work(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Looks up AdminApproval rows for one work, which is identified by the full chain of zone,
     * circle, division, scheme and work codes sent as five named parameters.
     */
    public static ArrayList<AdminApproval> fetchWorkResources(String zoneCode, String circleCode, String divisionCode, String schemeCode, String workCode) {
        SoapObject request = new SoapObject(NAMESPACE, "WorkRes");
        request.addProperty("ZoneCode", zoneCode);
        request.addProperty("CircleCode", circleCode);
        request.addProperty("DivisionCode", divisionCode);
        request.addProperty("SchemeCode", schemeCode);
        request.addProperty("WorkCode", workCode);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, AdminApproval.clazz.getSimpleName(), AdminApproval.clazz);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "WorkRes", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        // Rows are read only after the try has finished, so an exception thrown by a model
        // constructor inside this loop is not caught here and reaches the caller.
        int count = response.getPropertyCount();
        ArrayList<AdminApproval> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                AdminApproval c = new AdminApproval(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches WorkDetails rows for a single work code; only WorkCode is sent.
     */
    public static ArrayList<WorkDetails> fetchWorkDetails(String workCode) {
        SoapObject request = new SoapObject(NAMESPACE, "getWorkDetailsMob");
        request.addProperty("WorkCode", workCode);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, WorkDetails.TYPE.getSimpleName(), WorkDetails.TYPE);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "getWorkDetailsMob", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<WorkDetails> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                WorkDetails c = new WorkDetails(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches OfficerInfo rows for one work within a division, keyed only by the division and work
     * codes, with no zone or circle code.
     */
    public static ArrayList<OfficerInfo> fetchOfficerWorkMap(String divisionCode, String workCode) {
        SoapObject request = new SoapObject(NAMESPACE, "Drishti_OfficerWorkMap");
        request.addProperty("DivisionCode", divisionCode);
        request.addProperty("WorkCode", workCode);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, OfficerInfo.clazz.getSimpleName(), OfficerInfo.clazz);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "Drishti_OfficerWorkMap", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<OfficerInfo> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                OfficerInfo c = new OfficerInfo(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches WorkDetailsNew rows for a work code and a user id; userid is sent under the key
     * userId.
     */
    public static ArrayList<WorkDetailsNew> fetchWorkDetailsNew(String workCode, String userid) {
        SoapObject request = new SoapObject(NAMESPACE, "getWorkDetailsMob_MIS_New");
        request.addProperty("WorkCode", workCode);
        request.addProperty("userId", userid);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, WorkDetailsNew.clazz.getSimpleName(), WorkDetailsNew.clazz);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "getWorkDetailsMob_MIS_New", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<WorkDetailsNew> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                WorkDetailsNew c = new WorkDetailsNew(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches ItemOfWork rows from the Itemofwork operation using the same five-code key as
     * fetchWorkResources.
     */
    public static ArrayList<ItemOfWork> fetchItemsOfWork(String zoneCode, String circleCode, String divisionCode, String schemeCode, String workCode) {
        SoapObject request = new SoapObject(NAMESPACE, "Itemofwork");
        request.addProperty("ZoneCode", zoneCode);
        request.addProperty("CircleCode", circleCode);
        request.addProperty("DivisionCode", divisionCode);
        request.addProperty("SchemeCode", schemeCode);
        request.addProperty("WorkCode", workCode);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, ItemOfWork.clazz.getSimpleName(), ItemOfWork.clazz);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "Itemofwork", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<ItemOfWork> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                ItemOfWork c = new ItemOfWork(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches WorkProgress rows from getPhyfy for a zone, circle and division.
     */
    public static ArrayList<WorkProgress> fetchPhysicalFy(String zoneCode, String circleCode, String divisionCode) {
        SoapObject request = new SoapObject(NAMESPACE, "getPhyfy");
        request.addProperty("ZoneCode", zoneCode);
        request.addProperty("CircleCode", circleCode);
        // The key is spelled Divisoncode, unlike the DivisionCode key in the other methods; it is
        // sent exactly as written.
        request.addProperty("Divisoncode", divisionCode);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, WorkProgress.clazz.getSimpleName(), WorkProgress.clazz);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "getPhyfy", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            // Returns null without printing the exception.
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<WorkProgress> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                WorkProgress c = new WorkProgress(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Lists the works under a zone, circle, division and scheme, sending four codes and wrapping
     * each row as a WorkSummary.
     */
    public static ArrayList<WorkSummary> fetchWorkNamesByScheme(String zoneCode, String circleCode, String divisionCode, String schemeCode) {
        SoapObject request = new SoapObject(NAMESPACE, "WorkName");
        request.addProperty("ZoneCode", zoneCode);
        request.addProperty("CircleCode", circleCode);
        request.addProperty("DivisionCode", divisionCode);
        request.addProperty("SchemeCode", schemeCode);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, SchemeInfo.TYPE.getSimpleName(), SchemeInfo.TYPE);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "WorkName", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<WorkSummary> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                WorkSummary c = new WorkSummary(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches AgreementInfo rows from WorkAgRes for one work identified by the five codes;
     * failures return null with nothing logged.
     */
    public static ArrayList<AgreementInfo> fetchWorkAgencyResults(String zoneCode, String circleCode, String divisionCode, String schemeCode, String workCode) {
        SoapObject request = new SoapObject(NAMESPACE, "WorkAgRes");
        request.addProperty("ZoneCode", zoneCode);
        request.addProperty("CircleCode", circleCode);
        request.addProperty("DivisionCode", divisionCode);
        request.addProperty("SchemeCode", schemeCode);
        request.addProperty("WorkCode", workCode);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, AgreementInfo.TYPE.getSimpleName(), AgreementInfo.TYPE);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "WorkAgRes", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<AgreementInfo> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                AgreementInfo c = new AgreementInfo(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches ContractorInfo rows from TenderRes for one work, keyed the same way as the other
     * per-work lookups.
     */
    public static ArrayList<ContractorInfo> fetchTenderResults(String zoneCode, String circleCode, String divisionCode, String schemeCode, String workCode) {
        SoapObject request = new SoapObject(NAMESPACE, "TenderRes");
        request.addProperty("ZoneCode", zoneCode);
        request.addProperty("CircleCode", circleCode);
        request.addProperty("DivisionCode", divisionCode);
        request.addProperty("SchemeCode", schemeCode);
        request.addProperty("WorkCode", workCode);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, ContractorInfo.TYPE.getSimpleName(), ContractorInfo.TYPE);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "TenderRes", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<ContractorInfo> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                ContractorInfo c = new ContractorInfo(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches Staff rows from OfficerSWRes for one work identified by the zone, circle, division,
     * scheme and work codes.
     */
    public static ArrayList<Staff> fetchOfficerSwResources(String zoneCode, String circleCode, String divisionCode, String schemeCode, String workCode) {
        SoapObject request = new SoapObject(NAMESPACE, "OfficerSWRes");
        request.addProperty("ZoneCode", zoneCode);
        request.addProperty("CircleCode", circleCode);
        request.addProperty("DivisionCode", divisionCode);
        request.addProperty("SchemeCode", schemeCode);
        request.addProperty("WorkCode", workCode);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, Staff.clazz.getSimpleName(), Staff.clazz);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "OfficerSWRes", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<Staff> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                Staff c = new Staff(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches InspectionReport rows for a zone, circle and division within a date range. fromDate
     * and toDate go out as plain strings under fromDt and toDt, with no parsing or checking here,
     * so their format is whatever the service accepts.
     */
    public static ArrayList<InspectionReport> fetchDristiOtherReport(String zoneCode, String circleCode, String divisionCode, String fromDate, String toDate) {
        SoapObject request = new SoapObject(NAMESPACE, "DristiRepOtherZCD_DT");
        request.addProperty("ZoneCode", zoneCode);
        request.addProperty("CircleCode", circleCode);
        request.addProperty("DivisionCode", divisionCode);
        request.addProperty("fromDt", fromDate);
        request.addProperty("toDt", toDate);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, InspectionReport.clazz.getSimpleName(), InspectionReport.clazz);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "DristiRepOtherZCD_DT", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<InspectionReport> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                InspectionReport c = new InspectionReport(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches CircleWithZone rows from getCirclesAll, which sends no zone code, unlike
     * fetchCircles.
     */
    public static ArrayList<CircleWithZone> fetchAllCircles() {
        SoapObject request = new SoapObject(NAMESPACE, "getCirclesAll");
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, CircleWithZone.clazz.getSimpleName(), CircleWithZone.class);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "getCirclesAll", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<CircleWithZone> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                CircleWithZone c = new CircleWithZone(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches DristiReport rows for a zone, circle, division and date range, picking the endpoint
     * from workType. workType is read before the try, so a null value throws NullPointerException
     * to the caller instead of producing null.
     */
    public static ArrayList<DristiReport> fetchDristiReport(String zoneCode, String circleCode, String divisionCode, String fromDate, String toDate, String workType) {
        // work type "2" is served by a different endpoint
        boolean isOtherType = workType.trim().equalsIgnoreCase("2");
        // Both branches create the request with the same operation name, so the request body is
        // the same for every workType; only the endpoint chosen below differs.
        SoapObject request;
        if (isOtherType) {
            request = new SoapObject(NAMESPACE, "DristiRepZCD_DT");
        } else {
            request = new SoapObject(NAMESPACE, "DristiRepZCD_DT");
        }
        request.addProperty("ZoneCode", zoneCode);
        request.addProperty("CircleCode", circleCode);
        request.addProperty("DivisionCode", divisionCode);
        request.addProperty("fromDt", fromDate);
        request.addProperty("toDt", toDate);
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE ht;
            // Example: workType " 2 " trims to "2" and posts to the alternate service, while "1"
            // posts to WEBSERVICEURL; the match ignores case, and both paths register the same
            // mapping.
            if (isOtherType) {
                envelope.addMapping(NAMESPACE, DristiReport.clazz.getSimpleName(), DristiReport.clazz);
                ht = new HttpTransportSE("https://ws.example/altservice.asmx");
            } else {
                envelope.addMapping(NAMESPACE, DristiReport.clazz.getSimpleName(), DristiReport.clazz);
                ht = new HttpTransportSE(WEBSERVICEURL);
            }
            // The SOAP action is NAMESPACE plus the same operation name whichever endpoint is
            // used.
            ht.call(NAMESPACE + "DristiRepZCD_DT", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            // Failure here returns null with nothing logged.
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<DristiReport> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                DristiReport c = new DristiReport(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Fetches CircleDivision rows from getDivisionAll, which sends no zone or circle code, unlike
     * fetchDivisions.
     */
    public static ArrayList<CircleDivision> fetchAllDivisions() {
        SoapObject request = new SoapObject(NAMESPACE, "getDivisionAll");
        SoapObject response;
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            envelope.addMapping(NAMESPACE, CircleDivision.clazz.getSimpleName(), CircleDivision.class);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "getDivisionAll", envelope);
            response = (SoapObject) envelope.getResponse();
        } catch (Exception ex) {
            return null;
        }
        int count = response.getPropertyCount();
        ArrayList<CircleDivision> result = new ArrayList<>();
        // Same rules as every list reader: iteration ends at the first null child and skips
        // children that are not SoapObject.
        for (int i = 0; i < count; i++) {
            if (response.getProperty(i) == null) {
                break;
            }
            Object row = response.getProperty(i);
            if (row instanceof SoapObject) {
                SoapObject ks = (SoapObject) row;
                CircleDivision c = new CircleDivision(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Sends the shorter inspection form to InsertInspDrishtiOther and returns what
     * insertInspection would: the reply as text, "0" on any exception including a null session or
     * record, and null when the call succeeds with no result.
     */
    public static String insertInspectionOther(UserSession session, InspectionRecord record) {
        SoapSerializationEnvelope envelope;
        SoapObject request;
        try {
            request = new SoapObject(NAMESPACE, "InsertInspDrishtiOther");

            // Sends location, work, date, inspector, remarks, image and coordinate fields;
            // _SchemeId, _WTitleId and all of insertInspection's officer, status and problem
            // fields are left out.
            request.addProperty("_ZonId", record.getZoneId());
            request.addProperty("_CirId", record.getCircleId());
            request.addProperty("_DivId", record.getDivisionId());
            request.addProperty("_ScHeadId", record.getSchemeHeadId());
            request.addProperty("_WYrId", record.getWorkYearId());
            request.addProperty("_WorkId", record.getWorkId());
            request.addProperty("_InspDt", record.getInspectionDate());
            request.addProperty("_InspBy", session.getUserName());
            request.addProperty("_InspPost", session.getDesig());
            // Part and remarks are read from getOtherWorkPart and getOtherRemarks rather than
            // getWorkPart and getRemarks, so one record can hold separate values for the two
            // forms.
            request.addProperty("_WPart", record.getOtherWorkPart());
            request.addProperty("_Remarks", record.getOtherRemarks());
            request.addProperty("_Image1", record.getImage1());
            request.addProperty("_Image2", record.getImage2());
            request.addProperty("_sobImg1", record.getSobImage1());
            request.addProperty("_sobImg2", record.getSobImage2());
            request.addProperty("_Lat", record.getLatitude());
            request.addProperty("_Long", record.getLongitude());
            request.addProperty("_EntryBy", session.getUserId());

            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // Registers the same InspectionRecord mapping as insertInspection, while the record
            // again goes out as flat properties.
            envelope.addMapping(NAMESPACE, InspectionRecord.clazz.getSimpleName(), InspectionRecord.clazz);
            new HttpTransportSE(WEBSERVICEURL).call(NAMESPACE + "InsertInspDrishtiOther", envelope);
            Object result = envelope.getResponse();
            if (result != null) {
                return result.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // As in insertInspection, "0" marks a thrown exception and is separate from the null
            // returned when the reply is empty.
            return "0";
        }
        return null;
    }
}
