package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import f1.e_2;
import f1.g_2;
import f1.h_2;

/**
 * No no-arg constructor. OfficerListAdapter uses the three getters, designNm, mobileNo and
 * offName, for its rows.
 */
public class OfficerInfo implements e_2,Serializable {

	public static Class clazz = OfficerInfo.class;

	private String divId,offId,designNm,offName,mobileNo,workCode;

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

	public String getOffName() {
		return offName;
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
	 * A null result from u for any of the six keys throws NullPointerException.
	 */
	public OfficerInfo(h_2 soapObject)
	{
		super();
		this.divId= soapObject.u("DivId").toString();
		this.offId=soapObject.u("OffId").toString();
		this.designNm=soapObject.u("DesignNm").toString();
		this.offName=soapObject.u("OffName").toString();
		this.mobileNo=soapObject.u("MobileNo").toString();
		this.workCode=soapObject.u("WorkCode").toString();
	}
}
