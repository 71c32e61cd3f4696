/*
 * Describes the signed-in user: identity, role, contact numbers, and the zone, circle, division,
 * sub-division and section the user belongs to. It is built either empty, with every string "" and
 * authenticated false, and then filled through setters, or in one step from a ksoap2 SoapObject.
 * Other code reads it back through getters. The adapter in this package, for instance, gets it
 * from SessionManager and branches on getRole.
 */
package app.model;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.PropertyInfo;

import java.util.Hashtable;

public class UserSession implements KvmSerializable {
    public static Class TYPE = UserSession.class;

    /**
     * Leaves role as "", so a role comparison on a fresh object is false for every code rather
     * than failing.
     */
    public UserSession() { }


    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setDesig(String desig) {
        this.desig = desig;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSecJInfo(String secJInfo) {
        this.secJInfo = secJInfo;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSubDivId(String subDivId) {
        this.subDivId = subDivId;
    }

    public void setSubDivName(String subDivName) {
        this.subDivName = subDivName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Index-based access is not used: getPropertyCount is 0, setProperty ignores its arguments and
     * getProperty always returns null.
     */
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


    /**
     * Public and also settable through setAuthenticated. The SoapObject constructor derives it
     * from the isAuthenticated property.
     */
    public boolean authenticated = false;
    private String userName = "";
    private String password = "";
    /**
     * The numbered spare fields and spareNumber are not assigned by either constructor or any
     * setter in this class, so they keep their defaults. Only spareText9 has a getter.
     */
    private String spareText1 = "";
    private int spareNumber = 0;
    private String userId = "";
    private String spareText2 = "";
    private String role = "";
    private String spareText3 = "";
    private String spareText4 = "";
    private String spareText5 = "";
    private String spareText6 = "";

    private String spareText7 = "";
    private String spareText8 = "";
    private String spareText9 = "";
    private String spareText10 = "";
    private String zoneId = "";
    private String zoneName = "";

    private String circleId = "";
    private String circleName = "";
    private String divisionId = "";
    private String divisionName = "";

    private String subDivId = "";
    private String subDivName = "";
    private String mobileNo = "";
    private String altContactNo = "";

    private String desig = "";
    private String sectionId = "";
    private String secJInfo = "";
    private String sectionName = "";

    public String getAltContactNo() {
        return altContactNo;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getDesig() {
        return desig;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * Returns "" rather than null unless setRole was given null.
     */
    public String getRole() {
        return role;
    }

    public String getSpareText9() {
        return spareText9;
    }

    public String getSecJInfo() {
        return secJInfo;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSubDivId() {
        return subDivId;
    }

    public String getSubDivName() {
        return subDivName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getPassword() {
        return password;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public void setAltContactNo(String altContactNo) {
        this.altContactNo = altContactNo;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }
    public UserSession(SoapObject r){
        // Boolean.parseBoolean returns true only for the text "true" in any letter case, so "True"
        // gives true while "1", "yes" or an empty value give false.
        authenticated = Boolean.parseBoolean(r.getProperty("isAuthenticated").toString());
        // The remaining eighteen fields are copied as the toString of the property with the
        // matching key. Keys must match the response exactly, for example "UserID" for userId and
        // "SectionNm" for sectionName.
        userName = r.getProperty("UserName").toString();
        userId = r.getProperty("UserID").toString();
        password = r.getProperty("Password").toString();
        zoneId = r.getProperty("ZoneID").toString();
        zoneName = r.getProperty("ZoneName").toString();
        circleId = r.getProperty("CircleID").toString();
        circleName = r.getProperty("CircleName").toString();
        divisionId = r.getProperty("DivisionID").toString();
        divisionName = r.getProperty("DivisionName").toString();
        // Role holds the code string compared elsewhere, such as "ADM" or "ZONADM". Any
        // surrounding spaces in the response would make those equals comparisons fail.
        role = r.getProperty("Role").toString();
        subDivId = r.getProperty("SubDivId").toString();
        subDivName = r.getProperty("SubDivName").toString();
        mobileNo = r.getProperty("MobileNo").toString();
        altContactNo = r.getProperty("AltContactNo").toString();
        desig = r.getProperty("Desig").toString();
        sectionId = r.getProperty("SectionId").toString();
        secJInfo = r.getProperty("SecJInfo").toString();
        sectionName = r.getProperty("SectionNm").toString();
    }
}
