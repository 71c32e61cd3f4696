package app.model;

import data.DataItem;
import data.DataRow;
import data.DataSink;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Full record of one work. Columns use short keys, and each fills the field named beside it. For
 * example, "AAmt" fills agreementAmount and "AgAmt" fills agAmount, which are two separate values
 * with separate getters.
 */
public class WorkDetails implements DataItem, Serializable{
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
     * All 27 columns must be present with non-null values, because toString is called on each. One
     * null throws NullPointerException and no record is built.
     */
    public WorkDetails(DataRow r){
        serialNo = r.getValue("SN").toString();
        zoneName = r.getValue("ZoneName").toString();
        workName = r.getValue("WorkName").toString();
        agStartDate = r.getValue("AgStDt").toString();
        schemeName = r.getValue("SchemeName").toString();
        agDate = r.getValue("AgDt").toString();
        agNo = r.getValue("AgNo").toString();
        contactMobile = r.getValue("CMob").toString();
        contactName = r.getValue("CNm").toString();
        workCode = r.getValue("WorkCode").toString();
        letterDate = r.getValue("LtDt").toString();
        letterNo = r.getValue("LtNo").toString();
        // "WkStNmHindi" fills workStartNameHindi and "WkMNmHindi" fills workNameHindi. Swapping
        // these keys would swap what the two getters return.
        workStartNameHindi = r.getValue("WkStNmHindi").toString();
        workNameHindi = r.getValue("WkMNmHindi").toString();
        workForm = r.getValue("WorkForm").toString();
        headNameHindi = r.getValue("HeadNmHindi").toString();
        divisionName = r.getValue("DivisionName").toString();
        circleName = r.getValue("CircleName").toString();
        agFinDate = r.getValue("AgFinDt").toString();
        agAmount = r.getValue("AgAmt").toString();
        estLetterNo = r.getValue("EstLtNo").toString();
        estAmount = r.getValue("EstAmt").toString();
        estLetterDate = r.getValue("EstLtDt").toString();
        entryDate = r.getValue("Entrydate").toString();
        updatedDate = r.getValue("UpdatedDt").toString();
        entryBy = r.getValue("EntryBy").toString();
        agreementAmount = r.getValue("AAmt").toString();
    }

    @Override
    public int kind() {
        return 0;
    }

    @Override
    public void set(int i, Object o) {


    }

    @Override
    public Object get(int i) {

        return null;
    }
    /**
     * serialNo, zoneName, schemeName, workCode, workForm, headNameHindi, divisionName, circleName
     * and the entry and update fields are filled but have no getter.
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
    /**
     * spareText11 to spareText14 are never filled and have no accessors, so they always stay "".
     */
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
    public void load(int i, Hashtable records, DataSink sink) {

    }

}
