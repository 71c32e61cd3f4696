/*
 * Holds one division record together with its zone and circle codes, all as strings. An instance
 * starts either with five empty strings or with values copied from a ksoap2 SoapObject, and the
 * two setters can then overwrite the division code and name. The KvmSerializable methods report
 * zero properties and return null by index.
 */
package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CircleDivision implements KvmSerializable,Serializable {

	public static Class clazz = CircleDivision.class;

	private String circleCode,divisionCode,divisionName,zoneCode,divisionNameHindi;

	/**
	 * Every field starts as "" rather than null, so the getters return empty text on a default
	 * instance.
	 */
	public CircleDivision() {
		super();
		circleCode="";
		divisionCode="";
		divisionName="";
		zoneCode="";
		divisionNameHindi="";
	}

	@Override
	public int getPropertyCount() {
		// Zero properties are reported, so index-based access through KvmSerializable sees none of
		// the five fields.
		return 0;
	}
	public String getCircleCode() {
		return circleCode;
	}
	public String getDivisionCode() {
		return divisionCode;
	}
	public String getDivisionName() {
		return divisionName;
	}
	public String getZoneCode() {
		return zoneCode;
	}

	/**
	 * Only the code and the name can be set; the zone code, circle code and Hindi name keep
	 * whatever value the constructor left.
	 */
	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}

	public void setDivisionName(String divisionName) {
		this.divisionName = divisionName;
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
	 * Reads all five keys, zone first. A null result from getProperty for any of them makes toString throw
	 * NullPointerException.
	 */
	public CircleDivision(SoapObject soapObject)
	{
		super();
		this.zoneCode= soapObject.getProperty("ZoneCode").toString();
		this.circleCode= soapObject.getProperty("CircleCode").toString();
		this.divisionCode= soapObject.getProperty("DivisionCode").toString();
		this.divisionName=soapObject.getProperty("DivisionName").toString();
		this.divisionNameHindi=soapObject.getProperty("DivisionNameHindi").toString();
	}
}
