package com.zaldetra.arsys.rx.services.record.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * A selection field type
 *
 */
public class SelectionFieldStorageType extends StorageType {
	
    /**
     * The option names by option id.
     */
    private Map<Integer, String> optionNamesById = new HashMap<Integer,String>();

    /**
     * How the selection is displayed.
     */
    private String displayType;

    /**
     * A default value for this field
     */
    private String defaultValue;

    /**
     * The option labels by option id.
     */
    private Map<Integer, String> optionLabelsById = new HashMap<Integer, String>();

	public Map<Integer, String> getOptionNamesById() {
		return optionNamesById;
	}

	public void setOptionNamesById(Map<Integer, String> optionNamesById) {
		this.optionNamesById = optionNamesById;
	}

	public String getDisplayType() {
		return displayType;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public Map<Integer, String> getOptionLabelsById() {
		return optionLabelsById;
	}

	public void setOptionLabelsById(Map<Integer, String> optionLabelsById) {
		this.optionLabelsById = optionLabelsById;
	}
    
}
