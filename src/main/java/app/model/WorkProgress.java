/*
 * Holds one progress report for a work item, read from a ksoap2 SoapObject. It covers the
 * quantities executed up to several points, the reporting month, year and date, the percentage and
 * cumulative figures, and the scheme and work names. The getters return the stored text unchanged,
 * and KvmSerializable access reports zero properties and returns null by index.
 */
package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class WorkProgress implements KvmSerializable,Serializable {

	public static Class clazz = WorkProgress.class;

	/**
	 * Every field is initialised to "". A field the constructor does not read, such as tenderNo or
	 * remarks, therefore holds empty text rather than null.
	 */
	private String percentage="",awardedTenderValue="",tenderNo="",tenderDate=""
			,workName="",workStatus="",itemName="",remarks="",schemeName="",agreementNo="",itemNameCode="",unitOfMeasurment="",
	qtyOfWork="",qtyExecTillPreFinYear="",totalQtyCurrentYear="",monthOfReporting="",yearOfReporting="",cumulative="",
	progressNote="",qtyExecUptoPreMonth="",qtyExecDurringCurrMonth="",dateofReporting="";

	@Override
	public int getPropertyCount() {
		return 0;
	}

	public String getCumulative() {
		return cumulative;
	}

	public String getDateofReporting() {
		return dateofReporting;
	}

	/**
	 * Returns itemNameCode, which holds the text of the "ItemName" key; this getter does not read
	 * the itemName field.
	 */
	public String getItemName() {
		return itemNameCode;
	}

	public String getMonthOfReporting() {
		return monthOfReporting;
	}

	/**
	 * The percentage is the service's text as sent; no parsing or range check happens here.
	 */
	public String getPercentage() {
		return percentage;
	}

	/**
	 * The quantity getters return text, so a caller summing them must parse each one; added as
	 * strings, "10" and "5" become "105".
	 */
	public String getQtyExecDurringCurrMonth() {
		return qtyExecDurringCurrMonth;
	}

	public String getQtyExecTillPreFinYear() {
		return qtyExecTillPreFinYear;
	}

	public String getQtyExecUptoPreMonth() {
		return qtyExecUptoPreMonth;
	}

	public String getQtyOfWork() {
		return qtyOfWork;
	}

	public String getSchemeName() {
		return schemeName;
	}

	public String getTotalQtyCurrentYear() {
		return totalQtyCurrentYear;
	}

	public String getUnitOfMeasurment() {
		return unitOfMeasurment;
	}

	public String getWorkName() {
		return workName;
	}

	public String getYearOfReporting() {
		return yearOfReporting;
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
	 * Quantities, percentage and dates stay strings exactly as received. A null result from getProperty for
	 * any key throws NullPointerException.
	 */
	public WorkProgress(SoapObject soapObject)
	{
		super();
		// Keys are read in a fixed order, and the first one whose value is null throws
		// NullPointerException, so no object is produced.
		this.percentage=soapObject.getProperty("Percentage").toString();
		this.awardedTenderValue=soapObject.getProperty("AwardedTenderValue").toString();
		this.workName=soapObject.getProperty("WorkName").toString();
		this.schemeName=soapObject.getProperty("SchemeName").toString();
		this.agreementNo=soapObject.getProperty("AgreementNo").toString();
		this.itemNameCode=soapObject.getProperty("ItemName").toString();
		this.unitOfMeasurment=soapObject.getProperty("UnitOfMeasurment").toString();
		this.qtyOfWork=soapObject.getProperty("QtyOfWork").toString();
		this.qtyExecTillPreFinYear=soapObject.getProperty("QtyExecTillPreFinYear").toString();
		this.qtyExecUptoPreMonth=soapObject.getProperty("QtyExecUptoPreMonth").toString();
		this.qtyExecDurringCurrMonth=soapObject.getProperty("QtyExecDurringCurrMonth").toString();
		this.totalQtyCurrentYear=soapObject.getProperty("TotalQtyCurrentYear").toString();
		this.yearOfReporting=soapObject.getProperty("YearOfReporting").toString();
		this.cumulative=soapObject.getProperty("Cumulative").toString();
		this.monthOfReporting=soapObject.getProperty("MonthOfReporting").toString();
		this.dateofReporting=soapObject.getProperty("DateofReporting").toString();
	}
}
