/*
 * Describes one bean property found by expandType: its name, a required flag, the simple name of
 * its type, and the nested properties of that type, which are null for leaf types. All four fields
 * are final and set only in the constructor.
 */
package com.zaldetra.arsys.rx.application.record.datapage;

import java.util.List;

public class Property {
	private final String name;
	private final boolean required;
	private final String dataType;
	private final List<Property> dataTypeDetail;

	public Property(String name, boolean required, String dataType, List<Property> dataTypeDetail) {

		this.name = name;
		this.dataType = dataType;
		this.dataTypeDetail = dataTypeDetail;
		this.required = required;
	}

	public String getName() {
		return name;
	}

	public String getDataType() {
		return dataType;
	}

	public List<Property> getDataTypeDetail() {
		return dataTypeDetail;
	}

	public boolean isRequired() {
		return required;
	}

}
