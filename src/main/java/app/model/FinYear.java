/*
 * Holds one financial-year entry (an id plus the FinYrs and CurYr values) as strings. An instance
 * is either built empty and then filled through setters, or read from a ksoap2 SoapObject.
 */
package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class FinYear implements KvmSerializable,Serializable {

	public static Class clazz = FinYear.class;

	private String id,finYrs,curYr;

	/**
	 * Uses empty strings rather than null, so the getters return "" until a setter or the
	 * SoapObject constructor supplies values.
	 */
	public FinYear() {
		super();
		id="";
		finYrs="";
		curYr="";
	}

	@Override
	public int getPropertyCount() {
		// Reports three properties, although getProperty returns null for each index and
		// setProperty ignores its arguments.
		return 3;
	}

	public String getCurYr() {
		return curYr;
	}
	public String getFinYrs() {
		return finYrs;
	}
	public String getId() {
		return id;
	}

	public void setCurYr(String curYr) {
		this.curYr = curYr;
	}

	public void setFinYrs(String finYrs) {
		this.finYrs = finYrs;
	}

	public void setId(String id) {
		this.id = id;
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
	 * A null result from getProperty for "Id", "FinYrs" or "CurYr" makes toString throw
	 * NullPointerException.
	 */
	public FinYear(SoapObject  soapObject)
	{
		super();
		this.id=soapObject.getProperty("Id").toString();
		this.finYrs = soapObject.getProperty("FinYrs").toString();
		this.curYr = soapObject.getProperty("CurYr").toString();
	}
}
