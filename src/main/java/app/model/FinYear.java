package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import f1.e_2;
import f1.g_2;
import f1.h_2;

public class FinYear implements e_2,Serializable {

	public static Class clazz = FinYear.class;

	private String id,finYrs,curYr;

	/**
	 * Fields start empty, so getters give non-null values until a setter stores null.
	 */
	public FinYear() {
		super();
		id="";
		finYrs="";
		curYr="";
	}

	@Override
	public int a() {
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
	 * A null result from u for "Id", "FinYrs" or "CurYr" makes toString throw
	 * NullPointerException.
	 */
	public FinYear(h_2  soapObject)
	{
		super();
		this.id=soapObject.u("Id").toString();
		this.finYrs = soapObject.u("FinYrs").toString();
		this.curYr = soapObject.u("CurYr").toString();
	}
}
