/*
 * Copies a fixed list of properties out of one SOAP row into a string map when the report is
 * constructed, and every getter then looks up one key in that map. The constructor is the only
 * writer, so a report does not change after it is built. A few keys are served under two getter
 * names.
 */
package app.model;

import java.io.Serializable;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * One row of the plan / non-plan inspection report (DristiRepZCD_DT). Must stay Serializable:
 * the report list puts the whole row into an Intent extra. The keys follow InspectionReport's
 * ("Long", "Lat", "Entrydate", "Image1"...); a key missing from the reply reads as "".
 */
public class DristiReport implements Serializable {

	/**
	 * Static, so it belongs to the class and is not part of a serialized report.
	 */
	public static Class clazz = DristiReport.class;

	/**
	 * The map holds only these keys, so a getter must use a key listed here. A getter asking for
	 * an unlisted key would get null rather than "". A new field needs both a key here and a
	 * getter below.
	 */
	private static final String[] KEYS = {"Id", "ZoneName", "CircleName", "DivisionName", "InspDt",
			"InspBy", "InspPost", "WPart", "Image1", "Image2", "Long", "Lat", "Remarks", "Entrydate",
			"EntryBy", "HeadNmHindi", "CurYr", "SchemeName", "WorkName", "WorkNature", "Category",
			"InspDay", "InspMonth", "NextDay", "NextMonth", "StartDay", "StartMonth", "Address1",
			"Address2", "District", "Estimate", "Sanction", "Technician", "TechPost", "WorkStatus",
			"WorkStage", "HeadName", "HeadPost", "SubDivision", "SubZone", "WorkType"};

	/**
	 * Filled once in the constructor and never changed afterwards. Both HashMap and String are
	 * Serializable, so the whole row can be written into an Intent.
	 */
	private final HashMap<String, String> values = new HashMap<>();

	public DristiReport(SoapObject soapObject) {
		super();
		for (String key : KEYS) {
			// A property that comes back null is stored as "", so getters for listed keys never
			// return null. Any other value is kept as its toString() text; for example, a numeric
			// 12.5 is stored as "12.5".
			Object value = soapObject.getProperty(key);
			values.put(key, value == null ? "" : value.toString());
		}
	}

	/**
	 * Plain map lookup with no default. The null-to-empty handling happens only in the
	 * constructor.
	 */
	private String value(String key) {
		return values.get(key);
	}

	public String getId() { return value("Id"); }
	public String getZoneName() { return value("ZoneName"); }
	public String getCircleName() { return value("CircleName"); }
	public String getDivisionName() { return value("DivisionName"); }
	public String getInspDt() { return value("InspDt"); }
	public String getInspBy() { return value("InspBy"); }
	public String getInspPost() { return value("InspPost"); }
	/**
	 * Reads the same key as getInspBy, and getInspectorPost reads the same key as getInspPost, so
	 * each pair returns identical text.
	 */
	public String getInspector() { return value("InspBy"); }
	public String getInspectorPost() { return value("InspPost"); }
	/**
	 * Reads the WPart key, not a post field.
	 */
	public String getPostName() { return value("WPart"); }
	public String getImagePath1() { return value("Image1"); }
	public String getImagePath2() { return value("Image2"); }
	public String getLongitude() { return value("Long"); }
	public String getLatitude() { return value("Lat"); }
	public String getRemarksText() { return value("Remarks"); }
	public String getEntryDate() { return value("Entrydate"); }
	public String getEntryBy() { return value("EntryBy"); }
	public String getHeadNmHindi() { return value("HeadNmHindi"); }
	public String getCurYr() { return value("CurYr"); }
	public String getSchemeName() { return value("SchemeName"); }
	public String getWorkName() { return value("WorkName"); }
	public String getWorkNature() { return value("WorkNature"); }
	public String getCategory() { return value("Category"); }
	public String getInspDay() { return value("InspDay"); }
	public String getInspMonth() { return value("InspMonth"); }
	public String getNextDay() { return value("NextDay"); }
	public String getNextMonth() { return value("NextMonth"); }
	public String getStartDay() { return value("StartDay"); }
	public String getStartMonth() { return value("StartMonth"); }
	public String getAddress1() { return value("Address1"); }
	public String getAddress2() { return value("Address2"); }
	public String getDistrict() { return value("District"); }
	public String getEstimate() { return value("Estimate"); }
	public String getSanction() { return value("Sanction"); }
	public String getTechnician() { return value("Technician"); }
	public String getTechPost() { return value("TechPost"); }
	public String getWorkStatus() { return value("WorkStatus"); }
	public String getWorkStage() { return value("WorkStage"); }
	public String getHeadName() { return value("HeadName"); }
	public String getHeadPost() { return value("HeadPost"); }
	public String getSubDivision() { return value("SubDivision"); }
	public String getSubZone() { return value("SubZone"); }
	public String getWorkType() { return value("WorkType"); }
}
