package com.zaldetra.rx.test.framework.elements;

public abstract class RXDataField extends RXField {

	/**
	 * This method is used to set a data in the field. Type of data depends on
	 * field realization.
	 * 
	 * @param itemList
	 *            data to set; its type depends on field type (see the
	 *            implementation of this method in child classes).
	 **/
	public abstract void setData(Object itemList);

	/**
	 * This method gets data in the field. Return type depends on field type.
	 * 
	 **/
	public abstract Object getData();

	/**
	 * This method clears the field.
	 * */
	public abstract void clear();
	
	/**
	 * This method checks if a field is read-only or not
	 * 
	 * @return boolean Input field is readOnly
	 */
	public abstract boolean isReadOnly();
	
}
