package app.model;

import java.util.Hashtable;

import f1.e_2;
import f1.g_2;
import f1.h_2;

/**
 * Only the code and English name have getters; the Hindi name is stored but not exposed.
 */
public class Circle implements e_2 {

	public static Class clazz = Circle.class;

	private String circleCode,circleName,circleNameHindi;

	public Circle() {
		super();
		circleCode="";
		circleName="";
		circleNameHindi="";
	}

	@Override
	public int a() {
		return 3;
	}
	public String getCircleCode() {
		return circleCode;
	}
	public String getCircleName() {
		return circleName;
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
	 * A null result from u for any of the three keys makes toString throw NullPointerException.
	 */
	public Circle(h_2 soapObject)
	{
		super();
		this.circleCode= soapObject.u("CircleCode").toString();
		this.circleName=soapObject.u("CircleName").toString();
		this.circleNameHindi=soapObject.u("CircleNameHindi").toString();
	}
}
