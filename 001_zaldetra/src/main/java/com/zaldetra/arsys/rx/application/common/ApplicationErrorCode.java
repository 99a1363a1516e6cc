package com.zaldetra.arsys.rx.application.common;

public final class ApplicationErrorCode {

    /**
     * Constant value which represents an Internal Server Error.
     * ARERR code - 1
     */
    public static final int INTERNAL_SERVER_ERROR_CODE = 1;

    /**
     * Constant value which represents a system configuration not found error code.
     * ARERR code - 123
     */
    public static final int SYSTEM_CONFIGURATION_NOT_FOUND_ERROR_CODE = 123;

    public static final int RECORD_DEFINITION_NOT_FOUND_ERROR_CODE = 303;

    public static final int PROCESS_DEFINITION_NOT_FOUND_ERROR_CODE = 901;

    public static final int RECORD_INSTANCE_NOT_FOUND_ERROR_CODE = 302;

    public static final int PROCESS_INSTANCE_NOT_FOUND_ERROR_CODE = 909;

    public static final int ASSOCIATION_DEFINITION_NOT_FOUND_ERROR_CODE = 493;

    public static final int GROUP_DEFINITION_NOT_FOUND_ERROR_CODE = 318;

    public static final int USER_DEFINITION_NOT_FOUND_ERROR_CODE = 612;

    public static final int PROCESS_INSTANCE_CANT_START_DEF_DISABLED = 916;

    public static final int VIEW_DEFINITION_NOT_FOUND_ERROR_CODE = 1700;

    public static final int NAMED_LIST_NOT_FOUND_ERROR_CODE = 320;

    public static final int RULE_DEFINITION_NOT_FOUND_ERROR_CODE = 323;

    public static final int LOCALIZED_STRING_NOT_FOUND_ERROR_CODE = 1740;

    public static final int BUNDLE_NOT_FOUND_ERROR_CODE = 6104;

    public static final int SMART_APP_NOT_FOUND_ERROR_CODE = 6118;
    
    public static final int CHAT_DEFINITION_NOT_FOUND_ERROR_CODE = 13010;

    /**
     * Error Codes for notification configuration
     */
    public static final int NOTIFICATION_CONFIG_NOT_FOUND_ERROR_CODE = 302;

    /**
     * Error Codes for text template configuration
     */
    public static final int TEXT_TEMPLATE_NOT_FOUND_ERROR_CODE = 13503;

    /**
     * Private Constructor.
     */
    private ApplicationErrorCode() {}
}
