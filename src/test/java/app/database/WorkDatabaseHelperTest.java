/*
 * Checks WorkDatabaseHelper on a real SQLite database run by Robolectric: saveUploadData writes a
 * form's fields to UploadData and updates the same row when given its id, the master lists come
 * back filtered by their codes, and a database left at version 17 opens at version 18 with its
 * rows kept. Each test instance builds its own helper, and rows are read back with raw SQL.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.CircleDivision;
import app.model.CircleWithZone;
import app.model.InspectionRecord;
import app.model.UserSession;
import app.model.Zone;
import org.ksoap2.serialization.SoapObject;
import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class WorkDatabaseHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final WorkDatabaseHelper helper = new WorkDatabaseHelper(context);

    /**
     * Takes alternating names and values, so row("ZoneCode", "Z1") adds ZoneCode=Z1; an odd count
     * makes the last value index run past the array and throw.
     */
    private static SoapObject row(String... keysAndValues) {
        SoapObject row = new SoapObject("http://ws.example/", "Row");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /**
     * The column name is pasted into the SQL, so it must be a real column; a missing row leaves
     * the cursor before the first row and getString throws.
     */
    private String column(long id, String name) {
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT " + name + " FROM UploadData WHERE id=?", new String[]{String.valueOf(id)})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void inspectionFormLandsInItsColumnsAndResaveUpdatesTheRow() {
        UserSession user = new UserSession();
        user.setUserId("je1");
        user.setRole("DIVJE");
        // The saved session carries the same user id as the record below, and UploadBy must come
        // out as je1.
        SessionManager.saveSession(context, user);

        InspectionRecord record = new InspectionRecord();
        // "NA" makes saveUploadData insert a new row and return its id; the numeric id set below
        // makes it update that row instead.
        record.setEditRecordId("NA");
        record.setCheckOne("1");
        record.setGroupOne("2");
        record.setGroupFour("0");
        record.setSpinnerFive("3");
        record.setQuantity("land not handed over");
        record.setNote("site visited");
        record.setUserId("je1");
        long id = helper.saveUploadData(record, context);

        // Each field lands in a column named unlike its setter: CheckOne in mukhya_abiyanta,
        // GroupOne and GroupFour in the two RadioGroup status columns, SpinnerFive and Quantity in
        // the BhuAdhigarhan pair, Note in officers_remarks.
        assertEquals("1", column(id, "mukhya_abiyanta"));
        assertEquals("2", column(id, "RadioGroupEnggStatus"));
        assertEquals("0", column(id, "RadioGroupMechStatus"));
        assertEquals("3", column(id, "statusBhuAdhigarhan"));
        assertEquals("land not handed over", column(id, "remarksBhuAdhigarhan"));
        assertEquals("site visited", column(id, "officers_remarks"));
        assertEquals("je1", column(id, "UploadBy"));

        record.setEditRecordId(String.valueOf(id));
        record.setCheckOne("0");
        // An update returns the number of rows changed, 1, not the row id, and the count below
        // proves no second row was added.
        assertEquals(1, helper.saveUploadData(record, context));
        assertEquals("0", column(id, "mukhya_abiyanta"));
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT id FROM UploadData", null)) {
            assertEquals(1, cursor.getCount());
        }
    }

    @Test
    public void masterListsReturnWhatWasSavedFilteredByTheirCodes() {
        helper.saveZones(new ArrayList<>(Arrays.asList(
                new Zone(row("ZoneCode", "Z1", "ZoneName", "North", "ZoneNameHindi", "उत्तर")),
                new Zone(row("ZoneCode", "Z2", "ZoneName", "South", "ZoneNameHindi", "दक्षिण")))));
        helper.saveCircles(new ArrayList<>(Arrays.asList(
                new CircleWithZone(row("CircleCode", "C1", "CircleName", "Patna", "ZoneCode", "Z1", "CircleNameHindi", "")),
                new CircleWithZone(row("CircleCode", "C2", "CircleName", "Gaya", "ZoneCode", "Z2", "CircleNameHindi", "")))));
        // The second division sits under circle C9, so the Z1 and C1 filter below must drop it
        // although its zone matches.
        helper.saveDivisions(new ArrayList<>(Arrays.asList(
                new CircleDivision(row("ZoneCode", "Z1", "CircleCode", "C1", "DivisionCode", "D1", "DivisionName", "Danapur", "DivisionNameHindi", "")),
                new CircleDivision(row("ZoneCode", "Z1", "CircleCode", "C9", "DivisionCode", "D2", "DivisionName", "Other", "DivisionNameHindi", "")))));

        ArrayList<Zone> zones = helper.getZones();
        assertEquals(2, zones.size());
        // The test expects zones in the order they were saved, so index 1 is the second.
        assertEquals("South", zones.get(1).getZoneName());
        ArrayList<CircleWithZone> circles = helper.getCirclesByZone("Z2");
        assertEquals(1, circles.size());
        assertEquals("Gaya", circles.get(0).getCircleName());
        ArrayList<CircleDivision> divisions = helper.getDivisionsByZoneCircle("Z1", "C1");
        assertEquals(1, divisions.size());
        assertEquals("D1", divisions.get(0).getDivisionCode());
    }

    @Test
    public void aDatabaseOfTheVersionBeforeOpensAndKeepsItsPendingUploads() {
        // Opens the helper's file, WRD, directly and gives it the current schema through onCreate
        // before marking it version 17.
        SQLiteDatabase old = context.openOrCreateDatabase("WRD", Context.MODE_PRIVATE, null);
        helper.onCreate(old);
        old.execSQL("INSERT INTO UploadData (UploadBy) VALUES ('je1')");
        // A stored version below the helper's makes the next getWritableDatabase run the upgrade;
        // closing first lets the helper open the file itself.
        old.setVersion(17);
        old.close();

        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(18, db.getVersion());
        // The row inserted before the upgrade is still there, so whatever the upgrade does,
        // UploadData's rows survive it.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "UploadData"));
    }
}
