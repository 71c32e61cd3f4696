package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import f1.e_2;
import f1.g_2;
import f1.h_2;

/**
 * Being Serializable, it can be passed as a Serializable extra. circleNameHindi has neither a
 * getter nor a setter.
 */
public class CircleWithZone implements e_2,Serializable {

	public static Class clazz = CircleWithZone.class;

	private String circleCode,circleName,circleNameHindi,zoneCode;

	public CircleWithZone() {
		super();
		circleCode="";
		circleName="";
		zoneCode="";
		circleNameHindi="";
	}

	@Override
	public int a() {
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
	 * A null result from u for any of the four keys makes toString throw NullPointerException.
	 */
	public CircleWithZone(h_2 soapObject)
	{
		super();
		this.circleCode= soapObject.u("CircleCode").toString();
		this.circleName=soapObject.u("CircleName").toString();
		this.zoneCode=soapObject.u("ZoneCode").toString();
		this.circleNameHindi=soapObject.u("CircleNameHindi").toString();
	}
}
