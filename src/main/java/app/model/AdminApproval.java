/*
 * Turns one administrative-approval element of a ksoap2 SOAP reply into a plain object in which
 * every value is the string that toString gives for the matching property. Data moves one way: the
 * SoapObject constructor fills the private fields once, and the getters read them back. The
 * KvmSerializable methods expose nothing by index, so nothing is built or read through that
 * interface's property loop.
 */
package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * There is no no-arg constructor, so every instance comes from the SoapObject constructor. Only six of
 * the twenty-three fields have getters.
 */
public class AdminApproval implements KvmSerializable, Serializable {

	/**
	 * Public static reference to AdminApproval.class; it is not final, so any code can reassign
	 * it.
	 */
	public static Class clazz = AdminApproval.class;

	/**
	 * None of these fields has an initialiser, so each is null until the SoapObject constructor
	 * assigns it, and that constructor assigns all twenty-three.
	 */
	private String aaLetterDate,aaLetterNo,aaAmount,aaType,aaEntryUser,aaEntryDate,zoneCode,circleCode,divisionCode,schemeCode,
	schemeName,workCode,workName,sanctionType,boqLetterNo,boqLetterDate,remarks,uploadTechSanction,entryUser,
			boqEntryDate,sanctionAmount,sanctionGivenBy,through;

	/**
	 * Reports zero properties, so a caller that walks properties by index through KvmSerializable
	 * finds none.
	 */
	@Override
	public int getPropertyCount() {
		return 0;
	}

	/**
	 * The amount is returned as the received text, not a parsed number, so a caller that adds or
	 * compares amounts must parse them first.
	 */
	public String getAaAmount() {
		return aaAmount;
	}

	public String getAaLetterDate() {
		return aaLetterDate;
	}

	public String getAaLetterNo() {
		return aaLetterNo;
	}

	public String getAaType() {
		return aaType;
	}

	/**
	 * Returns the value of the "EntryUser" key, not "AAEntryUser"; that key goes into aaEntryUser,
	 * which has no getter.
	 */
	public String getEntryUser() {
		return entryUser;
	}

	public String getSanctionAmount() {
		return sanctionAmount;
	}

	@Override
	public void setProperty(int i, Object obj) {

	}
	/**
	 * Returns null for every index, which matches the zero count reported above.
	 */
	@Override
	public Object getProperty(int i) {

		return null;
	}
	@Override
	public void getPropertyInfo(int i, Hashtable ht, PropertyInfo info) {

	}

	/**
	 * Reads twenty-three keys whose names differ from the fields, e.g. "AALtDt" goes to
	 * aaLetterDate and "BoQLtNo" to boqLetterNo. A null result from getProperty for any key throws
	 * NullPointerException.
	 */
	public AdminApproval(SoapObject soapObject)
	{
		super();
		this.aaLetterDate= soapObject.getProperty("AALtDt").toString();
		this.aaLetterNo=soapObject.getProperty("AALtNo").toString();
		this.aaAmount=soapObject.getProperty("AAAmt").toString();
		this.aaType=soapObject.getProperty("AAType").toString();
		this.aaEntryUser=soapObject.getProperty("AAEntryUser").toString();
		this.aaEntryDate=soapObject.getProperty("AAEntryDate").toString();
		this.zoneCode=soapObject.getProperty("ZoneCode").toString();
		this.circleCode=soapObject.getProperty("CircleCode").toString();
		this.divisionCode=soapObject.getProperty("DivisionCode").toString();
		this.schemeCode=soapObject.getProperty("SchemeCode").toString();
		this.schemeName=soapObject.getProperty("SchemeName").toString();
		this.workCode=soapObject.getProperty("WorkCode").toString();
		this.workName=soapObject.getProperty("WorkName").toString();
		this.sanctionType=soapObject.getProperty("SanctionType").toString();
		this.boqLetterNo=soapObject.getProperty("BoQLtNo").toString();
		this.boqLetterDate=soapObject.getProperty("BoQLtDt").toString();
		this.remarks=soapObject.getProperty("Remarks").toString();
		this.uploadTechSanction=soapObject.getProperty("UploadTechSanction").toString();
		this.entryUser=soapObject.getProperty("EntryUser").toString();
		this.boqEntryDate=soapObject.getProperty("BoQEntryDt").toString();
		this.sanctionAmount=soapObject.getProperty("SanctionAmount").toString();
		this.sanctionGivenBy=soapObject.getProperty("SanctionGivenBy").toString();
		this.through=soapObject.getProperty("Through").toString();

	}

}
