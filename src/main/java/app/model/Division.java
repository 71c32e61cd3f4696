package app.model;

import java.util.Hashtable;

import f1.e_2;
import f1.g_2;
import f1.h_2;

public class Division implements e_2 {

	public static Class clazz = Division.class;

	private String circleCode,divisionCode,divisionName,zoneCode,divisionNameHindi;

	/**
	 * Empty defaults for all five fields. Only the division code and name have getters.
	 */
	public Division() {
		super();
		circleCode="";
		divisionCode="";
		divisionName="";
		zoneCode="";
		divisionNameHindi="";
	}

	@Override
	public int a() {
		return 3;
	}
	public String getDivisionCode() {
		return divisionCode;
	}
	public String getDivisionName() {
		return divisionName;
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
	 * This constructor does not call the no-arg one, so circleCode and zoneCode are never assigned
	 * and stay null.
	 */
	public Division(h_2 soapObject)
	{
		super();
		this.divisionCode= soapObject.u("DivisionCode").toString();
		this.divisionName=soapObject.u("DivisionName").toString();
		this.divisionNameHindi=soapObject.u("DivisionNameHindi").toString();
	}
}
