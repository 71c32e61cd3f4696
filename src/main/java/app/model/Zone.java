/*
 * Holds one zone record (code, English name and Hindi name) as strings, either defaulted to empty
 * or read from a ksoap2 SoapObject, with setters for all three values.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Zone implements KvmSerializable {

	public static Class clazz = Zone.class;

	private String zoneCode,zoneName,zoneNameHindi;

	/**
	 * Every field starts at "", so the getters on a default zone return empty text rather than
	 * null.
	 */
	public Zone() {
		super();
		zoneCode="";
		zoneName="";
		zoneNameHindi="";
	}

	@Override
	public int getPropertyCount() {
		// Reports three properties, but getProperty returns null for each index and setProperty
		// ignores its input.
		return 3;
	}
	public String getZoneCode() {
		return zoneCode;
	}
	public String getZoneName() {
		return zoneName;
	}
	public String getZoneNameHindi() {
		return zoneNameHindi;
	}

	/**
	 * The setters store whatever they receive, null included.
	 */
	public void setZoneCode(String zoneCode) {
		this.zoneCode = zoneCode;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public void setZoneNameHindi(String zoneNameHindi) {
		this.zoneNameHindi = zoneNameHindi;
	}

	@Override
	public void setProperty(int i, Object obj) {

	}
	@Override
	public Object getProperty(int i) {

		return null;
	}
	@Override
	public void getPropertyInfo(int i, Hashtable ht, PropertyInfo info) {

	}

	/**
	 * A null result from getProperty for any of the three keys makes toString throw NullPointerException and
	 * stops construction.
	 */
	public Zone(SoapObject soapObject)
	{
		super();
		this.zoneCode= soapObject.getProperty("ZoneCode").toString();
		this.zoneName=soapObject.getProperty("ZoneName").toString();
		this.zoneNameHindi=soapObject.getProperty("ZoneNameHindi").toString();
	}
}
