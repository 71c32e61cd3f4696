/*
 * Holds one circle record (code, English name and Hindi name) as strings. The no-arg constructor
 * fills them with empty strings, and the other constructor reads them from a ksoap2 SoapObject.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Circle implements KvmSerializable {

	public static Class clazz = Circle.class;

	private String circleCode,circleName,circleNameHindi;

	/**
	 * Uses empty strings rather than null, so the getters never return null on an instance built
	 * this way.
	 */
	public Circle() {
		super();
		circleCode="";
		circleName="";
		circleNameHindi="";
	}

	@Override
	public int getPropertyCount() {
		// Reports three properties, yet getProperty returns null for every index, so index-based
		// reads through KvmSerializable yield only nulls.
		return 3;
	}
	public String getCircleCode() {
		return circleCode;
	}
	public String getCircleName() {
		return circleName;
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
	 * A null result from getProperty for any of the three keys makes toString throw NullPointerException.
	 */
	public Circle(SoapObject soapObject)
	{
		super();
		this.circleCode= soapObject.getProperty("CircleCode").toString();
		this.circleName=soapObject.getProperty("CircleName").toString();
		this.circleNameHindi=soapObject.getProperty("CircleNameHindi").toString();
	}
}
