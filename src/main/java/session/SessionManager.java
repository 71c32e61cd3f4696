/*
 * Writes each UserSession field under its own key in the private "session" preferences file and
 * builds a new UserSession from those keys, so saveSession and getSession must agree on every key
 * string, several of which differ from the getter names. The values outlive the process, and each
 * save overwrites them field by field.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.UserSession;

/**
 * Keeps the signed-in user's session in SharedPreferences, so it outlives the process and an
 * offline login finds the last online user's place and role. The password is not kept.
 */
public class SessionManager {
    /**
     * Both methods open this file in MODE_PRIVATE, so other apps can't read it.
     */
    private static final String PREFERENCES = "session";

    public static void saveSession(Context context, UserSession user) {
        // commit writes synchronously, so a getSession right after sees the new values; putString
        // with a null value removes that key, so a getter that returns null later reads back as
        // "".
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("UserID", user.getUserId())
                .putString("UserName", user.getUserName())
                .remove("Password")
                .putString("Role", user.getRole())
                .putString("ZoneID", user.getZoneId())
                .putString("ZoneName", user.getZoneName())
                .putString("CircleID", user.getCircleId())
                .putString("CircleName", user.getCircleName())
                .putString("DivisionID", user.getDivisionId())
                .putString("DivisionName", user.getDivisionName())
                .putString("SubDivId", user.getSubDivId())
                .putString("SubDivName", user.getSubDivName())
                .putString("MobileNo", user.getMobileNo())
                .putString("AltContactNo", user.getAltContactNo())
                .putString("Desig", user.getDesig())
                .putString("SectionId", user.getSectionId())
                .putString("SecJInfo", user.getSecJInfo())
                .putString("SectionNm", user.getSectionName())
                .commit();
    }

    /** The saved session; before any login every value is "". */
    public static UserSession getSession(Context context) {
        SharedPreferences saved = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // A fresh object on each call; changing it leaves the stored values alone until
        // saveSession runs with it.
        UserSession user = new UserSession();
        user.setUserId(saved.getString("UserID", ""));
        user.setUserName(saved.getString("UserName", ""));
        // saveSession removes this key, so after any save this reads the default and the password
        // comes back as "".
        user.setPassword(saved.getString("Password", ""));
        user.setRole(saved.getString("Role", ""));
        user.setZoneId(saved.getString("ZoneID", ""));
        user.setZoneName(saved.getString("ZoneName", ""));
        user.setCircleId(saved.getString("CircleID", ""));
        user.setCircleName(saved.getString("CircleName", ""));
        user.setDivisionId(saved.getString("DivisionID", ""));
        user.setDivisionName(saved.getString("DivisionName", ""));
        user.setSubDivId(saved.getString("SubDivId", ""));
        user.setSubDivName(saved.getString("SubDivName", ""));
        user.setMobileNo(saved.getString("MobileNo", ""));
        user.setAltContactNo(saved.getString("AltContactNo", ""));
        user.setDesig(saved.getString("Desig", ""));
        user.setSectionId(saved.getString("SectionId", ""));
        user.setSecJInfo(saved.getString("SecJInfo", ""));
        // The key is SectionNm, as in saveSession; renaming a key on one side only turns that
        // field into "" on the next read.
        user.setSectionName(saved.getString("SectionNm", ""));
        return user;
    }
}
