/*
 * Holds a work id and name, set either through setters after the no-argument constructor or from a
 * ksoap2 SoapObject. It also holds four spare text fields that only setters can fill.
 */
package app.model;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.PropertyInfo;

import java.util.Hashtable;

/**
 * Work id and name for listings. The index-based setProperty, getProperty and getPropertyInfo
 * do nothing.
 */
public class WorkSummary implements KvmSerializable {
    public static Class TYPE = WorkSummary.class;

    public WorkSummary() {
    }

    /**
     * Returns "" unless setSpareText15 has run, since neither constructor assigns this field.
     */
    public String getSpareText15() {
        return spareText15;
    }

    public String getWorkId() {
        return workId;
    }

    public String getWorkName() {
        return workName;
    }



    public void setSpareText17(String spareText17) {
        this.spareText17 = spareText17;
    }

    public void setSpareText18(String spareText18) {
        this.spareText18 = spareText18;
    }

    public void setSpareText15(String spareText15) {
        this.spareText15 = spareText15;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public void setSpareText16(String spareText16) {
        this.spareText16 = spareText16;
    }

    /**
     * Reads the lower-case keys "workId" and "workName", unlike the capitalised keys such as
     * "WorkName" used by other models in this package. The spare fields keep "" when the object is
     * built this way.
     */
    public WorkSummary(SoapObject r){

        workId = r.getProperty("workId").toString();
        workName = r.getProperty("workName").toString();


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
     * All six fields default to "" before any constructor body runs, so getters return null only
     * if a setter was passed null.
     */
    private String spareText15 = "";
    private String workId = "";
    private String workName = "";
    private String spareText16 = "";
    private String spareText17 = "";
    private String spareText18 = "";

    @Override
    public void getPropertyInfo(int i, Hashtable records, PropertyInfo info) {

    }

}
