/*
 * Pairs a work code with its work name, built empty for use with the setters or filled from the
 * "WorkCode" and "WorkName" properties of a ksoap2 SoapObject, each converted with toString.
 * Index-based KvmSerializable access reports zero properties, ignores writes and returns null, so
 * only the named getters and setters reach the two fields.
 */
package app.model;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.PropertyInfo;

import java.util.Hashtable;

public class WorkCodeInfo implements  KvmSerializable{
    public static Class TYPE = WorkCodeInfo.class;

    public WorkCodeInfo() {
    }

    private String workCode = "";
    private String workName = "";

    public String getWorkCode() {
        return workCode;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public WorkCodeInfo(SoapObject r){
        workCode = r.getProperty("WorkCode").toString();
        workName = r.getProperty("WorkName").toString();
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

    @Override
    public void getPropertyInfo(int i, Hashtable records, PropertyInfo info) {

    }
}
