/*
 * Shared constants for the admin settings code. They include form and storage names, integer ids
 * grouped by the form prefix in their names, status and flag values, and label strings. Several
 * ints share a value across groups, so code that compares by value cannot tell those constants
 * apart. The values are compile-time constants, so callers inline them and must be recompiled when
 * one changes.
 */
package com.zaldetra.arsys.rx.services.admin.domain;

public final class AdminConfigConstants {

    /**
     * The private constructor and the final class keep this a pure holder that is never
     * instantiated or extended.
     */
    private AdminConfigConstants() {
    }

    public static final String LOCALE_ENGLISH = "en";
    /**
     * Form names come in local and global pairs for component base, component display, setting
     * base, setting display and storage.
     */
    public static final String APP_LOCAL_CONFIG_COMPONENT_BASE_FORM = "AppLocalConfig_ComponentBase";
    public static final String APP_GLOBAL_COMPONENT_BASE_FORM = "AppGlobalConfig_ComponentBase";
    public static final String APP_LOCAL_CONFIG_COMPONENT_DISPLAY_FORM = "AppLocalConfig_ComponentDisplay";
    public static final String APP_GLOBAL_CONFIG_COMPONENT_DISPLAY_FORM = "AppGlobalConfig_ComponentDisplay";
    public static final String APP_LOCAL_CONFIG_SETTING_BASE_FORM = "AppLocalConfig_SettingBase";
    public static final String APP_GLOBAL_CONFIG_SETTING_BASE_FORM = "AppGlobalConfig_SettingBase";
    public static final String APP_LOCAL_CONFIG_SETTING_DISPLAY_FORM = "AppLocalConfig_SettingDisplay";
    public static final String APP_GLOBAL_CONFIG_SETTING_DISPLAY_FORM = "AppGlobalConfig_SettingDisplay";
    public static final String APP_LOCAL_CONFIG_STORAGE = "AppLocalConfig_Storage";
    public static final String APP_GLOBAL_CONFIG_STORAGE = "AppGlobalConfig_Storage";

    /**
     * Values repeat across these groups: 3200 is reused by several names, and 3257 is shared by
     * LOCAL_COMPONENT_BASE_PARENT_NAME_ID and LOCAL_COMPONENT_BASEPARENT_COMPONENT_NAME.
     */
    public static final int LOCAL_COMPONENT_BASE_NAME_ID = 3200;
    public static final int LOCAL_COMPONENT_BASE_PARENT_NAME_ID = 3257;
    public static final int LOCAL_COMPONENT_BASE_SHOW_IN_NAV_BAR = 3250;
    public static final int LOCAL_COMPONENT_BASE_MULTIPLES_ID = 3251;
    public static final int LOCAL_COMPONENT_BASE_VIEW_TO_OPEN_ID = 3252;
    public static final int SHARED_SETTINGS_SHOW_IN_LOCATION = 3265;
    /**
     * These two equal ACTIVE_STATUS and INACTIVE_STATUS, so these two pairs match by value.
     */
    public static final int COMMON_UI_SETTING_VIEW = 100;
    public static final int CUSTOM_SETTING_VIEW = 200;
    public static final int LOCAL_COMPONENT_BASEPARENT_COMPONENT_NAME = 3257;
    public static final int SHARED_SETTINGS_APPLICATION = 61001;
    public static final int SHARED_SETTINGS_WRITE = 60005;
    public static final int SHARED_SETTINGS_READ = 60006;
    public static final int SHARED_SETTINGS_ASSIGNED_GROUP = 112;
    public static final int SHARED_SETTINGS_IMPACT_ROW_VISIBILITY = 61002;
    public static final int COMPONENT_DISPLAY_NAME_ID = 3200;
    public static final int LOCAL_COMPONENT_DISPLAY_GROUP1 = 3253;
    public static final int LOCAL_COMPONENT_DISPLAY_GROUP2 = 3254;
    public static final int LOCAL_COMPONENT_DISPLAY_TITLE = 3255;
    public static final int LOCAL_COMPONENT_DESCRIPTION = 3256;
    public static final int UI_LOCATION = 3258;
    /**
     * Values stored under UI_LOCATION: 0 for in bundle and 1 for external.
     */
    public static final int UI_LOCATION_INBUNDLE = 0;
    public static final int UI_LOCATION_EXTERNAL = 1;
    public static final int UI_LOCATION_REF = 3259;
    public static final int UI_MODULE_NAME = 3260;
    public static final int UI_MODULE_ISVIEW = 3261;
    /**
     * Values stored under UI_MODULE_ISVIEW: 0 for false and 1 for true.
     */
    public static final int UI_MODULE_ISVIEW_FALSE = 0;
    public static final int UI_MODULE_ISVIEW_TRUE = 1;
    public static final int PARENT_ASSIGNEE_GROUP = 60989;
    public static final int LOCAL_COMPONENT_DISPLAY_NAME_ID = 3200;

    public static final int LOCAL_SETTING_BASE_COMP_NAME = 3200;
    public static final int LOCAL_SETTING_BASE_DATA_TYPE_ID = 3257;
    /**
     * 3265 is also SHARED_SETTINGS_SHOW_IN_LOCATION, and 3270 below also appears as
     * STORAGE_FILE_NAME; each is a separate constant that shares its value.
     */
    public static final int LOCAL_SETTING_BASE_BOOLEAN_TYPE = 3265;
    public static final int LOCAL_SETTING_BASE_CHARACTER_MENU = 3258;
    public static final int LOCAL_SETTING_BASE_GROUP = 3260;
    public static final int LOCAL_SETTING_BASE_DEPENDANCY = 3264;
    public static final int LOCAL_SETTING_BASE_DEFAULT_VALUE = 3263;
    public static final int LOCAL_SETTING_BASE_LIMIT = 3259;
    public static final int LOCAL_SETTING_BASE_KEYSETTING = 3262;
    public static final int LOCAL_SETTING_BASE_FIELDORDER = 3261;
    public static final int LOCAL_SETTING_BASE_LABEL = 3266;
    public static final int LOCAL_SETTING_BASE_NAME = 3204;
    public static final int LOCAL_SETTING_BASE_REQUIRED_SETTING = 3270;

    public static final int SETTING_DISPLAY_COMPONENT_NAME = 3200;
    public static final int SETTING_DISPLAY_SETTING_NAME = 3204;
    public static final int SETTING_DISPLAY_FIELD_GROUPING = 3260;
    public static final int SETTING_DISPLAY_SETTING_LABEL = 3266;

    public static final int STORAGE_COMPONENT_NAME = 3200;
    public static final int STORAGE_SETTING_NAME = 3204;
    public static final int STORAGE_SETTING_VALUE = 3205;
    public static final int STORAGE_PARENT_COMPONENT_NAME = 3257;
    public static final int STORAGE_OWNER_KEY_VALUE1 = 3267;
    public static final int STORAGE_OWNER_KEY_VALUE2 = 3268;
    public static final int STORAGE_OWNER_KEY_VALUE3 = 3269;
    public static final int STORAGE_FILE_NAME = 3270;
    public static final int STORAGE_FILE_TYPE = 3272;
    public static final int STORAGE_SECURE_DATA_FIELD = 3206;

    /**
     * The same 100 and 200 appear as COMMON_UI_SETTING_VIEW and CUSTOM_SETTING_VIEW.
     */
    public static final int ACTIVE_STATUS = 100;
    public static final int INACTIVE_STATUS = 200;

    public static final int SHOW_IN_NAV_MENU = 0;

    public static final String RECORD_DEFINITION_NAME = "recorddefinition";
    public static final String OWNER_KEY_VALUE1_LABEL = "ownerKeyValue1";
    public static final String SORT_BY = "sortBy";
    /**
     * Kept as spelled; the value is a single semicolon.
     */
    public static final String GROUP_SEPERATOR = ";";
    public static final String GROUP_PERMISSION_LABEL = "GROUP";
    public static final String ROLE_PERMISSION_LABEL = "ROLE";
    public static final int SUBMITTER_GROUP = 3;

    public static final String ASSIGNEE_GROUP_LABEL = "Assignee Group";
    public static final String ADMIN_BUNDLE_SCOPE = "admin-bundle";

    public static final String LOGIN_NAME = "LoginName";
	public static final String RETURN_PASSWORD = "RETURN_PASSWORD";
	/**
	 * Four asterisks.
	 */
	public static final String PASSWORD_MASK = "****";
}
