/*
 * Wraps a contractor record from a ksoap2 SoapObject, copying ten named properties into string
 * fields in the constructor. Only the contact number and contractor name have getters. The other
 * eight values stay private, reachable only through Java serialization, which carries all ten
 * fields. The KvmSerializable index methods report zero properties and return nothing.
 */
package app.model;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.PropertyInfo;

import java.io.Serializable;
import java.util.Hashtable;

public class ContractorInfo implements KvmSerializable, Serializable {
    public static Class TYPE = ContractorInfo.class;

    public String getContactNo() {
        return contactNo;
    }

    public String getContractorName() {
        return contractorName;
    }

    /**
     * Keys are matched exactly as written; for example "PAN" fills pan and "ContractorClass" fills
     * contractorClass. Every value goes through toString, so numeric or date fields arrive as
     * text.
     */
    public ContractorInfo(SoapObject r){
        schemeName = r.getProperty("SchemeName").toString();
        workName = r.getProperty("WorkName").toString();
        contactNo = r.getProperty("ContactNo").toString();
        contractorClass = r.getProperty("ContractorClass").toString();
        address = r.getProperty("Address").toString();
        contractorName = r.getProperty("ContractorName").toString();
        pan = r.getProperty("PAN").toString();
        registrationNo = r.getProperty("RegistrationNo").toString();
        registrationDate = r.getProperty("RegistrationDate").toString();
        contractorType = r.getProperty("ContractorType").toString();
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
    public void getPropertyInfo(int i, Hashtable records, PropertyInfo info) {

    }

}
