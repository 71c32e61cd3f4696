package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import f1.e_2;
import f1.g_2;
import f1.h_2;

/**
 * Must stay Serializable: OthersInspectionAdapter puts the whole report into an Intent extra.
 */
public class InspectionReport implements e_2,Serializable {

	public static Class clazz = InspectionReport.class;

	private String id,inspDt,inspBy,inspPost,zoneName,circleName,divisionName,wPart,
	image1,image2,sobImg2,sobImg1,longitude,latitude,remarks,entryDate,entryBy,headNmHindi,curYr;

	@Override
	public int a() {
		return 0;
	}

	public String getCurYr() {
		return curYr;
	}

	public String getHeadNmHindi() {
		return headNmHindi;
	}

	public String getImage1() {
		return image1;
	}

	public String getImage2() {
		return image2;
	}

	public String getInspBy() {
		return inspBy;
	}

	public String getInspDt() {
		return inspDt;
	}

	public String getInspPost() {
		return inspPost;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getWPart() {
		return wPart;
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
	 * Key spellings differ from the fields. "Long" feeds longitude, "Lat" feeds latitude, and
	 * "Entrydate" has a lowercase d. A null result from u throws NullPointerException.
	 */
	public InspectionReport(h_2 soapObject)
	{
		super();
		this.zoneName= soapObject.u("ZoneName").toString();
		this.id=soapObject.u("Id").toString();
		this.circleName=soapObject.u("CircleName").toString();
		this.divisionName=soapObject.u("DivisionName").toString();
		this.inspDt=soapObject.u("InspDt").toString();
		this.inspBy=soapObject.u("InspBy").toString();
		this.inspPost=soapObject.u("InspPost").toString();
		this.wPart=soapObject.u("WPart").toString();
		this.image1=soapObject.u("Image1").toString();
		this.image2=soapObject.u("Image2").toString();
		this.sobImg1=soapObject.u("SobImg1").toString();
		this.sobImg2=soapObject.u("SobImg2").toString();
		this.longitude=soapObject.u("Long").toString();
		this.latitude=soapObject.u("Lat").toString();
		this.remarks=soapObject.u("Remarks").toString();
		this.entryDate=soapObject.u("Entrydate").toString();
		this.entryBy=soapObject.u("EntryBy").toString();
		this.headNmHindi=soapObject.u("HeadNmHindi").toString();
		this.curYr=soapObject.u("CurYr").toString();
	}
}
