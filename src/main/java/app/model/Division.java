/*
 * Holds one division record as strings, either read from a ksoap2 SoapObject or defaulted to empty
 * strings.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Division implements KvmSerializable {

	public static Class clazz = Division.class;

	private String circleCode,divisionCode,divisionName,zoneCode,divisionNameHindi;

	public Division() {
		super();
		circleCode="";
		divisionCode="";
		divisionName="";
		zoneCode="";
		divisionNameHindi="";
	}

	@Override
	public int getPropertyCount() {
		// Reports three properties, while getProperty returns null for any index.
		return 3;
	}
	public String getDivisionCode() {
		return divisionCode;
	}
	public String getDivisionName() {
		return divisionName;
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
	 * Reads only the three division keys. As a result, circleCode and zoneCode stay null on
	 * objects built here, unlike the empty strings the no-arg constructor gives. A null property
	 * value makes toString throw NullPointerException.
	 */
	public Division(SoapObject soapObject)
	{
		super();
		this.divisionCode= soapObject.getProperty("DivisionCode").toString();
		this.divisionName=soapObject.getProperty("DivisionName").toString();
		this.divisionNameHindi=soapObject.getProperty("DivisionNameHindi").toString();
	}
}
