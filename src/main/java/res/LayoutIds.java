/*
 * Repeats the app's R.layout ids as constants of one class, so code reads each layout id from here
 * by a field name.
 */
package res;

import galvivik.bih.nic.in.wrddrishti.R;

/** Layouts (R.layout); a camelCase name stands for its lower-case file name. */
public final class LayoutIds {
    /**
     * Each value is the id R assigns in this build, so the ids can change when resources are
     * regenerated and shouldn't be stored outside the running app.
     */
    public static final int activityDetailWork = R.layout.activity_detail_work;
    public static final int activitySchemeDetails = R.layout.activity_scheme_details;
    public static final int activitySchemeDetailsPlanNonPlan = R.layout.activity_scheme_details_plan_non_plan;
    public static final int activitySplash = R.layout.activity_splash;
    public static final int activityViewReportInsp = R.layout.activity_view_report_insp;
    public static final int activityViewReportInspOthers = R.layout.activity_view_report_insp_others;
    /**
     * From here names mix styles: snake-case fields such as inspection_list_item keep the file
     * name unchanged, while cameraLayout and inspectionReport still drop the underscores of
     * camera_layout and inspection_report.
     */
    public static final int activity_inspection_work = R.layout.activity_inspection_work;
    public static final int activity_view_report = R.layout.activity_view_report;
    public static final int cameraLayout = R.layout.camera_layout;
    public static final int inspectionReport = R.layout.inspection_report;
    public static final int inspection_list_item = R.layout.inspection_list_item;
    public static final int officer_list_item = R.layout.officer_list_item;
    public static final int others_inspection_list_item = R.layout.others_inspection_list_item;
    public static final int pendingUploadItem = R.layout.pending_upload_item;
    public static final int pendingUploadList = R.layout.pending_upload_list;
    public static final int progressDetails = R.layout.progress_details;
    public static final int progressItem = R.layout.progress_item;
    public static final int scheme_details = R.layout.scheme_details;
    public static final int staff_list_item = R.layout.staff_list_item;
    public static final int userHome = R.layout.user_home;
}
