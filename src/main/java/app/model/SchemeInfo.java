package app.model;

import data.DataItem;
import data.DataRow;
import data.DataSink;

import java.util.Hashtable;

/**
 * Scheme row from the data layer. The index-based set, get and load do nothing, so fields are
 * reached only through the named accessors.
 */
public class SchemeInfo implements DataItem  {
    public static Class TYPE = SchemeInfo.class;

    public SchemeInfo() {
    }

    public String getAaYear() {
        return aaYear;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setAaYear(String aaYear) {
        this.aaYear = aaYear;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Fills only the id, name and year, from the keys "schemeId", "schemeName" and "AA_Year";
     * code, note and label stay "". A null in any column throws NullPointerException at toString.
     */
    public SchemeInfo(DataRow r){
        schemeId = r.getValue("schemeId").toString();
        schemeName = r.getValue("schemeName").toString();
        aaYear = r.getValue("AA_Year").toString();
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


    private String code = "";
    private String note = "";
    private String label = "";

    private String schemeId = "";
    private String schemeName = "";
    private String aaYear = "";



    @Override
    public void load(int i, Hashtable records, DataSink sink) {

    }

}
