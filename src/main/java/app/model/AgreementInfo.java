/*
 * Holds one agreement record read from a ksoap2 SoapObject. The constructor copies six named
 * properties into string fields, and the getters hand them back unchanged. The KvmSerializable
 * index methods report no properties and store nothing, so the object does not change after
 * construction and only the named getters expose its data.
 */
package app.model;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.PropertyInfo;

import java.io.Serializable;
import java.util.Hashtable;

public class AgreementInfo implements KvmSerializable, Serializable {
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
     * Each field is the toString of the named property, so the agreement value and the dates stay
     * in whatever text form the response used. The field defaults of "" run before this body and
     * are overwritten here.
     */
    public AgreementInfo(SoapObject r){
        contractorRegNo = r.getProperty("ContractorRegNo").toString();
        agreementValue = r.getProperty("AgreementValue").toString();
        agreementNo = r.getProperty("AgreementNo").toString();
        agreementDate = r.getProperty("AgreementDate").toString();
        workStartDate = r.getProperty("WorkStartDate").toString();
        workCompletionDate = r.getProperty("WorkCompletionDate").toString();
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
    private String contractorRegNo = "";
    private String agreementValue = "";
    private String agreementNo = "";
    private String agreementDate = "";
    private String workStartDate = "";
    private String workCompletionDate = "";

    @Override
    public void getPropertyInfo(int i, Hashtable records, PropertyInfo info) {

    }

}
