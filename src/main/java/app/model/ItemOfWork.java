package app.model;

import java.util.Hashtable;

import f1.e_2;
import f1.g_2;
import f1.h_2;

/**
 * Empty defaults for all seven fields. Only itemId and itemofworkName have getters; the rest are
 * set but never read here.
 */
public class ItemOfWork implements e_2 {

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
	public int a() {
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
	 * Reads only two keys. This constructor does not call the no-arg one, so the other five fields
	 * stay null.
	 */
	public ItemOfWork(h_2 soapObject)
	{
		super();
		this.itemId=soapObject.u("itemId").toString();
		this.itemofworkName = soapObject.u("itemofworkName").toString();
	}
}
