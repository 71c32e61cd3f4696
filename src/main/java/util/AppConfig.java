/*
 * Public static fields that screens read and write directly; each value lasts until the process
 * ends and then starts again from the defaults below.
 */
package util;

import app.model.UserSession;

/**
 * Settings and choices shared between the screens while the app runs.
 */
public class AppConfig {
    /** Set by the login screen's "Continue Offline"; the login then checks UserLogin. */
    public static boolean offlineMode;
    public static boolean online;
    /** When set, the camera screen asks for no location updates. */
    public static boolean mockLocation;
    public static boolean internetPermissionDenied;
    /**
     * Null until some screen assigns it; nothing in this class fills it.
     */
    public static UserSession currentUser;

    public static String zoneCode = "";
    public static String circleCode = "";
    public static String divisionCode = "";
    public static String schemeCode = "";

    public static String selectedZoneCode = "";
    public static String selectedCircleCode = "";
    public static String selectedDivisionCode = "";
    public static String selectedSchemeCode = "";
}
