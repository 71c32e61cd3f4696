package app.model;

import java.util.Hashtable;

import f1.e_2;
import f1.g_2;
import f1.h_2;

public class Zone implements e_2 {

	public static Class clazz = Zone.class;

	private String zoneCode,zoneName,zoneNameHindi;

	/**
	 * Empty-string defaults keep getters non-null for instances not built from a response.
	 */
	public Zone() {
		super();
		zoneCode="";
		zoneName="";
		zoneNameHindi="";
	}

	@Override
	public int a() {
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
	public void b(int i, Object obj) {

	}
	@Override
	public Object c(int i) {

		return null;
	}
	@Override
	public void d(int i, Hashtable ht, g_2 agg) {

	}

	/**
	 * A null result from u for any of the three keys makes toString throw NullPointerException and
	 * stops construction.
	 */
	public Zone(h_2 soapObject)
	{
		super();
		this.zoneCode= soapObject.u("ZoneCode").toString();
		this.zoneName=soapObject.u("ZoneName").toString();
		this.zoneNameHindi=soapObject.u("ZoneNameHindi").toString();
	}
}
