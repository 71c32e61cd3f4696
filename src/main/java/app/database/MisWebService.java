package app.database;

import java.util.ArrayList;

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
 * Static calls to the remote service, one per service method. Each builds a request named after
 * that method, posts it with the action NAMESPACE plus the method name, and turns the reply into
 * model objects. List fetchers return null when a step inside the try throws, and otherwise a list
 * that may be empty, so callers must check for null before iterating.
 */
public abstract class MisWebService {

    private static final String NAMESPACE = "http://ws.example/";
    /**
     * Every call posts here except the work type "2" branch of fetchDristiReport, which names its
     * own URL.
     */
    private static final String WEBSERVICEURL = "https://ws.example/service.asmx";

    /**
     * Circles of one zone. zoneCode is sent unchanged as ZoneCode.
     */
    public static ArrayList<Circle> fetchCircles(String zoneCode) {
        f1.h_2 request = new f1.h_2(NAMESPACE, "getCircles");
        request.p("ZoneCode", zoneCode);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, Circle.clazz.getSimpleName(), Circle.class);
            // The action is NAMESPACE plus the same literal given to the request above. When
            // renaming a call, change both literals together.
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "getCircles", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            // Any exception while building, sending or reading the reply ends here as null, and
            // nothing is logged in this method.
            return null;
        }
        // This part runs outside the try, so anything thrown from here on reaches the caller
        // instead of becoming a null return.
        int count = response.a();
        // A count of 0 yields an empty list, so null from this method only ever comes from the
        // catch above.
        ArrayList<Circle> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The loop stops at the first null entry and drops every row after it. With a count of
            // 5 and entry 2 null, at most entries 0 and 1 are kept.
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            // Entries of any other type are skipped without notice, so the list can be shorter
            // than count.
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                Circle c = new Circle(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Divisions of one circle. Both codes are sent as given.
     */
    public static ArrayList<Division> fetchDivisions(String zoneCode, String circleCode) {
        f1.h_2 request = new f1.h_2(NAMESPACE, "getDivisions");
        request.p("ZoneCode", zoneCode);
        request.p("CircleCode", circleCode);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, Division.clazz.getSimpleName(), Division.class);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "getDivisions", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            return null;
        }
        // Rows follow the same rules as in fetchCircles: stop at the first null and skip entries
        // of other types.
        int count = response.a();
        ArrayList<Division> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                Division c = new Division(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * All zones. The request carries no parameters.
     */
    public static ArrayList<Zone> fetchZones() {
        f1.h_2 request = new f1.h_2(NAMESPACE, "getZone");
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, Zone.clazz.getSimpleName(), Zone.clazz);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "getZone", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            // Unlike fetchCircles, failures here print a stack trace before returning null.
            ex.printStackTrace();
            return null;
        }
        int count = response.a();
        ArrayList<Zone> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                Zone c = new Zone(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * All FinYear rows. No parameters are sent.
     */
    public static ArrayList<FinYear> fetchYears() {
        f1.h_2 request = new f1.h_2(NAMESPACE, "getYear");
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, FinYear.clazz.getSimpleName(), FinYear.clazz);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "getYear", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.a();
        ArrayList<FinYear> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                FinYear c = new FinYear(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * All work titles as WorkIdForm rows. No parameters are sent.
     */
    public static ArrayList<WorkIdForm> fetchWorkTitles() {
        f1.h_2 request = new f1.h_2(NAMESPACE, "getWorkTitle");
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, WorkIdForm.TYPE.getSimpleName(), WorkIdForm.TYPE);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "getWorkTitle", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.a();
        ArrayList<WorkIdForm> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                WorkIdForm c = new WorkIdForm(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Schemes of one division, chosen by zone, circle and division code.
     */
    public static ArrayList<SchemeInfo> fetchSchemes(String zoneCode, String circleCode, String divisionCode) {
        f1.h_2 request = new f1.h_2(NAMESPACE, "SchemeList");
        request.p("ZoneCode", zoneCode);
        request.p("CircleCode", circleCode);
        request.p("DivisionCode", divisionCode);
        // AA_Year is always sent empty, and no argument of this method feeds it.
        request.p("AA_Year", "");
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, SchemeInfo.TYPE.getSimpleName(), SchemeInfo.TYPE);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "SchemeList", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.a();
        ArrayList<SchemeInfo> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                SchemeInfo c = new SchemeInfo(ks);
                result.add(c);
            }
        }
        return result;
    }

    // ignoredCode is accepted but not sent to the service
    public static ArrayList<WorkCodeInfo> fetchWorkNamesMob(String zoneCode, String circleCode, String divisionCode, String schemeHeadId, String ignoredCode, String schemeId, String workId) {
        // Parameters go out as ZoneCode, CircleCode, DivisionCode, SchemeHeadId, SchemeId and
        // workFormId. The workId argument is sent under the name workFormId.
        f1.h_2 request = new f1.h_2(NAMESPACE, "getWorkNameMob");
        request.p("ZoneCode", zoneCode);
        request.p("CircleCode", circleCode);
        request.p("DivisionCode", divisionCode);
        request.p("SchemeHeadId", schemeHeadId);
        request.p("SchemeId", schemeId);
        request.p("workFormId", workId);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, WorkCodeInfo.TYPE.getSimpleName(), WorkCodeInfo.TYPE);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "getWorkNameMob", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.a();
        ArrayList<WorkCodeInfo> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                WorkCodeInfo c = new WorkCodeInfo(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Builds a UserSession from the reply. Returns null both when the call throws and when the
     * reply is null, so callers cannot tell a failed call from an empty answer.
     */
    public static UserSession authenticate(String username, String password) {
        f1.h_2 response;
        try {
            // The request is built inside the try, so even a failure while adding the credentials
            // returns null.
            f1.h_2 request = new f1.h_2(NAMESPACE, "Authenticate_Drishti_1");
            request.p("UserID", username);
            request.p("Password", password);
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, UserSession.TYPE.getSimpleName(), UserSession.TYPE);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "Authenticate_Drishti_1", envelope);

            // Only a non-null reply is cast. A reply of another type makes the cast throw, which
            // the catch turns into null.
            Object obj = envelope.n();
            if (obj != null) {
                response = (f1.h_2) obj;
                return new UserSession(response);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Sends one full inspection in a single call. Inspector, post and entry user come from
     * session, and every other field comes from record. Returns the reply as text, "0" if anything
     * throws (including a null session or record), and null when the call completes with no reply.
     */
    public static String insertInspection(UserSession session, InspectionRecord record) {
        f1.j_2 envelope;
        f1.h_2 request2;
        try {
            request2 = new f1.h_2(NAMESPACE, "InsertInspDrishti");

            request2.p("_ZonId", record.getZoneId());
            request2.p("_CirId", record.getCircleId());
            request2.p("_DivId", record.getDivisionId());
            request2.p("_ScHeadId", record.getSchemeHeadId());
            request2.p("_SchemeId", record.getSchemeId());
            request2.p("_WTitleId", record.getWorkTitleId());
            request2.p("_WYrId", record.getWorkYearId());
            request2.p("_WorkId", record.getWorkId());
            request2.p("_InspDt", record.getInspectionDate());
            // _InspBy, _InspPost and _EntryBy are taken from session rather than record, so the
            // record cannot set who inspected or entered it.
            request2.p("_InspBy", session.getUserName());
            request2.p("_InspPost", session.getDesig());
            request2.p("_CE_P", record.getCeP());
            request2.p("_SE_P", record.getSeP());
            request2.p("_EE_P", record.getEeP());
            request2.p("_AE_P", record.getAeP());
            request2.p("_JE_P", record.getJeP());
            request2.p("_CN_P", record.getCnP());
            request2.p("_CR_P", record.getCrP());
            request2.p("_WPart", record.getWorkPart());
            request2.p("_machine", record.getMachine());
            request2.p("_manpower", record.getManpower());
            request2.p("_SamagriSt", record.getSamagriStatus());
            request2.p("_asanikSt", record.getAsanikStatus());
            request2.p("_asanikRefNo", record.getAsanikRefNo());
            request2.p("_asanikRefDt", record.getAsanikRefDate());
            request2.p("_asanikContRefNo", record.getAsanikContRefNo());
            request2.p("_asanikContRefDt", record.getAsanikContRefDate());
            request2.p("_yantrikSt", record.getYantrikStatus());
            request2.p("_yantrikRefNo", record.getYantrikRefNo());
            request2.p("_yantrikRefDt", record.getYantrikRefDate());
            request2.p("_yantrikContRefNo", record.getYantrikContRefNo());
            request2.p("_yantrikcontRefDt", record.getYantrikContRefDate());
            request2.p("_QCInfoSt", record.getQcInfoStatus());
            request2.p("_QTSpecSt", record.getQtSpecStatus());
            request2.p("_labSt", record.getLabStatus());
            request2.p("_WorkProgSt", record.getWorkProgressStatus());
            request2.p("_BhuSt", record.getBhuStatus());
            request2.p("_BhuRmk", record.getBhuRemark());
            request2.p("_JanawrodhSt", record.getJanawrodhStatus());
            request2.p("_JanawrodhRmk", record.getJanawrodhRemark());
            request2.p("_AtikrmanSt", record.getAtikrmanStatus());
            request2.p("_AtikrmanRmk", record.getAtikrmanRemark());
            request2.p("_JaljamabSt", record.getJaljamabStatus());
            request2.p("_JaljamabRmk", record.getJaljamabRemark());
            request2.p("_VpoleSt", record.getVpoleStatus());
            request2.p("_VpoleRmk", record.getVpoleRemark());
            request2.p("_TreeProbSt", record.getTreeProblemStatus());
            request2.p("_TreeProbRmk", record.getTreeProblemRemark());
            request2.p("_DeptProbSt", record.getDeptProblemStatus());
            request2.p("_DeptProbRmk", record.getDeptProblemRemark());
            request2.p("_OtherProbSt", record.getOtherProblemStatus());
            request2.p("_OtherProbRmk", record.getOtherProblemRemark());
            request2.p("_Remarks", record.getRemarks());
            request2.p("_Image1", record.getImage1());
            request2.p("_Image2", record.getImage2());
            request2.p("_sobImg1", record.getSobImage1());
            request2.p("_sobImg2", record.getSobImage2());
            request2.p("_Lat", record.getLatitude());
            request2.p("_Long", record.getLongitude());
            request2.p("_EntryBy", session.getUserId());

            envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request2);
            envelope.i(NAMESPACE, InspectionRecord.clazz.getSimpleName(), InspectionRecord.clazz);

            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "InsertInspDrishti", envelope);
            Object result = envelope.n();
            if (result != null) {
                // The reply is turned into text with toString, so callers get a String whatever
                // type the service returned.
                return result.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // "0" marks a thrown failure, while the null below marks a completed call with no
            // reply, so callers can tell the two apart.
            return "0";
        }
        return null;
    }

    /**
     * All work status rows. No parameters are sent.
     */
    public static ArrayList<Work> fetchWorkStatus() {
        f1.h_2 request = new f1.h_2(NAMESPACE, "WorkStatus");
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, Work.clazz.getSimpleName(), Work.clazz);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "WorkStatus", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.a();
        ArrayList<Work> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                Work c = new Work(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Administrative approval rows for one work, narrowed by zone, circle, division and scheme
     * code.
     */
    public static ArrayList<AdminApproval> fetchWorkResources(String zoneCode, String circleCode, String divisionCode, String schemeCode, String workCode) {
        f1.h_2 request = new f1.h_2(NAMESPACE, "WorkRes");
        request.p("ZoneCode", zoneCode);
        request.p("CircleCode", circleCode);
        request.p("DivisionCode", divisionCode);
        request.p("SchemeCode", schemeCode);
        request.p("WorkCode", workCode);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, AdminApproval.clazz.getSimpleName(), AdminApproval.clazz);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "WorkRes", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.a();
        ArrayList<AdminApproval> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                AdminApproval c = new AdminApproval(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Details of one work. Only WorkCode is sent.
     */
    public static ArrayList<WorkDetails> fetchWorkDetails(String workCode) {
        f1.h_2 request = new f1.h_2(NAMESPACE, "getWorkDetailsMob");
        request.p("WorkCode", workCode);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, WorkDetails.TYPE.getSimpleName(), WorkDetails.TYPE);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "getWorkDetailsMob", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.a();
        ArrayList<WorkDetails> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                WorkDetails c = new WorkDetails(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Officers mapped to one work within one division.
     */
    public static ArrayList<OfficerInfo> fetchOfficerWorkMap(String divisionCode, String workCode) {
        f1.h_2 request = new f1.h_2(NAMESPACE, "Drishti_OfficerWorkMap");
        request.p("DivisionCode", divisionCode);
        request.p("WorkCode", workCode);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, OfficerInfo.clazz.getSimpleName(), OfficerInfo.clazz);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "Drishti_OfficerWorkMap", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.a();
        ArrayList<OfficerInfo> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                OfficerInfo c = new OfficerInfo(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Work details for one work and one user. userid goes out under the name userId.
     */
    public static ArrayList<WorkDetailsNew> fetchWorkDetailsNew(String workCode, String userid) {
        f1.h_2 request = new f1.h_2(NAMESPACE, "getWorkDetailsMob_MIS_New");
        request.p("WorkCode", workCode);
        request.p("userId", userid);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, WorkDetailsNew.clazz.getSimpleName(), WorkDetailsNew.clazz);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "getWorkDetailsMob_MIS_New", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.a();
        ArrayList<WorkDetailsNew> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                WorkDetailsNew c = new WorkDetailsNew(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Items of one work, narrowed by zone, circle, division and scheme code.
     */
    public static ArrayList<ItemOfWork> fetchItemsOfWork(String zoneCode, String circleCode, String divisionCode, String schemeCode, String workCode) {
        f1.h_2 request = new f1.h_2(NAMESPACE, "Itemofwork");
        request.p("ZoneCode", zoneCode);
        request.p("CircleCode", circleCode);
        request.p("DivisionCode", divisionCode);
        request.p("SchemeCode", schemeCode);
        request.p("WorkCode", workCode);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, ItemOfWork.clazz.getSimpleName(), ItemOfWork.clazz);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "Itemofwork", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.a();
        ArrayList<ItemOfWork> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                ItemOfWork c = new ItemOfWork(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Physical progress rows for one division. Failures return null without logging.
     */
    public static ArrayList<WorkProgress> fetchPhysicalFy(String zoneCode, String circleCode, String divisionCode) {
        f1.h_2 request = new f1.h_2(NAMESPACE, "getPhyfy");
        request.p("ZoneCode", zoneCode);
        request.p("CircleCode", circleCode);
        request.p("Divisoncode", divisionCode);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, WorkProgress.clazz.getSimpleName(), WorkProgress.clazz);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "getPhyfy", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            return null;
        }
        int count = response.a();
        ArrayList<WorkProgress> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                WorkProgress c = new WorkProgress(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Work names under one scheme. Each row is mapped to WorkSummary.
     */
    public static ArrayList<WorkSummary> fetchWorkNamesByScheme(String zoneCode, String circleCode, String divisionCode, String schemeCode) {
        f1.h_2 request = new f1.h_2(NAMESPACE, "WorkName");
        request.p("ZoneCode", zoneCode);
        request.p("CircleCode", circleCode);
        request.p("DivisionCode", divisionCode);
        request.p("SchemeCode", schemeCode);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, SchemeInfo.TYPE.getSimpleName(), SchemeInfo.TYPE);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "WorkName", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        int count = response.a();
        ArrayList<WorkSummary> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                WorkSummary c = new WorkSummary(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Agreement rows for one work. Failures return null without logging.
     */
    public static ArrayList<AgreementInfo> fetchWorkAgencyResults(String zoneCode, String circleCode, String divisionCode, String schemeCode, String workCode) {
        f1.h_2 request = new f1.h_2(NAMESPACE, "WorkAgRes");
        request.p("ZoneCode", zoneCode);
        request.p("CircleCode", circleCode);
        request.p("DivisionCode", divisionCode);
        request.p("SchemeCode", schemeCode);
        request.p("WorkCode", workCode);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, AgreementInfo.TYPE.getSimpleName(), AgreementInfo.TYPE);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "WorkAgRes", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            return null;
        }
        int count = response.a();
        ArrayList<AgreementInfo> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                AgreementInfo c = new AgreementInfo(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Tender results for one work, mapped to ContractorInfo.
     */
    public static ArrayList<ContractorInfo> fetchTenderResults(String zoneCode, String circleCode, String divisionCode, String schemeCode, String workCode) {
        f1.h_2 request = new f1.h_2(NAMESPACE, "TenderRes");
        request.p("ZoneCode", zoneCode);
        request.p("CircleCode", circleCode);
        request.p("DivisionCode", divisionCode);
        request.p("SchemeCode", schemeCode);
        request.p("WorkCode", workCode);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, ContractorInfo.TYPE.getSimpleName(), ContractorInfo.TYPE);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "TenderRes", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            return null;
        }
        int count = response.a();
        ArrayList<ContractorInfo> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                ContractorInfo c = new ContractorInfo(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Officer rows for one work, mapped to Staff.
     */
    public static ArrayList<Staff> fetchOfficerSwResources(String zoneCode, String circleCode, String divisionCode, String schemeCode, String workCode) {
        f1.h_2 request = new f1.h_2(NAMESPACE, "OfficerSWRes");
        request.p("ZoneCode", zoneCode);
        request.p("CircleCode", circleCode);
        request.p("DivisionCode", divisionCode);
        request.p("SchemeCode", schemeCode);
        request.p("WorkCode", workCode);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, Staff.clazz.getSimpleName(), Staff.clazz);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "OfficerSWRes", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            return null;
        }
        int count = response.a();
        ArrayList<Staff> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                Staff c = new Staff(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Inspection report rows for one division between fromDate and toDate. The dates are sent as
     * the strings given, with no parsing or checking here.
     */
    public static ArrayList<InspectionReport> fetchDristiOtherReport(String zoneCode, String circleCode, String divisionCode, String fromDate, String toDate) {
        f1.h_2 request = new f1.h_2(NAMESPACE, "DristiRepOtherZCD_DT");
        request.p("ZoneCode", zoneCode);
        request.p("CircleCode", circleCode);
        request.p("DivisionCode", divisionCode);
        request.p("fromDt", fromDate);
        request.p("toDt", toDate);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, InspectionReport.clazz.getSimpleName(), InspectionReport.clazz);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "DristiRepOtherZCD_DT", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            return null;
        }
        int count = response.a();
        ArrayList<InspectionReport> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                InspectionReport c = new InspectionReport(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * All circles together with their zones. No parameters are sent.
     */
    public static ArrayList<CircleWithZone> fetchAllCircles() {
        f1.h_2 request = new f1.h_2(NAMESPACE, "getCirclesAll");
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, CircleWithZone.clazz.getSimpleName(), CircleWithZone.class);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "getCirclesAll", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            return null;
        }
        int count = response.a();
        ArrayList<CircleWithZone> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                CircleWithZone c = new CircleWithZone(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * DristiReport rows for one division and date range. workType must not be null: it is trimmed
     * before any request is built, so null throws NullPointerException to the caller instead of
     * returning null.
     */
    public static ArrayList<DristiReport> fetchDristiReport(String zoneCode, String circleCode, String divisionCode, String fromDate, String toDate, String workType) {
        // work type "2" is served by a different endpoint
        boolean isOtherType = workType.trim().equalsIgnoreCase("2");
        f1.h_2 request;
        // isOtherType is also true for "2" with surrounding spaces, such as " 2 ". Both branches
        // build the same request name, and only the URL chosen below depends on the type.
        if (isOtherType) {
            request = new f1.h_2(NAMESPACE, "DristiRepZCD_DT");
        } else {
            request = new f1.h_2(NAMESPACE, "DristiRepZCD_DT");
        }
        request.p("ZoneCode", zoneCode);
        request.p("CircleCode", circleCode);
        request.p("DivisionCode", divisionCode);
        request.p("fromDt", fromDate);
        request.p("toDt", toDate);
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            g1.a_2 ht;
            if (isOtherType) {
                envelope.i(NAMESPACE, DristiReport.clazz.getSimpleName(), DristiReport.clazz);
                // This is the only place that posts to a URL other than WEBSERVICEURL. The action
                // string is the same as in the other branch.
                ht = new g1.a_2("https://ws.example/altservice.asmx");
            } else {
                envelope.i(NAMESPACE, DristiReport.clazz.getSimpleName(), DristiReport.clazz);
                ht = new g1.a_2(WEBSERVICEURL);
            }
            ht.d(NAMESPACE + "DristiRepZCD_DT", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            return null;
        }
        int count = response.a();
        ArrayList<DristiReport> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                DristiReport c = new DristiReport(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * All divisions together with their circles. No parameters are sent.
     */
    public static ArrayList<CircleDivision> fetchAllDivisions() {
        f1.h_2 request = new f1.h_2(NAMESPACE, "getDivisionAll");
        f1.h_2 response;
        try {
            f1.j_2 envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request);
            envelope.i(NAMESPACE, CircleDivision.clazz.getSimpleName(), CircleDivision.class);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "getDivisionAll", envelope);
            response = (f1.h_2) envelope.n();
        } catch (Exception ex) {
            return null;
        }
        int count = response.a();
        ArrayList<CircleDivision> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (response.c(i) == null) {
                break;
            }
            Object row = response.c(i);
            if (row instanceof f1.h_2) {
                f1.h_2 ks = (f1.h_2) row;
                CircleDivision c = new CircleDivision(ks);
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Sends an inspection for the other work type with a shorter field set than insertInspection.
     * No scheme id or work title id is sent. The return rules are the same: text reply, "0" on a
     * thrown failure, null when there is no reply.
     */
    public static String insertInspectionOther(UserSession session, InspectionRecord record) {
        f1.j_2 envelope;
        f1.h_2 request2;
        try {
            request2 = new f1.h_2(NAMESPACE, "InsertInspDrishtiOther");

            request2.p("_ZonId", record.getZoneId());
            request2.p("_CirId", record.getCircleId());
            request2.p("_DivId", record.getDivisionId());
            request2.p("_ScHeadId", record.getSchemeHeadId());
            request2.p("_WYrId", record.getWorkYearId());
            request2.p("_WorkId", record.getWorkId());
            request2.p("_InspDt", record.getInspectionDate());
            request2.p("_InspBy", session.getUserName());
            request2.p("_InspPost", session.getDesig());
            // _WPart and _Remarks are filled from getOtherWorkPart and getOtherRemarks, not from
            // the fields insertInspection uses, so those two must be set on the record for this
            // path.
            request2.p("_WPart", record.getOtherWorkPart());
            request2.p("_Remarks", record.getOtherRemarks());
            request2.p("_Image1", record.getImage1());
            request2.p("_Image2", record.getImage2());
            request2.p("_sobImg1", record.getSobImage1());
            request2.p("_sobImg2", record.getSobImage2());
            request2.p("_Lat", record.getLatitude());
            request2.p("_Long", record.getLongitude());
            request2.p("_EntryBy", session.getUserId());

            envelope = new f1.j_2(110);
            envelope.o = true;
            envelope.d(request2);
            envelope.i(NAMESPACE, InspectionRecord.clazz.getSimpleName(), InspectionRecord.clazz);
            new g1.a_2(WEBSERVICEURL).d(NAMESPACE + "InsertInspDrishtiOther", envelope);
            Object result = envelope.n();
            if (result != null) {
                return result.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return "0";
        }
        return null;
    }
}
