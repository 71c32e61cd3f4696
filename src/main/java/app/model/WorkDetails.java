/*
 * Holds the full detail record of one work, copied from a ksoap2 SoapObject whose keys are short
 * forms of the field names. The constructor fills twenty-seven string fields and getters expose
 * sixteen of them. The rest remain private data that Java serialization still carries, since the
 * class is Serializable. Index-based KvmSerializable access reports zero properties and returns
 * nothing.
 */
package app.model;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.PropertyInfo;

import java.io.Serializable;
import java.util.Hashtable;

public class WorkDetails implements KvmSerializable, Serializable{
    public static Class TYPE = WorkDetails.class;

    public String getAgreementAmount() {
        return agreementAmount;
    }

    public String getAgAmount() {
        return agAmount;
    }

    public String getAgDate() {
        return agDate;
    }

    public String getAgFinDate() {
        return agFinDate;
    }

    public String getAgNo() {
        return agNo;
    }

    public String getAgStartDate() {
        return agStartDate;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public String getEstAmount() {
        return estAmount;
    }

    public String getEstLetterDate() {
        return estLetterDate;
    }

    public String getEstLetterNo() {
        return estLetterNo;
    }

    public String getLetterDate() {
        return letterDate;
    }

    public String getLetterNo() {
        return letterNo;
    }

    public String getWorkNameHindi() {
        return workNameHindi;
    }

    public String getWorkStartNameHindi() {
        return workStartNameHindi;
    }

    public String getWorkName() {
        return workName;
    }

    /**
     * Maps each key to a field, for example "SN" to serialNo, "AgStDt" to agStartDate, "AgFinDt"
     * to agFinDate, "CMob" to contactMobile, "CNm" to contactName and "LtNo" to letterNo. The
     * response must use these exact keys.
     */
    public WorkDetails(SoapObject r){
        serialNo = r.getProperty("SN").toString();
        zoneName = r.getProperty("ZoneName").toString();
        workName = r.getProperty("WorkName").toString();
        agStartDate = r.getProperty("AgStDt").toString();
        schemeName = r.getProperty("SchemeName").toString();
        agDate = r.getProperty("AgDt").toString();
        agNo = r.getProperty("AgNo").toString();
        contactMobile = r.getProperty("CMob").toString();
        contactName = r.getProperty("CNm").toString();
        workCode = r.getProperty("WorkCode").toString();
        letterDate = r.getProperty("LtDt").toString();
        letterNo = r.getProperty("LtNo").toString();
        // "WkStNmHindi" feeds workStartNameHindi and "WkMNmHindi" feeds workNameHindi, so the two
        // Hindi names come from different keys and must not be swapped.
        workStartNameHindi = r.getProperty("WkStNmHindi").toString();
        workNameHindi = r.getProperty("WkMNmHindi").toString();
        workForm = r.getProperty("WorkForm").toString();
        headNameHindi = r.getProperty("HeadNmHindi").toString();
        divisionName = r.getProperty("DivisionName").toString();
        circleName = r.getProperty("CircleName").toString();
        agFinDate = r.getProperty("AgFinDt").toString();
        // agAmount comes from "AgAmt" and agreementAmount from "AAmt". They are separate values
        // with separate getters, getAgAmount and getAgreementAmount.
        agAmount = r.getProperty("AgAmt").toString();
        estLetterNo = r.getProperty("EstLtNo").toString();
        estAmount = r.getProperty("EstAmt").toString();
        estLetterDate = r.getProperty("EstLtDt").toString();
        // The key here is "Entrydate" with a lower-case d, unlike "UpdatedDt" on the next line.
        entryDate = r.getProperty("Entrydate").toString();
        updatedDate = r.getProperty("UpdatedDt").toString();
        entryBy = r.getProperty("EntryBy").toString();
        // All values, amounts included, are kept as text from toString, so a caller must parse
        // them before doing any arithmetic.
        agreementAmount = r.getProperty("AAmt").toString();
    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void setProperty(int i, Object o) {


    }

    @Override
    public Object getProperty(int i) {

        return null;
    }
    /**
     * Each field starts as "" before the constructor body runs, and every field assigned there is
     * then overwritten. spareText11 to spareText14 are never assigned and stay "".
     */
    private String serialNo = "";
    private String zoneName = "";
    private String workName = "";
    private String agStartDate = "";
    private String schemeName = "";
    private String agDate = "";
    private String agNo = "";
    private String contactMobile = "";
    private String contactName = "";
    private String workCode = "";
    private String letterDate = "";
    private String letterNo = "";
    private String workStartNameHindi = "";
    private String workNameHindi = "";
    private String workForm = "";
    private String headNameHindi = "";
    private String spareText11 = "";
    private String divisionName = "";
    private String circleName = "";
    private String agFinDate = "";
    private String agAmount = "";
    private String estLetterNo = "";
    private String estAmount = "";
    private String estLetterDate = "";
    private String spareText12 = "";
    private String spareText13 = "";
    private String spareText14 = "";
    private String updatedDate = "";
    private String entryDate = "";
    private String entryBy = "";
    private String agreementAmount = "";

    @Override
    public void getPropertyInfo(int i, Hashtable records, PropertyInfo info) {

    }

}
