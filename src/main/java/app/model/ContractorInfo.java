package app.model;

import data.DataItem;
import data.DataRow;
import data.DataSink;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Contractor details read once from a row. Only the contact number and name have getters; the
 * other eight fields are held but not exposed.
 */
public class ContractorInfo implements DataItem, Serializable {
    public static Class TYPE = ContractorInfo.class;

    public String getContactNo() {
        return contactNo;
    }

    public String getContractorName() {
        return contractorName;
    }

    /**
     * Each value is kept as the string form of its column, and the registration date is not
     * parsed. A null in any of the ten columns throws NullPointerException, so no object is built.
     */
    public ContractorInfo(DataRow r){
        schemeName = r.getValue("SchemeName").toString();
        workName = r.getValue("WorkName").toString();
        contactNo = r.getValue("ContactNo").toString();
        contractorClass = r.getValue("ContractorClass").toString();
        address = r.getValue("Address").toString();
        contractorName = r.getValue("ContractorName").toString();
        pan = r.getValue("PAN").toString();
        registrationNo = r.getValue("RegistrationNo").toString();
        registrationDate = r.getValue("RegistrationDate").toString();
        contractorType = r.getValue("ContractorType").toString();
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
    private String schemeName = "";
    private String workName = "";
    private String contactNo = "";
    private String contractorClass = "";
    private String address = "";
    private String contractorName = "";
    private String pan = "";
    private String registrationNo = "";
    private String registrationDate = "";
    private String contractorType = "";

    @Override
    public void load(int i, Hashtable records, DataSink sink) {

    }

}
