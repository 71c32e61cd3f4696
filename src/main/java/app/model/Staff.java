package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import f1.e_2;
import f1.g_2;
import f1.h_2;

/**
 * No no-arg constructor. StaffListAdapter reads name, designNm and mobileNo for each row.
 */
public class Staff implements e_2,Serializable {

	public static Class clazz = Staff.class;

	private String designId,offId,designNm,name,mobileNo,activeSt;

	@Override
	public int a() {
		return 0;
	}

	public String getDesignNm() {
		return designNm;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getName() {
		return name;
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
	 * Key "DesignID" ends in capital ID, unlike "OffId". A null result from u throws
	 * NullPointerException.
	 */
	public Staff(h_2 soapObject)
	{
		super();
		this.designId= soapObject.u("DesignID").toString();
		this.offId=soapObject.u("OffId").toString();
		this.designNm=soapObject.u("DesignNm").toString();
		this.name=soapObject.u("Name").toString();
		this.mobileNo=soapObject.u("MobileNo").toString();
		this.activeSt=soapObject.u("ActiveSt").toString();
	}
}
