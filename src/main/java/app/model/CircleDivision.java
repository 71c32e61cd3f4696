package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import f1.e_2;
import f1.g_2;
import f1.h_2;

/**
 * Carries its zone and circle codes along with the division, unlike Division. It is Serializable,
 * so it can go into an extra.
 */
public class CircleDivision implements e_2,Serializable {

	public static Class clazz = CircleDivision.class;

	private String circleCode,divisionCode,divisionName,zoneCode,divisionNameHindi;

	public CircleDivision() {
		super();
		circleCode="";
		divisionCode="";
		divisionName="";
		zoneCode="";
		divisionNameHindi="";
	}

	@Override
	public int a() {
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

	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}

	public void setDivisionName(String divisionName) {
		this.divisionName = divisionName;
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
	 * Reads all five keys, zone first. A null result from u for any of them makes toString throw
	 * NullPointerException.
	 */
	public CircleDivision(h_2 soapObject)
	{
		super();
		this.zoneCode= soapObject.u("ZoneCode").toString();
		this.circleCode= soapObject.u("CircleCode").toString();
		this.divisionCode= soapObject.u("DivisionCode").toString();
		this.divisionName=soapObject.u("DivisionName").toString();
		this.divisionNameHindi=soapObject.u("DivisionNameHindi").toString();
	}
}
