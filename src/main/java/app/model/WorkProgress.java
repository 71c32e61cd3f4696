package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import f1.e_2;
import f1.g_2;
import f1.h_2;

/**
 * Every field starts as an empty string. The ones the constructor does not read (tenderNo,
 * tenderDate, workStatus, itemName, remarks, progressNote) stay empty.
 */
public class WorkProgress implements e_2,Serializable {

	public static Class clazz = WorkProgress.class;

	private String percentage="",awardedTenderValue="",tenderNo="",tenderDate=""
			,workName="",workStatus="",itemName="",remarks="",schemeName="",agreementNo="",itemNameCode="",unitOfMeasurment="",
	qtyOfWork="",qtyExecTillPreFinYear="",totalQtyCurrentYear="",monthOfReporting="",yearOfReporting="",cumulative="",
	progressNote="",qtyExecUptoPreMonth="",qtyExecDurringCurrMonth="",dateofReporting="";

	@Override
	public int a() {
		return 0;
	}

	public String getCumulative() {
		return cumulative;
	}

	public String getDateofReporting() {
		return dateofReporting;
	}

	/**
	 * Returns itemNameCode, which holds the value read under key "ItemName". The itemName field
	 * itself is never assigned.
	 */
	public String getItemName() {
		return itemNameCode;
	}

	public String getMonthOfReporting() {
		return monthOfReporting;
	}

	public String getPercentage() {
		return percentage;
	}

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
	 * Quantities, percentage and dates stay strings exactly as received. A null result from u for
	 * any key throws NullPointerException.
	 */
	public WorkProgress(h_2 soapObject)
	{
		super();
		this.percentage=soapObject.u("Percentage").toString();
		this.awardedTenderValue=soapObject.u("AwardedTenderValue").toString();
		this.workName=soapObject.u("WorkName").toString();
		this.schemeName=soapObject.u("SchemeName").toString();
		this.agreementNo=soapObject.u("AgreementNo").toString();
		this.itemNameCode=soapObject.u("ItemName").toString();
		this.unitOfMeasurment=soapObject.u("UnitOfMeasurment").toString();
		this.qtyOfWork=soapObject.u("QtyOfWork").toString();
		this.qtyExecTillPreFinYear=soapObject.u("QtyExecTillPreFinYear").toString();
		this.qtyExecUptoPreMonth=soapObject.u("QtyExecUptoPreMonth").toString();
		this.qtyExecDurringCurrMonth=soapObject.u("QtyExecDurringCurrMonth").toString();
		// Totals are read as given, not computed from the other quantity fields here.
		this.totalQtyCurrentYear=soapObject.u("TotalQtyCurrentYear").toString();
		this.yearOfReporting=soapObject.u("YearOfReporting").toString();
		this.cumulative=soapObject.u("Cumulative").toString();
		this.monthOfReporting=soapObject.u("MonthOfReporting").toString();
		this.dateofReporting=soapObject.u("DateofReporting").toString();
	}
}
