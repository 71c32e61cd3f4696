/*
 * Holds one item-of-work entry as strings. The no-arg constructor starts all seven fields empty
 * for setters to fill, while the SoapObject constructor reads only the id and the name.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ItemOfWork implements KvmSerializable {

	public static Class clazz = ItemOfWork.class;



	private String itemId,itemofworkName,itemCode,unit,quantity,rate,amount;

	public ItemOfWork() {
		super();
		itemId="";
		itemofworkName="";
		itemCode="";
		unit="";
		quantity="";
		rate="";
		amount="";
	}

	@Override
	public int getPropertyCount() {
		// Reports zero properties, and getProperty returns null for any index.
		return 0;
	}
	public String getItemId() {
		return itemId;
	}
	public String getItemofworkName() {
		return itemofworkName;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setItemofworkName(String itemofworkName) {
		this.itemofworkName = itemofworkName;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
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
	 * The keys here start lowercase. The other five fields stay null on objects built here, unlike
	 * the empty strings of the no-arg constructor, and a null value for either key throws
	 * NullPointerException.
	 */
	public ItemOfWork(SoapObject soapObject)
	{
		super();
		this.itemId=soapObject.getProperty("itemId").toString();
		this.itemofworkName = soapObject.getProperty("itemofworkName").toString();
	}
}
