/*
 * Carries a scheme id, name and AA year, filled either field by field through setters or in one
 * step from a ksoap2 SoapObject. The no-argument constructor leaves every field "", so an object
 * built that way reports blanks until its setters run.
 */
package app.model;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.PropertyInfo;

import java.util.Hashtable;

/**
 * Scheme row from the data layer. The index-based setProperty, getProperty and getPropertyInfo
 * do nothing, so fields are reached only through the named accessors.
 */
public class SchemeInfo implements KvmSerializable  {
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
     * Keys here are lower-camel "schemeId" and "schemeName" plus "AA_Year", matched exactly and
     * converted with toString. code, note and label are not read from the response and keep ""
     * unless a setter changes them.
     */
    public SchemeInfo(SoapObject r){
        schemeId = r.getProperty("schemeId").toString();
        schemeName = r.getProperty("schemeName").toString();
        aaYear = r.getProperty("AA_Year").toString();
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
     * These three can be written through their setters but have no getters in this class.
     */
    private String code = "";
    private String note = "";
    private String label = "";

    private String schemeId = "";
    private String schemeName = "";
    private String aaYear = "";



    @Override
    public void getPropertyInfo(int i, Hashtable records, PropertyInfo info) {

    }

}
