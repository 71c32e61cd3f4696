/*
 * Keeps the app's offline SQLite store. It holds lookup lists (zones, circles, divisions, schemes,
 * works, items of work, years, work forms, work statuses and planned works) and the inspection
 * records queued in UploadData. Each save method writes a list into its table, mostly by updating
 * a row by its code and inserting when none matched. Each get method reads rows back into model
 * objects, filtered by codes from the level above: zone selects circles, zone and circle select
 * divisions, and so on down to items of work. Most methods catch exceptions and print or ignore
 * them, so callers see an empty or partial list, or -1, instead of an error.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import app.model.CircleDivision;
import app.model.CircleWithZone;
import app.model.FinYear;
import app.model.InspectionRecord;
import app.model.ItemOfWork;
import app.model.SchemeInfo;
import app.model.UserSession;
import app.model.Work;
import app.model.WorkCodeInfo;
import app.model.WorkIdForm;
import app.model.WorkSummary;
import app.model.Zone;

import session.SessionManager;

/**
 * onCreate and onUpgrade are SQLiteOpenHelper callbacks. The framework runs them from inside the
 * getReadableDatabase or getWritableDatabase call that any other method here makes first.
 */
public class WorkDatabaseHelper extends SQLiteOpenHelper {
    public WorkDatabaseHelper(Context context) {

        // Opens the database file "WRD" with the default cursor factory at schema version 18.
        // Raising this number is what makes installed copies run onUpgrade on their next open.
        super(context,"WRD",null,18);
    }

    /**
     * Upserts each work status by WorkId. Update runs first and an insert follows only when no row
     * changed, so saving the same list twice still leaves one row per WorkId. One ContentValues is
     * reused because every pass overwrites all three keys. An empty list writes nothing and
     * returns -1. Otherwise the result comes from the last item: a changed-row count if it was
     * updated, or the new row id if it was inserted. A null id or name throws in trim inside the
     * try, is printed, and ends the loop with earlier rows already written.
     */
    public long saveWorkStatuses(ArrayList<Work> workList){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values = new ContentValues();
        long res=-1;
        if(workList.size()>0){
            try {
                for(int u=0; u<workList.size(); u++)
                { values.put("WorkId", workList.get(u).getWorkId().trim());
                    values.put("WorkName", workList.get(u).getWorkName().trim());
                    values.put("WorkNameHindi", workList.get(u).getWorkNameHindi().trim());
                    res = db.update("WorkStatusList", values, "WorkId=?", new String[]{workList.get(u).getWorkId().trim()});
                    // update returns the number of rows it changed, so 0 means no row has this
                    // WorkId yet.
                    if(res<=0)
                        res=db.insert("WorkStatusList",null,values);
                }
                db.close();

            } catch (Exception ex)
            { ex.printStackTrace();
            }

        }
        return res;
    }
    /**
     * This list alone decides what an upgrade wipes. UploadData, which holds inspections not yet
     * sent, and the Circle, Division and Zone lookups are not in it and survive. A table added
     * here loses its rows on the next version bump. IF EXISTS keeps a table that was never created
     * from raising an error.
     */
    public void dropTables(SQLiteDatabase db){
        db.execSQL("DROP TABLE IF EXISTS " + "WorkDetail");
        db.execSQL("DROP TABLE IF EXISTS " + "PendingUpload");
        db.execSQL("DROP TABLE IF EXISTS " + "UserDetail");
        db.execSQL("DROP TABLE IF EXISTS " + "RoadType");
        db.execSQL("DROP TABLE IF EXISTS " + "UserLogin");
        db.execSQL("DROP TABLE IF EXISTS " + "SchemeList");

    }
    /**
     * Counts queued uploads that carry at least one of Photo and Photo1, across all users. A row
     * with only Photo1 set counts once, and so does a row with both set. There is no try, so a
     * query failure reaches the caller.
     */
    public int countPhotoUploads(){
        int recordCount=0;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from UploadData where Photo IS NOT NULL OR Photo1 IS NOT NULL", null);
        recordCount=cursor.getCount();
        cursor.close();
        db.close();
        return  recordCount;

    }
    /**
     * Counts the queued uploads of one user (UploadBy) where both coordinates are set; a row with
     * only one of them does not count.
     */
    public int countGeoUploads(String uploadBy){
        int recordCount=0;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from UploadData where lat IS NOT NULL and lon IS NOT NULL and UploadBy=?", new String[]{uploadBy});
        recordCount=cursor.getCount();
        cursor.close();
        db.close();
        return  recordCount;

    }
    /**
     * Applies the same rule as countPhotoUploads to Photo3 and Photo4, again with no user filter
     * and no catch.
     */
    public int countPhoto34Uploads(){
        int recordCount=0;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from UploadData where Photo3 IS NOT NULL OR Photo4 IS NOT NULL", null);
        recordCount=cursor.getCount();
        cursor.close();
        db.close();
        return  recordCount;
    }
    /**
     * Returns circles whose ZoneID equals zoneCode exactly; the argument is not trimmed, so it
     * must match what saveCircles stored. A null zoneCode cannot be bound as a query argument; the
     * exception is caught and the list comes back empty. The raw ArrayList holds CircleWithZone
     * objects, so callers cast its elements.
     */
    public ArrayList getCirclesByZone(String zoneCode){
        ArrayList<CircleWithZone> dataList = new ArrayList<CircleWithZone>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "Select * from Circle WHERE ZoneID=? ";
            Cursor cursor = db.rawQuery(query, new String[]{zoneCode});
            cursor.getCount();
            while (cursor.moveToNext()) {

                CircleWithZone circle = new CircleWithZone();

                // getColumnIndex returns -1 for a column the query did not return, so getString
                // would throw. The catch then ends the loop, and the list holds only the rows read
                // so far.
                circle.setCircleCode(cursor.getString(cursor.getColumnIndex("CircleCode")));
                circle.setCircleName(cursor.getString(cursor.getColumnIndex("CircleName")));
                circle.setZoneCode(cursor.getString(cursor.getColumnIndex("ZoneID")));

                dataList.add(circle);

            }
            cursor.close();
            db.close();
        } catch (Exception ex)
        {ex.printStackTrace();}
        return dataList;
    }
    /**
     * Only code and name are selected, so the CircleDivision objects come back without the zone
     * and circle codes, even though the filter used them.
     */
    public ArrayList getDivisionsByZoneCircle(String zoneCode, String circleCode){
        ArrayList<CircleDivision> dataList = new ArrayList<CircleDivision>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "SELECT  DivisionCode,DivisionName from Division  Where ZoneCode=? and CircleCode=? ";
            Cursor cursor = db.rawQuery(query, new String[]{zoneCode,circleCode});
            cursor.getCount();
            while (cursor.moveToNext()) {

                CircleDivision div = new CircleDivision();

                div.setDivisionCode(cursor.getString(cursor.getColumnIndex("DivisionCode")));
                div.setDivisionName(cursor.getString(cursor.getColumnIndex("DivisionName")));

                dataList.add(div);

            }
            cursor.close();
            db.close();
        } catch (Exception ex)
        {ex.printStackTrace();}
        return dataList;
    }
    /**
     * The five codes are trimmed before the try, so a null argument throws NullPointerException
     * straight to the caller instead of yielding an empty list. A row matches only when all five
     * equal what saveItemsOfWork stored. That method keys rows by ItemID alone, so an item last
     * saved under a different work code is not found here.
     */
    public ArrayList getItemsOfWork(String zoneCode, String circleCode, String divisionCode, String schemeCode, String workCode){
        ArrayList<ItemOfWork> dataList = new ArrayList<ItemOfWork>();
        String[] param= {zoneCode.trim(), circleCode.trim(), divisionCode.trim(), schemeCode.trim(), workCode.trim()};
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "SELECT  * from ItemofWorkList WHERE ZoneCode=? and CircleCode=? and DivisionCode=? and SchemeCode=? and WorkCode=?";
            Cursor cursor = db.rawQuery(query, param);
            cursor.getCount();
            while (cursor.moveToNext()) {

                ItemOfWork item = new ItemOfWork();
                item.setItemCode(cursor.getString(cursor.getColumnIndex("SchemeCode")));
                item.setItemId(cursor.getString(cursor.getColumnIndex("ItemID")));
                item.setItemofworkName(cursor.getString(cursor.getColumnIndex("ItemofWorkName")));
                item.setQuantity(cursor.getString(cursor.getColumnIndex("ZoneCode")));
                item.setRate(cursor.getString(cursor.getColumnIndex("CircleCode")));
                item.setAmount(cursor.getString(cursor.getColumnIndex("DivisionCode")));
                item.setUnit(cursor.getString(cursor.getColumnIndex("WorkCode")));

                dataList.add(item);

            }
            cursor.close();
            db.close();
        } catch (Exception ex)
        {ex.printStackTrace();}
        return dataList;
    }
    /**
     * saveSchemes empties SchemeList before each save, so this finds rows only when its three
     * trimmed codes equal those of the latest save; any other division returns an empty list. The
     * codes are trimmed outside the try, so a null code throws to the caller.
     */
    public ArrayList getSchemesByDivision(String zoneCode, String circleCode, String divisionCode){
        ArrayList<SchemeInfo> dataList = new ArrayList<SchemeInfo>();
        String[] param= {zoneCode.trim(), circleCode.trim(), divisionCode.trim()};
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "SELECT  * from SchemeList WHERE ZoneCode=? and CircleCode=? and DivisionCode=? ";
            Cursor cursor = db.rawQuery(query, param);
            cursor.getCount();
            while (cursor.moveToNext()) {

                SchemeInfo scheme = new SchemeInfo();
                // Besides scheme code, name and AAYear, each row's zone, circle and division codes
                // are carried in the code, note and label fields.
                scheme.setSchemeId(cursor.getString(cursor.getColumnIndex("SchemeCode")));
                scheme.setSchemeName(cursor.getString(cursor.getColumnIndex("SchemeName")));
                scheme.setCode(cursor.getString(cursor.getColumnIndex("ZoneCode")));
                scheme.setNote(cursor.getString(cursor.getColumnIndex("CircleCode")));
                scheme.setLabel(cursor.getString(cursor.getColumnIndex("DivisionCode")));
                scheme.setAaYear(cursor.getString(cursor.getColumnIndex("AAYear")));

                dataList.add(scheme);

            }
            cursor.close();
            db.close();
        } catch (Exception ex)
        {ex.printStackTrace();}
        return dataList;
    }
    /**
     * Runs the same query as getSchemesByDivision with an optional AAYear filter. An empty aaYear
     * uses the three-code query with param; anything else adds AAYear=? and binds param2. The test
     * checks the untrimmed value, so an aaYear of one space takes the four-code path with a
     * trimmed empty year. It then returns only rows whose AAYear is an empty string. Both arrays
     * are built before the try, so a null argument throws to the caller.
     */
    public ArrayList getSchemesByDivisionYear(String zoneCode, String circleCode, String divisionCode, String aaYear){
        ArrayList<SchemeInfo> dataList = new ArrayList<SchemeInfo>();
        String[] param= {zoneCode.trim(), circleCode.trim(), divisionCode.trim()};
        String[] param2= {zoneCode.trim(), circleCode.trim(), divisionCode.trim(),aaYear.trim()};
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "";
            if(aaYear.equals(""))
                query= "SELECT  * from SchemeList WHERE ZoneCode=? and CircleCode=? and DivisionCode=? ";
            else
                query= "SELECT  * from SchemeList WHERE ZoneCode=? and CircleCode=? and DivisionCode=? and AAYear=? ";

            Cursor cursor = db.rawQuery(query, aaYear.equals("")?param:param2);
            cursor.getCount();
            while (cursor.moveToNext()) {

                SchemeInfo scheme = new SchemeInfo();
                scheme.setSchemeId(cursor.getString(cursor.getColumnIndex("SchemeCode")));
                scheme.setSchemeName(cursor.getString(cursor.getColumnIndex("SchemeName")));
                scheme.setCode(cursor.getString(cursor.getColumnIndex("ZoneCode")));
                scheme.setNote(cursor.getString(cursor.getColumnIndex("CircleCode")));
                scheme.setLabel(cursor.getString(cursor.getColumnIndex("DivisionCode")));
                scheme.setAaYear(cursor.getString(cursor.getColumnIndex("AAYear")));

                dataList.add(scheme);

            }
            cursor.close();
            db.close();
        } catch (Exception ex)
        {ex.printStackTrace();}
        return dataList;
    }
    /**
     * Reads every work form. Any exception is swallowed without a print, so a failure looks the
     * same as an empty table.
     */
    public ArrayList getWorkForms(){
        ArrayList<WorkIdForm> dataList = new ArrayList<WorkIdForm>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "Select * from WorkForm ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.getCount();
            while (cursor.moveToNext()) {
                WorkIdForm workIdForm=new WorkIdForm();
                workIdForm.setWId(cursor.getString(cursor.getColumnIndex("Wid")));
                workIdForm.setWorkForm(cursor.getString(cursor.getColumnIndex("WorkFormName")));
                dataList.add(workIdForm);


            }
            cursor.close();
            db.close();
        } catch (Exception ex)
        {}
        return dataList;
    }
    /**
     * Filters by four trimmed codes. WorkList is emptied by each saveWorkList, so only the last
     * saved set can match. WorkCode goes into workId, and the scheme, zone, circle and division
     * codes go into SpareText15 to SpareText18.
     */
    public ArrayList getWorkList(String zoneCode, String circleCode, String divisionCode, String schemeCode){
        ArrayList<WorkSummary> dataList = new ArrayList<WorkSummary>();
        String[] param= {zoneCode.trim(), circleCode.trim(), divisionCode.trim(), schemeCode.trim()};
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "SELECT  * from WorkList WHERE ZoneCode=? and CircleCode=? and DivisionCode=? and SchemeCode=? ";
            Cursor cursor = db.rawQuery(query, param);
            cursor.getCount();
            while (cursor.moveToNext()) {

                WorkSummary work = new WorkSummary();
                work.setSpareText15(cursor.getString(cursor.getColumnIndex("SchemeCode")));
                work.setWorkName(cursor.getString(cursor.getColumnIndex("WorkName")));
                work.setSpareText16(cursor.getString(cursor.getColumnIndex("ZoneCode")));
                work.setSpareText17(cursor.getString(cursor.getColumnIndex("CircleCode")));
                work.setSpareText18(cursor.getString(cursor.getColumnIndex("DivisionCode")));
                work.setWorkId(cursor.getString(cursor.getColumnIndex("WorkCode")));

                dataList.add(work);

            }
            cursor.close();
            db.close();
        } catch (Exception ex)
        {ex.printStackTrace();}
        return dataList;
    }
    /**
     * Filters by seven ids, bound as given without trimming. saveWorkPlans deletes the table and
     * stamps one id set on every row it writes, so rows come back only when all seven ids equal
     * those of the latest save. Changing any one, for example yearId, gives an empty list. A null
     * id fails binding, and the silent catch returns an empty list.
     */
    public ArrayList getWorkPlans(String zoneId,String circleId,String divisionId,String schemeHeadId,String yearId,String schemeIdAdm,String workFormId){
        ArrayList<WorkCodeInfo> dataList = new ArrayList<WorkCodeInfo>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "Select * from WorkNamePlanNonPlan Where zoneId=? AND circleId=? AND divisionId=? AND schemeHeadID=? AND yearID=? AND schemeIdADM=? AND WorkFormID=? ";
            Cursor cursor = db.rawQuery(query, new String[]{zoneId,circleId,divisionId,schemeHeadId,yearId,schemeIdAdm,workFormId});
            cursor.getCount();
            while (cursor.moveToNext()) {
                WorkCodeInfo workCodeInfo=new WorkCodeInfo();
                workCodeInfo.setWorkCode(cursor.getString(cursor.getColumnIndex("WorkCode")));
                workCodeInfo.setWorkName(cursor.getString(cursor.getColumnIndex("WorkName")));

                dataList.add(workCodeInfo);


            }
            cursor.close();
            db.close();
        } catch (Exception ex)
        {}
        return dataList;
    }

    /**
     * Reads the whole WorkStatusList, as written by saveWorkStatuses, with no filter.
     */
    public ArrayList getWorkStatuses(){
        ArrayList<Work> dataList = new ArrayList<Work>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "SELECT  * from WorkStatusList  ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.getCount();
            while (cursor.moveToNext()) {

                Work work = new Work();
                work.setWorkId(cursor.getString(cursor.getColumnIndex("WorkId")));
                work.setWorkName(cursor.getString(cursor.getColumnIndex("WorkName")));
                work.setWorkNameHindi(cursor.getString(cursor.getColumnIndex("WorkNameHindi")));

                dataList.add(work);

            }
            cursor.close();
            db.close();
        } catch (Exception ex)
        {ex.printStackTrace();}
        return dataList;
    }
    /**
     * Reads the Years table whole into FinYear objects. Any exception silently yields an empty or
     * partial list.
     */
    public  ArrayList getYears(){
        ArrayList<FinYear> dataList = new ArrayList<FinYear>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "Select * from Years ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.getCount();
            while (cursor.moveToNext()) {
                FinYear year=new FinYear();
                year.setId(cursor.getString(cursor.getColumnIndex("Id")));
                year.setFinYrs(cursor.getString(cursor.getColumnIndex("FinYears")));
                year.setCurYr(cursor.getString(cursor.getColumnIndex("CurYears")));
                dataList.add(year);

            }
            cursor.close();
            db.close();
        } catch (Exception ex)
        {}
        return dataList;
    }
    /**
     * Column names here must match the literal names used by the query and save methods, so a
     * rename has to be made in both places. Each table is created only if it does not exist yet,
     * because onUpgrade runs this over the tables that dropTables keeps.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // UserLogin has no key. Like the other tables created here, it is only created when
        // absent, so an existing copy keeps its columns even if this definition changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS [UserLogin] ([Userid] TEXT,[UserName] TEXT,[Password] TEXT,[ZoneID] TEXT, [ZoneName] TEXT,[CircleID] TEXT,[CircleName] TEXT,[DivisionID] TEXT,[DivisionName] TEXT,[Role] TEXT,[SubDivId] TEXT,[SubDivName] TEXT,[MobileNo] TEXT,[AltContactNo] TEXT,[Desig] TEXT,[SectionId] TEXT,[SecJInfo] TEXT,[SectionNm] TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS [UserDetail] ([UserID] TEXT,[UserName] TEXT  NOT NULL,[UserPassword] Text  NOT NULL,[LastVisitedDate] Text  NULL,[Photo] Text  NULL,[Designation] Text  NULL,[IMEI] Text NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS [RoadType] ([RoadTypeID] TEXT,[RoadTypeName] TEXT )");
        // Circle, Division, ItemofWorkList, SchemeList and WorkList declare no key or unique
        // constraint. Their save methods avoid duplicate rows only by updating by code before
        // inserting.
        db.execSQL("CREATE TABLE IF NOT EXISTS [Circle] ([CircleCode] TEXT,[CircleName] TEXT, [ZoneID] TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS [Division] ([ZoneCode] TEXT,[CircleCode] TEXT, [DivisionCode] TEXT,[DivisionName] TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS [SCHEME] ([DeptCode] TEXT,[SchemeId] TEXT ,[SchemeName] TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS [ItemofWorkList] ([ZoneCode] TEXT,[CircleCode] TEXT ,[DivisionCode] TEXT,[SchemeCode] TEXT,[WorkCode] TEXT,[ItemID] TEXT,[ItemofWorkName] TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS [SchemeList] ([ZoneCode] TEXT,[CircleCode] TEXT ,[DivisionCode] TEXT,[SchemeCode] TEXT,[SchemeName] TEXT,[AAYear] TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS [PhotoType] ([PhotoTypeID] TEXT,[PhotoTypeName] TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkStatusList` (\n" +
                "\t`WorkId`\tTEXT,\n" +
                "\t`WorkName`\tTEXT,\n" +
                "\t`WorkNameHindi`\tTEXT\n" +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS \"WorkList\" (\n" +
                "\t`ZoneCode`\tTEXT,\n" +
                "\t`CircleCode`\tTEXT,\n" +
                "\t`DivisionCode`\tTEXT,\n" +
                "\t`SchemeCode`\tTEXT,\n" +
                "\t`WorkCode`\tTEXT,\n" +
                "\t`WorkName`\tTEXT\n" +
                ")");
        // UploadData is the upload queue. id is an INTEGER PRIMARY KEY, so SQLite assigns it on
        // insert; saveUploadData relies on this by never putting an id. The count methods test the
        // BLOB photo columns and the TEXT lat and lon columns for NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"UploadData\" (\n" +
                "\t`id`\tINTEGER,\n" +
                "\t`SchemeCode`\tTEXT,\n" +
                "\t`WorkCode`\tTEXT,\n" +
                "\t`ItemID`\tTEXT,\n" +
                "\t`WorkStatusCode`\tTEXT,\n" +
                "\t`Remarks`\tTEXT,\n" +
                "\t`UploadBy`\tTEXT,\n" +
                "\t`Photo`\tBLOB,\n" +
                "\t`Photo1`\tBLOB,\n" +
                "\t`Photo3`\tBLOB,\n" +
                "\t`Photo4`\tBLOB,\n" +
                "\t`lat`\tTEXT,\n" +
                "\t`lon`\tTEXT,\n" +
                "\t`SchemeName`\tTEXT,\n" +
                "\t`WorkName`\tTEXT,\n" +
                "\t`ItemName`\tTEXT,\n" +
                "\t`WorkStatusName`\tTEXT,\n" +
                "\t`ZoneCode`\tTEXT,\n" +
                "\t`CircleCode`\tTEXT,\n" +
                "\t`DivCode`\tTEXT,\n" +
                "\t`InspBy`\tTEXT,\n" +
                "\t`InspNote`\tTEXT,\n" +
                "\t`InspRemarksADM`\tTEXT,\n" +
                "\t`SchemeIDADM`\tTEXT,\n" +
                "\t`InspectionDateTime`\tTEXT,\n" +
                "\t`InspectionOfficerName`\tTEXT,\n" +
                "\t`InspectionOfficerRole`\tTEXT,\n" +
                "\t`mukhya_abiyanta`\tTEXT,\n" +
                "\t`adhikchak_abiyanta`\tTEXT,\n" +
                "\t`karyaPalak_abiyanta`\tTEXT,\n" +
                "\t`sahayak_abiyanta`\tTEXT,\n" +
                "\t`kaniye_abiyanta`\tTEXT,\n" +
                "\t`sambedak`\tTEXT,\n" +
                "\t`sambedak_pratinidhi`\tTEXT,\n" +
                "\t`officers_remarks`\tTEXT,\n" +
                "\t`RadioGroupMachineStatus`\tTEXT,\n" +
                "\t`RadioGroupMenpowerStatus`\tTEXT,\n" +
                "\t`RadioGroupEnggStatus`\tTEXT,\n" +
                "\t`engg_ref_no`\tTEXT,\n" +
                "\t`engg_date`\tTEXT,\n" +
                "\t`engg_sabedak_ref_no`\tTEXT,\n" +
                "\t`engg_sabedak_date`\tTEXT,\n" +
                "\t`RadioGroupMechStatus`\tTEXT,\n" +
                "\t`mech_ref_no`\tTEXT,\n" +
                "\t`mech_date`\tTEXT,\n" +
                "\t`mech_sabedak_ref_no`\tTEXT,\n" +
                "\t`mech_sabedak_date`\tTEXT,\n" +
                "\t`quality_control_by_karpalak_abiyanta`\tTEXT,\n" +
                "\t`quality_speclize_application_status`\tTEXT,\n" +
                "\t`qc_lab_place_status`\tTEXT,\n" +
                "\t`WorkStatus`\tTEXT,\n" +
                "\t`statusBhuAdhigarhan`\tTEXT,\n" +
                "\t`remarksBhuAdhigarhan`\tTEXT,\n" +
                "\t`statusjanabrodh`\tTEXT,\n" +
                "\t`remarksjanabrodh`\tTEXT,\n" +
                "\t`statusatikarman`\tTEXT,\n" +
                "\t`remarksatikarman`\tTEXT,\n" +
                "\t`statusjaljamab`\tTEXT,\n" +
                "\t`remarksjaljamab`\tTEXT,\n" +
                "\t`statuspoleshifting`\tTEXT,\n" +
                "\t`remarkspoleshifting`\tTEXT,\n" +
                "\t`statuspaatan`\tTEXT,\n" +
                "\t`remarkspaatan`\tTEXT,\n" +
                "\t`statusothersfactor`\tTEXT,\n" +
                "\t`remarksothersfactor`\tTEXT,\n" +
                "\t`statusothersdeptNOC`\tTEXT,\n" +
                "\t`remarksothersdeptNOC`\tTEXT,\n" +
                "\t`remarksothers`\tTEXT,\n" +
                "\t`schemeHeadID`\tTEXT,\n" +
                "\t`yearID`\tTEXT,\n" +
                "\t`WorkFormID`\tTEXT,\n" +
                "\t`RadioGroupMeterialStatus`\tTEXT,\n" +
                "\t`OthersSchemeHead_remarks`\tTEXT,\n" +
                "\t`Inspection_Places_Others`\tTEXT,\n" +
                "\tPRIMARY KEY(id)\n" +
                ")");
        // Zone, Years, WorkForm and WorkNamePlanNonPlan each have a text primary key, so a second
        // plain insert of the same key fails. Their save methods try an update first to avoid
        // that.
        db.execSQL("CREATE TABLE IF NOT EXISTS [Zone] ([ZoneCode] TEXT PRIMARY KEY,[ZoneName] TEXT  NOT NULL,[ZoneNameHindi] TEXT  NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS [BMType] ([BMTypeID] TEXT,[BMTypeName] TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS [CDType] ([CDTypeID] TEXT,[CDTypeName] TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS [CDTypeOthersDetails] ([SerialNo] INTEGER PRIMARY KEY AUTOINCREMENT,[WorkID] TEXT, [CDTypeID] TEXT,[id] Text  NULL,[CDTypeName] TEXT,OthersTypeHeading TEXT,[Value] TEXT  )");
        db.execSQL("CREATE TABLE IF NOT EXISTS [TempCDTypeOthersDetails] ([SerialNo] INTEGER PRIMARY KEY AUTOINCREMENT,[id] Text  NULL, [CDTypeID] TEXT,[CDTypeName] TEXT, OthersTypeHeading TEXT, [Value] TEXT  )");
        db.execSQL("CREATE TABLE IF NOT EXISTS [CDDetailType] ([CDSerialNo] INTEGER PRIMARY KEY AUTOINCREMENT,[WorkID] TEXT,[CDTypeID] TEXT,[id] Text  NULL,[CDTypeName] TEXT,[itemName] TEXT ,[BridgeSize] TEXT ,[BridgeLength] TEXT ,[BridgeSpanLength] TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS [TempCDDetailType] ([CDSerialNo] INTEGER PRIMARY KEY AUTOINCREMENT,[CDTypeID] TEXT,[id] Text  NULL,[CDTypeName] TEXT,[itemName] TEXT ,[BridgeSize] TEXT ,[BridgeLength] TEXT ,[BridgeSpanLength] TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS [PendingUpload] ([id] INTEGER PRIMARY KEY AUTOINCREMENT,[WorkID] Text  NOT NULL,[EW] Text NULL,[GSB] Text NULL,[WBM] Text NULL,[BUSG] Text NULL,[BM] Text NULL,[DBM] Text NULL,[PrimerCoat] Text NULL,[TeakCoat] Text NULL,[SDBC] Text NULL,[PCC] Text NULL,[CDWork] Text NULL,[DLC] Text NULL,[PQC] Text NULL,[Drain] Text NULL,Latitude TEXT NULL,Longitude TEXT NULL,Photo1 BLOB,Photo2 BLOB,Remarks TEXT,PhotoTypeID TEXT,BMTypeID TEXT,CDWorkID TEXT,CDBridgeSize TEXT,CDBridgeLength TEXT,WorkName TEXT,RoadName TEXT,UploadBy Text )");
        db.execSQL("CREATE TABLE IF NOT EXISTS [WorkDetail] ([WorkID] TEXT  NOT NULL PRIMARY KEY,[WorkName] TEXT  NOT NULL,[RoadTypeId] TEXT  NULL,[RoadTypeName] TEXT  NULL,[HeadId] TEXT  NULL,[HeadName] TEXT  NULL,[RoadID] TEXT  NULL,[RoadName] TEXT  NULL,[Division] TEXT  NULL,[DivisionID] TEXT  NULL,[Circle] Text  NULL,[CircleID] Text  NULL,[SanctionRoadLength] Text  NULL,[AAamount] Text  NULL,[AArefno] Text  NULL,[AADate] Text  NULL,[DistrictCode] Text  NULL,[DistrictName] Text  NULL,[ContractorName] Text Null,[ContractorAddress] Text Null,[ContractorPhone] Text Null,[Status] TEXT  NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS [PhotoDetail] ([PhotoSerialNo] INTEGER PRIMARY KEY AUTOINCREMENT, [id] INTEGER  NOT NULL,[WorkID] Text  NOT NULL,Photo1 BLOB,Photo2 BLOB,PhotoTypeID TEXT,Latitude TEXT NULL,Longitude TEXT NULL,EntryDate TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS [Years] ([Id] TEXT PRIMARY KEY,[FinYears] TEXT  NOT NULL,[CurYears] TEXT  NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS [WorkForm] ([Wid] TEXT PRIMARY KEY,[WorkFormName] TEXT  NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS [WorkNamePlanNonPlan] ([WorkCode] TEXT PRIMARY KEY,[WorkName] TEXT  NOT NULL,[zoneId] TEXT ,[circleId] TEXT,[divisionId] TEXT,[schemeHeadID] TEXT,[yearID] TEXT,[schemeIdADM] TEXT,[WorkFormID] TEXT)");


    }

    /**
     * Runs only when the constructor's version is higher than the stored one. The six tables in
     * dropTables are dropped and then every table in onCreate that does not exist is created, so
     * data in the dropped tables is lost and the other tables keep theirs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The framework calls onUpgrade only when the new version is higher, so this guard returns
        // only on a direct call with a non-increasing pair.
        if (oldVersion >= newVersion)
        {
            return;
        }
        dropTables(db);
        // onCreate must follow dropTables; otherwise the six dropped tables stay absent and later
        // queries on them fail with no such table.
        onCreate(db);
        // Version 1 only adds a log line; every upgrade path runs the same drop and create.
        if (oldVersion == 1) {
            Log.d("New Version", "Datas can be upgraded");
        }
        Log.d("Sample Data", "onUpgrade\t: " + newVersion);
    }

    /**
     * ZoneCode is the primary key, so each zone appears once in the result. Exceptions are
     * swallowed without a print.
     */
    public ArrayList getZones(){
        ArrayList<Zone> dataList = new ArrayList<Zone>();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "Select * from Zone ";
            Cursor cursor = db.rawQuery(query, null);
            cursor.getCount();
            while (cursor.moveToNext()) {

                Zone zone = new Zone();

                zone.setZoneCode(cursor.getString(cursor.getColumnIndex("ZoneCode")));
                zone.setZoneName(cursor.getString(cursor.getColumnIndex("ZoneName")));
                zone.setZoneNameHindi(cursor.getString(cursor.getColumnIndex("ZoneNameHindi")));
                dataList.add(zone);

            }
            cursor.close();
            db.close();
        } catch (Exception ex)
        {}
        return dataList;
    }
    /**
     * Saves one inspection into UploadData. An id of "" or "NA" inserts a new row; any other id
     * updates the row with that id. Photos and lat/lon are not among the values, so an update
     * leaves those columns as they were and an insert leaves them NULL. Returns the new row id for
     * an insert, the changed-row count for an update (0 when no row has that id), or -1 when
     * anything throws, such as a null id.
     */
    public long saveUploadData(InspectionRecord insp, Context context){
        long res=-1;
        try
        {
            SQLiteDatabase db=this.getWritableDatabase();
            ContentValues values=new ContentValues();
            values.put("SchemeCode",insp.getSchemeCode());
            values.put("SchemeName",insp.getSchemeName());
            values.put("WorkCode",insp.getWorkCode());
            values.put("WorkName",insp.getWorkName());
            values.put("ItemID",insp.getItemId());
            values.put("ItemName",insp.getItemName());
            values.put("WorkStatusCode",insp.getWorkStatusCode());
            values.put("WorkStatusName",insp.getWorkStatusName());
            // SchemeIDADM gets the same scheme code as SchemeCode, so both columns hold one value.
            values.put("SchemeIDADM",insp.getSchemeCode());
            // The session is used only for its role; a null role makes equals throw, and the save
            // returns -1.
            UserSession user = SessionManager.getSession(context);
            // admin roles store their own remarks instead of the regular ones
            values.put("Remarks",user.getRole().equals("ADM") || user.getRole().equals("ZONADM")
                    || user.getRole().equals("CIRADM") || user.getRole().equals("DEPADM") || user.getRole().equals("FLYADM")?insp.getAdminRemarks():insp.getRemarks());
            values.put("ZoneCode",insp.getZoneCode());
            values.put("CircleCode",insp.getCircleCode());
            values.put("DivCode",insp.getDivCode());
            values.put("InspBy",insp.getInspBy());
            values.put("InspNote",insp.getInspNote());
            values.put("UploadBy",insp.getUploadBy());
           values.put("InspectionDateTime",insp.getInspectionDateTime());
            values.put("InspectionOfficerName",insp.getInspectionOfficerName());
            values.put("InspectionOfficerRole",insp.getInspectionOfficerRole());
            values.put("mukhya_abiyanta",insp.getMukhyaAbiyanta());
            values.put("adhikchak_abiyanta",insp.getAdhikchakAbiyanta());
            values.put("karyaPalak_abiyanta",insp.getKaryaPalakAbiyanta());
            values.put("sahayak_abiyanta",insp.getSahayakAbiyanta());
            values.put("kaniye_abiyanta",insp.getKaniyeAbiyanta());
            values.put("sambedak",insp.getSambedak());
            values.put("sambedak_pratinidhi",insp.getSambedakPratinidhi());
            values.put("officers_remarks",insp.getOfficersRemarks());
            values.put("RadioGroupMachineStatus",insp.getMachineStatus());
            values.put("RadioGroupMenpowerStatus",insp.getMenpowerStatus());
            values.put("RadioGroupEnggStatus",insp.getEnggStatus());
            values.put("RadioGroupMeterialStatus",insp.getMaterialStatus());

            values.put("engg_ref_no",insp.getEnggRefNo());
            values.put("engg_date",insp.getEnggDate());
            values.put("engg_sabedak_ref_no",insp.getEnggSabedakRefNo());
            values.put("engg_sabedak_date",insp.getEnggSabedakDate());

            values.put("mech_ref_no",insp.getMechRefNo());
            values.put("mech_date",insp.getMechDate());
            values.put("mech_sabedak_ref_no",insp.getMechSabedakRefNo());
            values.put("mech_sabedak_date",insp.getMechSabedakDate());
            values.put("RadioGroupMechStatus",insp.getMechStatus());

            values.put("quality_control_by_karpalak_abiyanta",insp.getQualityControlByKarpalakAbiyanta());
            values.put("quality_speclize_application_status",insp.getQualitySpecializeApplicationStatus());
            values.put("qc_lab_place_status",insp.getQcLabPlaceStatus());

            values.put("WorkStatus",insp.getWorkStatus());
            values.put("statusBhuAdhigarhan",insp.getStatusBhuAdhigarhan());
            values.put("remarksBhuAdhigarhan",insp.getRemarksBhuAdhigarhan());
            values.put("statusjanabrodh",insp.getStatusJanabrodh());
            values.put("remarksjanabrodh",insp.getRemarksJanabrodh());
            values.put("statusatikarman",insp.getStatusAtikarman());
            values.put("remarksatikarman",insp.getRemarksAtikarman());
            values.put("statusjaljamab",insp.getStatusJaljamab());
            values.put("remarksjaljamab",insp.getRemarksJaljamab());
            values.put("statuspoleshifting",insp.getStatusPoleShifting());
            values.put("remarkspoleshifting",insp.getRemarksPoleShifting());
            values.put("statuspaatan",insp.getStatusPaatan());
            values.put("remarkspaatan",insp.getRemarksPaatan());
            values.put("statusothersfactor",insp.getStatusOthersFactor());
            values.put("remarksothers",insp.getRemarksOthers());
            values.put("statusothersdeptNOC",insp.getStatusOthersDeptNoc());
            values.put("remarksothersdeptNOC",insp.getRemarksOthersDeptNoc());
            values.put("remarksothersfactor",insp.getRemarksOthersFactor());

            values.put("schemeHeadID",insp.getSchemeHeadId());
            values.put("yearID",insp.getYearId());
            values.put("WorkFormID",insp.getWorkFormId());
            values.put("OthersSchemeHead_remarks",insp.getOthersSchemeHeadRemarks());
            values.put("Inspection_Places_Others",insp.getInspectionPlacesOthers());




            // The id is bound as a string. SQLite applies the id column's INTEGER affinity to it,
            // so "5" matches the row whose id is 5.
            res=insp.getId().equals("")||insp.getId().equals("NA")?db.insert("UploadData",null,values):db.update("UploadData",values,"id=?",new String[]{insp.getId()});
            db.close();
        }catch (Exception ex){
            ex.printStackTrace();

        }
        return res;
    }
    /**
     * Deletes the queued upload whose id equals the given string. An unknown id deletes nothing,
     * and any exception is ignored.
     */
    public long deleteUploadData(String id){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete("UploadData", "id=?", new String[]{id});

            db.close();
        }catch (Exception ex)
        {
        }
        return -1;
    }
    /**
     * Upserts circles keyed by CircleCode alone. A code sent again with another ZoneID overwrites
     * the stored zone instead of adding a second row. Nothing is deleted, so circles missing from
     * a later list stay. Any exception ends the loop silently, keeping rows already written.
     */
    public void saveCircles(ArrayList<CircleWithZone> circleList){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (CircleWithZone circle : circleList) {
                ContentValues values = new ContentValues();
                values.put("CircleCode", circle.getCircleCode());
                values.put("CircleName", circle.getCircleName());
                values.put("ZoneID", circle.getZoneCode());
                long res = db.update("Circle", values, "CircleCode=?", new String[]{circle.getCircleCode()});
                if (res <= 0) {
                    res = db.insert("Circle", null, values);
                }
            }
            db.close();
        }catch (Exception ex){
        }
    }
    /**
     * Upserts divisions keyed by DivisionCode alone, so a code repeated under another circle moves
     * the stored row to that circle. A null DivisionCode cannot be bound in the where clause; the
     * exception ends the loop.
     */
    public void saveDivisions(ArrayList<CircleDivision> divisionList){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (CircleDivision div : divisionList) {
                ContentValues values = new ContentValues();
                values.put("CircleCode", div.getCircleCode());
                values.put("ZoneCode", div.getZoneCode());
                values.put("DivisionCode", div.getDivisionCode());
                values.put("DivisionName", div.getDivisionName());

                long res = db.update("Division", values, "DivisionCode=?", new String[]{div.getDivisionCode()});
                if (res <= 0) {
                    res = db.insert("Division", null, values);
                }
            }
            db.close();
        }catch (Exception ex){

        }
    }
    /**
     * Wid is the WorkForm primary key, so updating first is what lets a second save of the same
     * list succeed instead of failing on insert.
     */
    public void saveWorkForms(ArrayList<WorkIdForm> workFormIdList){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (WorkIdForm workForm : workFormIdList) {
                ContentValues values = new ContentValues();
                values.put("Wid", workForm.getWId());
                values.put("WorkFormName", workForm.getWorkForm());


                long res = db.update("WorkForm", values, "Wid=?", new String[]{workForm.getWId()});
                if (res <= 0) {
                    res = db.insert("WorkForm", null, values);
                }
            }
            db.close();
        }catch (Exception ex){
        }
    }
    /**
     * Replaces the whole WorkNamePlanNonPlan table with one list, stamping every row with the
     * seven ids that getWorkPlans filters on. After the delete, the update matches only a WorkCode
     * repeated within the list, and the later entry replaces the earlier one. For example, codes
     * A, B, A give two rows, with A holding the second name. The delete is inside the try, so a
     * failure in getWritableDatabase leaves the old rows.
     */
    public void saveWorkPlans(ArrayList<WorkCodeInfo> workPlanList,String zoneId,String circleId,String divisionId,String schemeHeadId,String yearId,String schemeIdAdm,String workFormId){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("Delete from WorkNamePlanNonPlan");
            for (WorkCodeInfo workCodeInfo : workPlanList) {
                ContentValues values = new ContentValues();
                values.put("WorkCode", workCodeInfo.getWorkCode());
                values.put("WorkName", workCodeInfo.getWorkName());
                values.put("zoneId", zoneId);
                values.put("circleId", circleId);
                values.put("divisionId", divisionId);
                values.put("schemeHeadID", schemeHeadId);
                values.put("yearID", yearId);
                values.put("schemeIdADM", schemeIdAdm);
                values.put("WorkFormID", workFormId);


                long res = db.update("WorkNamePlanNonPlan", values, "WorkCode=?", new String[]{workCodeInfo.getWorkCode()});
                if (res <= 0) {
                    res = db.insert("WorkNamePlanNonPlan", null, values);
                }
            }
            db.close();
        }catch (Exception ex){
        }
    }
    /**
     * Upserts years by Id; years missing from the new list are kept.
     */
    public void saveYears(ArrayList<FinYear> finYearList){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (FinYear finYear : finYearList) {
                ContentValues values = new ContentValues();
                values.put("Id", finYear.getId());
                values.put("FinYears", finYear.getFinYrs());
                values.put("CurYears", finYear.getCurYr());

                long res = db.update("Years", values, "Id=?", new String[]{finYear.getId()});
                if (res <= 0) {
                    res = db.insert("Years", null, values);
                }
            }
            db.close();
        }catch (Exception ex){
        }
    }
    /**
     * Upserts zones by ZoneCode. ZoneName and ZoneNameHindi are NOT NULL columns, so an entry with
     * a null name is not stored.
     */
    public void saveZones(ArrayList<Zone> zoneList){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            for (Zone zone : zoneList) {
                ContentValues values = new ContentValues();
                values.put("ZoneCode", zone.getZoneCode());
                values.put("ZoneName", zone.getZoneName());
                values.put("ZoneNameHindi", zone.getZoneNameHindi());

                long res = db.update("Zone", values, "ZoneCode=?", new String[]{zone.getZoneCode()});
                if (res <= 0) {
                    res = db.insert("Zone", null, values);
                }
            }
            db.close();
        }catch (Exception ex){
        }
    }
    /**
     * Upserts items of one work. The five codes come from the arguments and are stored untrimmed,
     * while ItemID and name are trimmed per item. getItemsOfWork trims its arguments, so codes
     * passed here with surrounding spaces are not found later. Rows match on ItemID alone, so an
     * ItemID stored under another work is moved to this one. An empty list writes nothing and
     * returns -1; otherwise the last item's result is returned.
     */
    public long saveItemsOfWork(ArrayList<ItemOfWork> itemList, String zoneCode, String circleCode, String divCode, String schemeHeadCode,String workCode){
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values = new ContentValues();
        long res=-1;
        if(itemList.size()>0){
            try {
            for(int u=0; u<itemList.size(); u++)
            { values.put("ZoneCode", zoneCode);
            values.put("CircleCode", circleCode);
            values.put("DivisionCode", divCode);
            values.put("SchemeCode", schemeHeadCode);
            values.put("WorkCode", workCode);
            values.put("ItemID", itemList.get(u).getItemId().trim());
            values.put("ItemofWorkName", itemList.get(u).getItemofworkName().trim());
            res = db.update("ItemofWorkList", values, "ItemID=?", new String[]{itemList.get(u).getItemId().trim()});
            if(res<=0)
                res=db.insert("ItemofWorkList",null,values);
            }
            db.close();

            } catch (Exception ex)
            {ex.printStackTrace();
            }

        }
        return res;
    }
    public long saveSchemes(ArrayList<SchemeInfo> schemeList, String zoneCode, String circleCode, String divCode){
        SQLiteDatabase db=this.getWritableDatabase();
        // The delete runs outside the try and before the size check, so an empty list still clears
        // SchemeList and returns -1, and a failure here throws to the caller.
        db.execSQL("Delete from SchemeList");
        ContentValues values = new ContentValues();
        long res=-1;
        if(schemeList.size()>0){
            try {
            for(int u=0; u<schemeList.size(); u++)
            { values.put("ZoneCode", zoneCode);
            values.put("CircleCode", circleCode);
            values.put("DivisionCode", divCode);
            values.put("SchemeCode", schemeList.get(u).getSchemeId().trim());
            values.put("SchemeName", schemeList.get(u).getSchemeName().trim());
            values.put("AAYear", schemeList.get(u).getAaYear().trim());
            // The table was just emptied, so this update hits only a SchemeCode repeated earlier
            // in the same list. That code keeps one row, with the later name and AAYear. A null
            // AAYear throws in trim, is printed, and leaves only the schemes written before it.
            res = db.update("SchemeList", values, "SchemeCode=?", new String[]{schemeList.get(u).getSchemeId().trim()});
            if(res<=0)
                res=db.insert("SchemeList",null,values);
            }
            db.close();

            } catch (Exception ex)
            {ex.printStackTrace();
            }

        }
        return res;
    }
    /**
     * Writes one row per work, sharing the zone, circle, division and scheme codes passed in, with
     * WorkCode and WorkName trimmed from each entry. Returns -1 for an empty list; otherwise the
     * last item's update count or insert row id.
     */
    public long saveWorkList(ArrayList<WorkSummary> workList, String zoneCode, String circleCode, String divCode, String schemeHeadCode){
        SQLiteDatabase db=this.getWritableDatabase();
        // Runs before the size check and outside the try, so even an empty list clears WorkList,
        // and a failure here reaches the caller.
        db.execSQL("Delete from WorkList");
        ContentValues values = new ContentValues();
        long res=-1;
        if(workList.size()>0){
            try {
            for(int u=0; u<workList.size(); u++)
            { values.put("ZoneCode", zoneCode);
            values.put("CircleCode", circleCode);
            values.put("DivisionCode", divCode);
            values.put("SchemeCode", schemeHeadCode);
            values.put("WorkCode", workList.get(u).getWorkId().trim());
            values.put("WorkName", workList.get(u).getWorkName().trim());
            res = db.update("WorkList", values, "WorkCode=?", new String[]{workList.get(u).getSpareText15().trim()});
            if(res<=0)
                res=db.insert("WorkList",null,values);
            }
            db.close();

            } catch (Exception ex)
            {ex.printStackTrace();
            }

        }
        return res;
    }
}
