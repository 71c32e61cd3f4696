/*
 * Holds one inspection record read from a ksoap2 SoapObject: who inspected and when, the zone,
 * circle and division, coordinates, image strings, remarks and entry details, each kept as its
 * property's toString text. Only the SoapObject constructor fills the fields, and the getters
 * expose a subset of them. Being Serializable lets OthersInspectionAdapter put an instance into an
 * Intent extra for its detail screen. KvmSerializable access reports zero properties and returns
 * null by index.
 */
package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class InspectionReport implements KvmSerializable,Serializable {

	public static Class clazz = InspectionReport.class;

	/**
	 * No initialisers are given, so every field is null until the constructor assigns it; the
	 * constructor assigns all nineteen.
	 */
	private String id,inspDt,inspBy,inspPost,zoneName,circleName,divisionName,wPart,
	image1,image2,sobImg2,sobImg1,longitude,latitude,remarks,entryDate,entryBy,headNmHindi,curYr;

	@Override
	public int getPropertyCount() {
		return 0;
	}

	public String getCurYr() {
		return curYr;
	}

	/**
	 * OthersInspectionAdapter joins this value with curYr for each row's heading.
	 */
	public String getHeadNmHindi() {
		return headNmHindi;
	}

	/**
	 * Each image is kept as the raw string the service sent; no decoding happens here.
	 */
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
	 * Key spellings differ from the fields. "Long" feeds longitude, "Lat" feeds latitude, and
	 * "Entrydate" has a lowercase d. A null result from getProperty throws NullPointerException.
	 */
	public InspectionReport(SoapObject soapObject)
	{
		super();
		// Reading starts with ZoneName, and the first key whose value is null throws, so no object
		// is produced.
		this.zoneName= soapObject.getProperty("ZoneName").toString();
		this.id=soapObject.getProperty("Id").toString();
		this.circleName=soapObject.getProperty("CircleName").toString();
		this.divisionName=soapObject.getProperty("DivisionName").toString();
		this.inspDt=soapObject.getProperty("InspDt").toString();
		this.inspBy=soapObject.getProperty("InspBy").toString();
		this.inspPost=soapObject.getProperty("InspPost").toString();
		this.wPart=soapObject.getProperty("WPart").toString();
		this.image1=soapObject.getProperty("Image1").toString();
		this.image2=soapObject.getProperty("Image2").toString();
		this.sobImg1=soapObject.getProperty("SobImg1").toString();
		this.sobImg2=soapObject.getProperty("SobImg2").toString();
		this.longitude=soapObject.getProperty("Long").toString();
		this.latitude=soapObject.getProperty("Lat").toString();
		this.remarks=soapObject.getProperty("Remarks").toString();
		this.entryDate=soapObject.getProperty("Entrydate").toString();
		this.entryBy=soapObject.getProperty("EntryBy").toString();
		this.headNmHindi=soapObject.getProperty("HeadNmHindi").toString();
		this.curYr=soapObject.getProperty("CurYr").toString();
	}
}
