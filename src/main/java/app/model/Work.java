package app.model;

import java.util.Hashtable;

import f1.e_2;
import f1.g_2;
import f1.h_2;

/**
 * Model of one work entry; only the id and the two names are kept.
 */
public class Work implements e_2 {

	public static Class clazz = Work.class;



	private String workId,workName,workNameHindi;

	/**
	 * Starts every field as an empty string, so getters return non-null until a setter stores
	 * null.
	 */
	public Work() {
		super();
		workId="";
		workName="";
		workNameHindi="";
	}

	@Override
	public int a() {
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
	 * Keys here start lowercase, unlike the capitalised keys the other models read; a null result
	 * from u makes toString throw NullPointerException.
	 */
	public Work(h_2 soapObject)
	{
		super();
		this.workId=soapObject.u("workId").toString();
		this.workName = soapObject.u("workName").toString();
		this.workNameHindi = soapObject.u("workNameHindi").toString();
	}
}
