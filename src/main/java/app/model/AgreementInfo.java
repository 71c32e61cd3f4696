package app.model;

import data.DataItem;
import data.DataRow;
import data.DataSink;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Agreement terms read from a row. The amount and all dates stay strings as received and are never
 * parsed here.
 */
public class AgreementInfo implements DataItem, Serializable {
    public static Class TYPE = AgreementInfo.class;

    public String getAgreementDate() {
        return agreementDate;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public String getAgreementValue() {
        return agreementValue;
    }

    public String getContractorRegNo() {
        return contractorRegNo;
    }

    public String getWorkCompletionDate() {
        return workCompletionDate;
    }

    public String getWorkStartDate() {
        return workStartDate;
    }

    /**
     * Reads six columns, and a null in any of them throws NullPointerException. There are no
     * setters, so the fields stay as set here.
     */
    public AgreementInfo(DataRow r){
        contractorRegNo = r.getValue("ContractorRegNo").toString();
        agreementValue = r.getValue("AgreementValue").toString();
        agreementNo = r.getValue("AgreementNo").toString();
        agreementDate = r.getValue("AgreementDate").toString();
        workStartDate = r.getValue("WorkStartDate").toString();
        workCompletionDate = r.getValue("WorkCompletionDate").toString();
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
    private String contractorRegNo = "";
    private String agreementValue = "";
    private String agreementNo = "";
    private String agreementDate = "";
    private String workStartDate = "";
    private String workCompletionDate = "";

    @Override
    public void load(int i, Hashtable records, DataSink sink) {

    }

}
