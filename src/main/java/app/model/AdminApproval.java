package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import f1.e_2;
import f1.g_2;
import f1.h_2;

/**
 * There is no no-arg constructor, so every instance comes from the h_2 constructor. Only six of
 * the twenty-three fields have getters.
 */
public class AdminApproval implements e_2, Serializable {

	public static Class clazz = AdminApproval.class;

	private String aaLetterDate,aaLetterNo,aaAmount,aaType,aaEntryUser,aaEntryDate,zoneCode,circleCode,divisionCode,schemeCode,
	schemeName,workCode,workName,sanctionType,boqLetterNo,boqLetterDate,remarks,uploadTechSanction,entryUser,
			boqEntryDate,sanctionAmount,sanctionGivenBy,through;

	@Override
	public int a() {
		return 0;
	}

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

	public String getEntryUser() {
		return entryUser;
	}

	public String getSanctionAmount() {
		return sanctionAmount;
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
	 * Reads twenty-three keys whose names differ from the fields, e.g. "AALtDt" goes to
	 * aaLetterDate and "BoQLtNo" to boqLetterNo. A null result from u for any key throws
	 * NullPointerException.
	 */
	public AdminApproval(h_2 soapObject)
	{
		super();
		this.aaLetterDate= soapObject.u("AALtDt").toString();
		this.aaLetterNo=soapObject.u("AALtNo").toString();
		// Amounts are kept in the string form of the response value, so no numeric parsing happens
		// here.
		this.aaAmount=soapObject.u("AAAmt").toString();
		this.aaType=soapObject.u("AAType").toString();
		this.aaEntryUser=soapObject.u("AAEntryUser").toString();
		this.aaEntryDate=soapObject.u("AAEntryDate").toString();
		this.zoneCode=soapObject.u("ZoneCode").toString();
		this.circleCode=soapObject.u("CircleCode").toString();
		this.divisionCode=soapObject.u("DivisionCode").toString();
		this.schemeCode=soapObject.u("SchemeCode").toString();
		this.schemeName=soapObject.u("SchemeName").toString();
		this.workCode=soapObject.u("WorkCode").toString();
		this.workName=soapObject.u("WorkName").toString();
		this.sanctionType=soapObject.u("SanctionType").toString();
		this.boqLetterNo=soapObject.u("BoQLtNo").toString();
		this.boqLetterDate=soapObject.u("BoQLtDt").toString();
		this.remarks=soapObject.u("Remarks").toString();
		this.uploadTechSanction=soapObject.u("UploadTechSanction").toString();
		this.entryUser=soapObject.u("EntryUser").toString();
		this.boqEntryDate=soapObject.u("BoQEntryDt").toString();
		this.sanctionAmount=soapObject.u("SanctionAmount").toString();
		this.sanctionGivenBy=soapObject.u("SanctionGivenBy").toString();
		this.through=soapObject.u("Through").toString();

	}

}
