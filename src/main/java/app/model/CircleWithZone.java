/*
 * Holds one circle record with the code of the zone it belongs to, as strings that are either
 * empty defaults or values read from a ksoap2 SoapObject. Setters let the code, name and zone
 * change afterwards, while the Hindi name stays as constructed. KvmSerializable access reports
 * zero properties and returns null.
 */
package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CircleWithZone implements KvmSerializable,Serializable {

	public static Class clazz = CircleWithZone.class;

	private String circleCode,circleName,circleNameHindi,zoneCode;

	/**
	 * Starts every field at "", so no getter returns null on a default instance.
	 */
	public CircleWithZone() {
		super();
		circleCode="";
		circleName="";
		zoneCode="";
		circleNameHindi="";
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}
	public String getCircleCode() {
		return circleCode;
	}
	public String getCircleName() {
		return circleName;
	}
	public String getZoneCode() {
		return zoneCode;
	}

	/**
	 * The setters store whatever they are given, null included, without any check.
	 */
	public void setCircleCode(String circleCode) {
		this.circleCode = circleCode;
	}

	public void setCircleName(String circleName) {
		this.circleName = circleName;
	}

	public void setZoneCode(String zoneCode) {
		this.zoneCode = zoneCode;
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
	 * A null result from getProperty for any of the four keys makes toString throw NullPointerException.
	 */
	public CircleWithZone(SoapObject soapObject)
	{
		super();
		this.circleCode= soapObject.getProperty("CircleCode").toString();
		this.circleName=soapObject.getProperty("CircleName").toString();
		this.zoneCode=soapObject.getProperty("ZoneCode").toString();
		this.circleNameHindi=soapObject.getProperty("CircleNameHindi").toString();
	}
}
