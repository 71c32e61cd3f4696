/*
 * Holds one work entry (id, English name and Hindi name) as strings. An instance either starts
 * empty and is filled by setters, or is read from a ksoap2 SoapObject.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Work implements KvmSerializable {

	public static Class clazz = Work.class;



	private String workId,workName,workNameHindi;

	/**
	 * Uses empty strings rather than null, so all three getters return "" on a default instance.
	 */
	public Work() {
		super();
		workId="";
		workName="";
		workNameHindi="";
	}

	@Override
	public int getPropertyCount() {
		// Reports zero properties, and getProperty returns null for every index.
		return 0;
	}
	public String getWorkId() {
		return workId;
	}
	public String getWorkName() {
		return workName;
	}
	public String getWorkNameHindi() {
		return workNameHindi;
	}

	/**
	 * The setters store the reference as given, null included.
	 */
	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public void setWorkNameHindi(String workNameHindi) {
		this.workNameHindi = workNameHindi;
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
	 * Keys here start lowercase, unlike the capitalised keys the other models read; a null result
	 * from getProperty makes toString throw NullPointerException.
	 */
	public Work(SoapObject soapObject)
	{
		super();
		this.workId=soapObject.getProperty("workId").toString();
		this.workName = soapObject.getProperty("workName").toString();
		this.workNameHindi = soapObject.getProperty("workNameHindi").toString();
	}
}
