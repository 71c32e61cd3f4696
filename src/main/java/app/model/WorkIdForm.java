/*
 * Holds a work id and its work form, set through setters after the no-argument constructor or read
 * from the "WId" and "WorkForm" properties of a ksoap2 SoapObject via toString.
 */
package app.model;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.PropertyInfo;

import java.util.Hashtable;

public class WorkIdForm implements KvmSerializable {
    public static Class TYPE = WorkIdForm.class;

    public WorkIdForm() {
    }

    private String wId = "";
    private String workForm = "";

    public String getWId() {
        return wId;
    }

    public String getWorkForm() {
        return workForm;
    }

    public void setWId(String wId) {
        this.wId = wId;
    }

    public void setWorkForm(String workForm) {
        this.workForm = workForm;
    }

    public WorkIdForm(SoapObject r){
        wId = r.getProperty("WId").toString();
        workForm = r.getProperty("WorkForm").toString();
    }


    @Override
    public int getPropertyCount() { return 3; }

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
