package com.zaldetra.rx.test.framework.elements;

public abstract class RXControlField extends RXField {

	/**
	 * Click on the object.
	 */
	public abstract void click();

}
