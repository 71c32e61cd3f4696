/*
 * Holds one officer's contact record as strings read from a ksoap2 SoapObject. Its getters supply
 * the name, designation and mobile number that OfficerListAdapter shows in its rows.
 */
package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OfficerInfo implements KvmSerializable,Serializable {

	public static Class clazz = OfficerInfo.class;

	/**
	 * These fields have no defaults; each is null until the SoapObject constructor, the only
	 * constructor, sets all six.
	 */
	private String divId,offId,designNm,offName,mobileNo,workCode;

	@Override
	public int getPropertyCount() {
		// Zero properties are reported, and getProperty gives null for any index.
		return 0;
	}

	public String getDesignNm() {
		return designNm;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getOffName() {
		return offName;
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
	 * A null result from getProperty for any of the six keys throws NullPointerException.
	 */
	public OfficerInfo(SoapObject soapObject)
	{
		super();
		// A null value for any of the six keys makes toString throw NullPointerException, so no
		// object is produced.
		this.divId= soapObject.getProperty("DivId").toString();
		this.offId=soapObject.getProperty("OffId").toString();
		this.designNm=soapObject.getProperty("DesignNm").toString();
		this.offName=soapObject.getProperty("OffName").toString();
		this.mobileNo=soapObject.getProperty("MobileNo").toString();
		this.workCode=soapObject.getProperty("WorkCode").toString();
	}
}
