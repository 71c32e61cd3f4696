package app.model;

import data.DataItem;
import data.DataRow;
import data.DataSink;

import java.util.Hashtable;

/**
 * Pairs a work id with its work form. Fields can be set from a row or through the setters.
 */
public class WorkIdForm implements DataItem {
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

    public WorkIdForm(DataRow r){
        wId = r.getValue("WId").toString();
        workForm = r.getValue("WorkForm").toString();
    }


    /**
     * Returns 3, unlike the other model classes here, which all return 0.
     */
    @Override
    public int kind() { return 3; }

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
