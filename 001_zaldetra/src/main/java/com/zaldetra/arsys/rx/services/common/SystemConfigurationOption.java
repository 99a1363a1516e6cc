/*
 * Holds one system configuration option as a mutable bean: an integer code, an enum string, a name
 * and a default value, plus a data type, a config type and two flags. It has no logic, since each
 * getter returns its field and each setter overwrites it. Callers may fill it through either
 * field-taking constructor, or through setters after the no-argument one.
 */
package com.zaldetra.arsys.rx.services.common;

/**
 * System configuration option class
 */
public class SystemConfigurationOption {
    private int code;
    private String enumString;
    private String name;
    private String defaultValue;
    private String configDataType;
    private String configType;
    private boolean isMultiple;
    private boolean isPresent;

    public SystemConfigurationOption() {
        super();
    }

    /**
     * Fills only the four basic fields, so configDataType and configType stay null and both flags
     * stay false until they are set.
     */
    public SystemConfigurationOption(int code, String enumString, String name, String defaultValue) {
        super();
        this.code = code;
        this.enumString = enumString;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * @param enumString
     * @param name
     * @param defaultValue
     * @param configDataType
     * @param configType
     * @param isMultipleValue
     * @param isPresentOnServer
     */
    public SystemConfigurationOption(String enumString, String name, String defaultValue, String configDataType, String configType, boolean isMultipleValue, boolean isPresentOnServer) {
        // The code field is not set here, so it keeps the int default of 0; the two boolean
        // parameters are stored in isMultiple and isPresent.
        super();
        this.enumString = enumString;
        this.name = name;
        this.defaultValue = defaultValue;
        this.configDataType = configDataType;
        this.configType = configType;
        this.isMultiple = isMultipleValue;
        this.isPresent = isPresentOnServer;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getEnumString() {
        return enumString;
    }

    public void setEnumString(String enumString) {
        this.enumString = enumString;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getConfigDataType() {
        return configDataType;
    }

    public void setConfigDataType(String configDataType) {
        this.configDataType = configDataType;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    /**
     * Returns the flag given to the seven-argument constructor or to setIsMultiple, and false
     * otherwise.
     */
    public boolean getIsMultiple() {
        return isMultiple;
    }

    public void setIsMultiple(boolean isMultipleValue) {
        this.isMultiple = isMultipleValue;
    }

    public boolean getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(boolean isPresentOnServer) {
        this.isPresent = isPresentOnServer;
    }
}
