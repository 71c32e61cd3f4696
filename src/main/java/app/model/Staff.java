/*
 * Holds one staff member's record as strings read from a ksoap2 SoapObject. StaffListAdapter reads
 * the name, designation and mobile number through the getters.
 */
package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Staff implements KvmSerializable,Serializable {

	public static Class clazz = Staff.class;

	/**
	 * All six fields are null until the SoapObject constructor, the only constructor, sets them.
	 */
	private String designId,offId,designNm,name,mobileNo,activeSt;

	@Override
	public int getPropertyCount() {
		// Reports zero properties, and getProperty returns null, so KvmSerializable access by
		// index exposes none of the fields.
		return 0;
	}

	public String getDesignNm() {
		return designNm;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	/**
	 * Returns the text of the "Name" key; the list adapter pairs it with the designation.
	 */
	public String getName() {
		return name;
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
	 * Key "DesignID" ends in capital ID, unlike "OffId". A null result from getProperty throws
	 * NullPointerException.
	 */
	public Staff(SoapObject soapObject)
	{
		super();
		this.designId= soapObject.getProperty("DesignID").toString();
		this.offId=soapObject.getProperty("OffId").toString();
		this.designNm=soapObject.getProperty("DesignNm").toString();
		this.name=soapObject.getProperty("Name").toString();
		this.mobileNo=soapObject.getProperty("MobileNo").toString();
		this.activeSt=soapObject.getProperty("ActiveSt").toString();
	}
}
