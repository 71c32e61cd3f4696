package app.model;

import data.DataItem;
import data.DataRow;
import data.DataSink;

import java.util.Hashtable;

/**
 * Work code and name pair, built from a row or filled through the setters.
 */
public class WorkCodeInfo implements  DataItem{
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

    /**
     * Reads "WorkCode" and "WorkName"; a null in either column throws NullPointerException.
     */
    public WorkCodeInfo(DataRow r){
        workCode = r.getValue("WorkCode").toString();
        workName = r.getValue("WorkName").toString();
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

    @Override
    public void load(int i, Hashtable records, DataSink sink) {

    }
}
