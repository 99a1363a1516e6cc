/*
 * Holds the fixed identifiers for error reporting: a bundle id string, a properties file name, and
 * a set of int error codes, each with its own distinct value. The class cannot be created or
 * extended, so its members are only ever read as static constants. The codes fall into numeric
 * bands: a few below 10000, then 12001 to 12135, 12200 to 12204, 13000 to 13018 and 13501 to
 * 13505. Source order does not follow numeric order, so the last line is not the highest value,
 * and a new code must be checked against the whole file to stay unique.
 */
package com.zaldetra.arsys.rx.services;

/**
 * Declaring the class final stops subclassing, which keeps every constant reachable only as
 * FrameworkErrorCodes.NAME.
 */
public final class FrameworkErrorCodes {
    /**
     * The private no-argument constructor is the only constructor, so no instance can be made from
     * outside the class.
     */
    private FrameworkErrorCodes(){}

    /**
     * Both strings are compile-time constants, so Java copies their values into any class that
     * references them. A changed value reaches a caller only when that caller is rebuilt as well.
     */
    public static final String BUNDLE_ID = "rx-framework";
    /**
     * A plain file name, with no directory part in this value.
     */
    public static final String ERROR_TEXT_FILENAME = "localized-strings.properties";

    /**
     * 442 and 874 sit far below the 12000 band, so range checks written for the later blocks would
     * not match these two codes.
     */
    public static final int RX_ERROR_REQUIRED_API_INPUT_NULL  =  442;
    public static final int RX_ERROR_REQUIRED_INPUT_INVALID   =  874;
    /**
     * 8790 is followed directly by 8791, so 8792 is the next free value if this small group grows.
     */
    public static final int RX_ERROR_UNKOWN                   = 8790;
    
    /**
     * 8791 and 9875 share no band with each other or with the 12000 codes, and nothing between
     * 9876 and 12000 is used here.
     */
    public static final int RX_ERROR_CALLCONTEXT_PARAMETER_INDEX  = 8791;
    public static final int RX_ERROR_FEATURE_NOT_SUPPORTED        = 9875;

    /**
     * The first 12000-band code is 12001, not 12000, and the band then runs in unbroken order
     * through 12121.
     */
    public static final int RX_ERROR_ASSOCIATION_CARDINALITY                        =  12001;
    public static final int RX_ERROR_ASSOCIATION_DIRECT_TO_INDIRECT_MODIFICATION    =  12002;
    public static final int RX_ERROR_ASSOCIATION_INDIRECT_TO_DIRECT_MODIFICATION    =  12003;
    public static final int RX_ERROR_METADATA_INSTANCE_TRN_MIX_MATCH               =  12004;

    /**
     * The values continue from 12005 to 12010 with no gap after 12004.
     */
    public static final int RX_ERROR_QUERY_NOT_SUPPORTED_FOR_PROPERTY              =  12005;
    public static final int RX_ERROR_SORTING_NOT_SUPPORTED_FOR_PROPERTY            =  12006;
    public static final int RX_ERROR_GET_CONNECTOR_SERVICE                         =  12007;
    public static final int RX_ERROR_MISSING_ARFIELD_TO_STORAGETYPE_CONVERTER      =  12008;
    public static final int RX_ERROR_MISSING_CONSTRUCTOR_WITH_PARAMETER            =  12009;
    public static final int RX_ERROR_CREATE_FIELD_CONVERTER                        =  12010;

    /**
     * 12011 to 12018 mix field-size checks with two currency bounds at 12014 and 12015 and three
     * precision ranges at 12016, 12017 and 12018.
     */
    public static final int RX_ERROR_ATTACHMENT_FIELD_SIZE                         =  12011;
    public static final int RX_ERROR_CHAR_FIELD_MAX_LENGTH_NEGATIVE                =  12012;
    public static final int RX_ERROR_NAMEDLIST_DEFN_PROPERTY_EMPTY                 =  12013;
    public static final int RX_ERROR_MAX_CURRENCY_VALUE_SHOULD_BE_LESS             =  12014;
    public static final int RX_ERROR_MAX_CURRENCY_VALUE_SHOULD_BE_MORE             =  12015;
    public static final int RX_ERROR_CURRENCY_PRECISION_RANGE                      =  12016;
    public static final int RX_ERROR_ALLOWABLE_CURRENCY_PRECISION_RANGE            =  12017;
    public static final int RX_ERROR_FUNCTIONAL_CURRENCY_PRECISION_RANGE           =  12018;

    /**
     * These are the decimal bounds. The same max/min pairing appears for currency at 12014/12015,
     * for real at 12030/12031 and for integer at 12094/12096.
     */
    public static final int RX_ERROR_MAX_DECIMAL_VALUE_SHOULD_BE_LESS              =  12019;
    public static final int RX_ERROR_MIN_DECIMAL_VALUE_SHOULD_BE_MORE              =  12020;
    public static final int RX_ERROR_PRECISION_DECIMAL_VALUE_SHOULD_BE_LESS        =  12021;

    /**
     * The eight codes from 12022 to 12029 are consecutive. The next one, 12030, starts the
     * real-number bounds.
     */
    public static final int RX_ERROR_ENTRY_TO_FIELDVALUEMAPS_CONVERSION            =  12022;
    public static final int RX_ERROR_ENTRY_TO_RECORDINSTANCE_CONVERSION            =  12023;
    public static final int RX_ERROR_RECORDINSTANCE_CLASS_LOAD                     =  12024;
    public static final int RX_ERROR_RECORDINSTANCE_CREATION                       =  12025;
    public static final int RX_ERROR_RECORDINSTANCE_CREATION_UNDEFINED_TYPE        =  12026;
    public static final int RX_ERROR_FIELDINSTANCE_TO_ARVALUE_CONVERTER_CREATION   =  12027;
    public static final int RX_ERROR_FIELDDEFINITION_CLASS_MISSING                 =  12028;
    public static final int RX_ERROR_FIELDDEFINITION_CLASS_STORAGE_TYPE_INDETERMINATE   = 12029;

    /**
     * The real bounds come after the conversion codes and are not next to the decimal bounds at
     * 12019 and 12020.
     */
    public static final int RX_ERROR_MAX_REAL_VALUE_SHOULD_BE_LESS                =  12030;
    public static final int RX_ERROR_MIN_REAL_VALUE_SHOULD_BE_MORE                =  12031;

    /**
     * The run continues from 12032 to 12035 without gaps.
     */
    public static final int RX_ERROR_INDEX_FIELDS_CONTAINS_INVALID_FIELD           =  12032;
    public static final int RX_ERROR_INVALID_FIELD_DEFAULT_VALUE                   =  12033;
    public static final int RX_ERROR_CONSTRUCTOR_UNAVAILABLE                       =  12034;
    public static final int RX_ERROR_INSTANCE_CREATION_FAILED                      =  12035;

    /**
     * 12036 and 12037 form a pair. Later attachment codes sit apart at 12079 to 12081 and at
     * 12086.
     */
    public static final int RX_ERROR_NO_ATTACHMENT_AVAILABLE                       =  12036;   
    public static final int RX_ERROR_NOT_ATTACHMENT_FIELD                          =  12037;

    /**
     * 12038 to 12042 continue the sequence. 12043 follows on the first line of the next group.
     */
    public static final int RX_ERROR_RECORD_DEFINITION_NEGATIVE_FIELD_ID           =  12038;
    public static final int RX_ERROR_RECORD_DEFINITION_NEW_CORE_FIELD              =  12039;
    public static final int RX_ERROR_INCORRECCT_OVERLAY_PROPERTIES_IN_FORM         =  12040;
    public static final int RX_ERROR_INCORRECCT_OVERLAY_PROPERTIES_IN_FIELD        =  12041;
    public static final int RX_ERROR_CONVERT_FORM_DATA_TO_BINARY                   =  12042;

    /**
     * Seven consecutive codes, 12043 to 12049. 12050 opens the next group.
     */
    public static final int RX_ERROR_DATAPAGEQUERY_CLASS_UNAVAILABLE               =  12043;
    public static final int RX_ERROR_SQL_DRIVER_REGISTRATION                       =  12044;
    public static final int RX_ERROR_INVALID_PROPERTY_SELECTION                    =  12045;
    public static final int RX_ERROR_UNSUPPORTED_QUERY_PARAM                       =  12046;
    public static final int RX_ERROR_INVALID_QUERY_PARAM_VAL                       =  12047;
    public static final int RX_ERROR_INVALID_DEFINITION_NAME                       =  12048;
    public static final int RX_ERROR_INCORRECT_BUNDLE_SCOPE                        = 12049;

    /**
     * 12050 to 12064 form the longest unbroken group declared in one block of lines here.
     */
    public static final int RX_ERROR_HTTP_RESOURCE_REGISTER                        = 12050;
    public static final int RX_ERROR_HTTP_SERVLET_REGISTER                         = 12051;
    public static final int RX_ERROR_OBJECT_TO_JSON_CONVERT                        = 12052;
    public static final int RX_ERROR_JSON_TO_OBJECT_CONVERT                        = 12053;
    public static final int RX_ERROR_TYPE_ALREADY_REGISTERED                       = 12054;
    public static final int RX_ERROR_INVALID_FIELD_INSTANCE_TYPE                   = 12055;
    public static final int RX_ERROR_LOCALIZED_STRING_OWNER_TYPE                   = 12056;
    public static final int RX_ERROR_MANDATORY_BUNDLE_ID                           = 12057;
    public static final int RX_ERROR_STORAGE_TYPE_UNAVAILABLE                      = 12058;
    public static final int RX_ERROR_INVALID_DEFINITION_NAME_PATTERN               = 12059;
    public static final int RX_ERROR_RECORD_DEFINITION_NAME_LENGTH                 = 12060;
    public static final int RX_ERROR_VIEW_DEFINITION_NAME_LENGTH                   = 12061;
    public static final int RX_ERROR_ASSOCIATION_DEFINITION_NAME_LENGTH            = 12062;
    public static final int RX_ERROR_NAMEDLIST_DEFINITION_NAME_LENGTH              = 12063;
    public static final int RX_ERROR_BUNDLE_SCOPE                                  = 12064;

    /**
     * 12065 to 12076 continue in order. 12076 is followed by 12077 after the blank lines below.
     */
    public static final int RX_ERROR_RECORD_DEF_ZERO_NAME_LENGTH                   = 12065;
    public static final int RX_ERROR_RECORD_DEF_NAME_AND_PROVIDED_NAME             = 12066;
    public static final int RX_ERROR_VIEW_DEF_NAME_AND_PROVIDED_NAME               = 12067;
    public static final int RX_ERROR_NAMEDLIST_NAME_AND_PROVIDED_NAME              = 12068;
    public static final int RX_ERROR_RECORD_DEFINITION_NULL                        = 12069;
    public static final int RX_ERROR_ASSOCIATION_UNEQUAL_PRIMARY_FOREIGN_KEYS      = 12070;
    public static final int RX_ERROR_ZERO_NAME_LENGTH                              = 12071;
    public static final int RX_ERROR_INVALID_WEIGHTED_RELEVANCY_TITLE_FIELD        = 12072;
    public static final int RX_ERROR_INVALID_ASSOCIATION_OPERATION                 = 12073;
    public static final int RX_ERROR_MULTIPLE_PRIMARY_FOREIGN_KEYS_IN_ASSOCIATION  = 12074;
    public static final int RX_ERROR_INVALID_PRIMARY_KEY_IN_ASSOCIATION            = 12075;
    public static final int RX_ERROR_INVALID_EMAIL                                 = 12076;


    /**
     * The two blank lines above do not mark a numeric break, since 12077 follows 12076 directly.
     */
    public static final int RX_ERROR_DATAPAGEQUERY_INSTANCE_CREATION               = 12077;
    public static final int RX_ERROR_UNALLOWED_CHANGE_IN_FIELD_DEFINITION_CUSTOMIZATION = 12078;
    
    /**
     * 12079, 12080 and 12081 are consecutive and sit apart from the attachment pair at 12036 and
     * 12037.
     */
    public static final int RX_ERROR_ATTACHMENT_FIELD_ID_EMPTY                       = 12079;
    /*Attachment conflicting Condition*/
    public static final int RX_ERROR_ATTACHMENT_AND_FIELD_ID                       = 12080;
    /*Invalid Format of FieldId */
    public static final int RX_ERROR_ATTACHMENT_FIELD_ID_FORMAT                       = 12081;
    /**
     * 12082 to 12086 carry on the unbroken run. 12086 is the last value before the group headed by
     * the comment above the next block.
     */
    public static final int RX_ERROR_RECORD_DEFINITION_NAME_WITH_PATH               = 12082;
    public static final int RX_ERROR_RECORD_INSTANCE_ID_WITH_PATH                   = 12083;
    public static final int RX_ERROR_JSON_SERIALIZATION                             = 12084;
    public static final int RX_ERROR_JSON_DESERIALIZATION                           = 12085;
    public static final int RX_ERROR_ATTACHMENT_DECOMPRESSION_FAILED                = 12086;

    /*Find command resource*/
public static final int RX_ERROR_COMMANDRESOURCE_CLASS_UNAVAILABLE         = 12087;
/**
 * 12088 to 12093 follow 12087 on the line above in unbroken order.
 */
public static final int RX_ERROR_COMMANDRESOURCE_INSTANCE_CREATION         = 12088;
public static final int RX_ERROR_COMMANDRESOURCE_JSONBODY_PARSE_ERROR      = 12089;
public static final int RX_ERROR_INVALID_VALUE_IN_QUERY_PARAMTERE_DEPTH    = 12090;
public static final int RX_ERROR_UNKNOWN_MEDIA_TYPE                        = 12091;
public static final int RX_ERROR_GUID_MISMATCH= 12092;
public static final int RX_ERROR_GUID_EMPTY= 12093;
/**
 * The integer maximum is 12094 and the integer minimum is 12096, with the date-format code 12095
 * between them. Unlike the decimal and real pairs, this pair is not adjacent.
 */
public static final int RX_ERROR_MAX_INTEGER_VALUE_SHOULD_BE_LESS           = 12094;
public static final int RX_ERROR_INVALID_DATE_FORMAT                        = 12095;
public static final int RX_ERROR_MIN_INTEGER_VALUE_SHOULD_BE_GREATER        = 12096;
public static final int RX_ERROR_MANDATORY_DATAPAGE_QUERY_PARAMETER = 12097;
public static final int RX_ERROR_UNSUPPORTED_DATAPAGE_QUERY_PARAMETER = 12098;
public static final int RX_ERROR_FINITE_DATAPAGE_SIZE = 12099;
/**
 * 12100 to 12104 keep the sequence going. The other codes that name audit definitions sit at 13000
 * and 13002, far from this block.
 */
public static final int RX_ERROR_NOT_ALLOWED_AUDIT_FOR_SHARED_DATA_RECORD_DEFINITION = 12100;
public static final int RX_ERROR_CREATE_AUDIT_RECORD_INSTANCE = 12101;
public static final int RX_ERROR_UPDATE_AUDIT_RECORD_INSTANCE = 12102;
public static final int RX_ERROR_DELETE_AUDIT_FIELD = 12103;
public static final int RX_ERROR_AUDIT_RECORD_DEFINITION_CAN_NOT_BE_ABSTRACT = 12104;

/**
 * 12105 to 12108 follow on. 12107 is separate from the first association cardinality code at
 * 12001.
 */
public static final int RX_ERROR_INVALID_ASSOCIATED_FIELD_ID_SYNTAX             =12105;
public static final int RX_ERROR_EMPTY_ASSOCIATION_GUID_FIELD                   =12106;
public static final int RX_ERROR_ASSOCIATION_NOT_CARDINALITY_ONE                =12107;
public static final int RX_ERROR_UNREALTED_ASSOCIATION_IN_FIELD_SPECIFIER       =12108;

/**
 * 12109 to 12121 is the last stretch of the unbroken run that began at 12001.
 */
public static final int RX_ERROR_NOT_ALLOWED_COGNITIVE_SERVICE_OPERATION    = 12109;
public static final int RX_ERROR_INVALID_TRAINING_DATA_FILE                 = 12110;
public static final int RX_ERROR_INVALID_CHAT_ACTION                        = 12111;
public static final int RX_ERROR_MANDATORY_PARAM_MISSING                    = 12112;
public static final int RX_ERROR_READING_BUNDLE_PACKAGE_FILE                = 12113;
public static final int RX_ERROR_EMPTY_BASE_VERSION_UPDATE_PACKAGE          = 12114;
public static final int RX_ERROR_CANNOT_DEPLOY_AS_FRESH                     = 12115;
public static final int RX_ERROR_INVALID_OPERATION                          = 12116;
public static final int RX_ERROR_EITHER_OF_PARAM_MISSING                    = 12117;
public static final int RX_ERROR_FROM_DATE_GREATER_THAN_TO_DATE             = 12118;
public static final int RX_ERROR_INVALID_OBJECT_OPERATION_TYPE              = 12119;
public static final int RX_ERROR_INVALID_OBJECT_TYPE                        = 12120;
public static final int RX_ERROR_NOT_EXPECTED_DATE_FORMAT                   = 12121;
/**
 * 12122 is not assigned anywhere in this class, so the sequence resumes at 12123 after 12121.
 */
public static final int RX_ERROR_ML_PROVIDER_OPERATION_FAILED               = 12123;
public static final int RX_ERROR_COGNITIVE_SERVICE_WORKSPACE_CUSTOMIZED     = 12124;
public static final int RX_ERROR_COGNITIVE_SERVICE_NOT_ENABLED              = 12125;
public static final int RX_ERROR_CHAT_USER_MAPPING                          = 12126;
public static final int RX_ERROR_COGNITIVE_SERVICE_TRAINING_IN_PROGRESS     = 12127;
/**
 * 12128 is not assigned either, so 12127 is followed by 12129.
 */
public static final int RX_ERROR_IN_GETTING_SMART_REPORTING_URL     = 12129;
public static final int RX_ERROR_COGNITIVE_ENC_CATEGORY_TOO_LONG            = 12130;
public static final int RX_ERROR_IN_MICROSOFT_JWT_TOKEN_FAILED              = 12131;
public static final int RX_ERROR_IN_CHAT_APPLICATION_CONFIG                 = 12132;
public static final int RX_ERROR_COGNITIVE_CSV_FILE_ROWS_LESS_THAN_MIN_ROWS = 12133;
public static final int RX_ERROR_CONVERSATION_DIALOG_CHILD_RECURSION_EXCEEDED = 12134;

/**
 * 12135 is the highest value in the 12100s. The 12200 block leaves 12136 to 12199 unused by this
 * class.
 */
public static final int RX_ERROR_LIVE_CHAT_SESSION_NOT_CREATED = 12135;

/**
 * 13001 is not assigned, so this band goes from 13000 to 13002. 13006 to 13009 are also unused
 * before 13010.
 */
public static final int RX_ERROR_AUDIT_RECORD_DEFINITION_CANNOT_BE_SET_TO_FINAL = 13000;
public static final int RX_ERROR_AUDIT_RECORD_DEFINITION_CAN_NOT_HAVE_INHERITANCE = 13002;
public static final int RX_ERROR_INVALID_SECONDARY_KEY_IN_INDIRECT_ASSOCIATION = 13003;
public static final int RX_ERROR_LICENSE_AGREEMENT_NOT_ACCEPTED = 13004;
public static final int RX_ERROR_SERVICE_LICENSE_USAGE_NOT_FOUND = 13005;

/**
 * 13010 to 13018 form a consecutive block of nine codes.
 */
public static final int RX_ERROR_CHAT_DEFINITION_NOT_FOUND = 13010;
public static final int RX_ERROR_CHAT_DEFINITION_ALREADY_EXISTS = 13011;
public static final int RX_ERROR_INVALID_CHAT_DEFINITION_NAME = 13012;
public static final int RX_ERROR_CHAT_DEFINITION_CUSTOMIZATION_NOT_ALLOWED = 13013;
public static final int RX_ERROR_LENGTH_EXCEEDS_LIMIT = 13014;
public static final int RX_ERROR_DUPLICATE_ITEM_IN_CHAT_DEFINITION = 13015;
public static final int RX_ERROR_CHAT_DEFINITION_DISABLED = 13016;
public static final int RX_ERROR_CHAT_DEFINITION_IS_NOT_TRAINED = 13017;
public static final int RX_ERROR_INVALID_CHAT_DEFINITION_EXPRESSION = 13018;

/**
 * 13501 and 13502 start a band that continues at 13503 after the lines below, which declare the
 * 12200 block.
 */
public static final int RX_ERROR_PROCESS_ENGINE = 13501;
public static final int RX_ERROR_INVALID_CHATBOT_PROVIDER = 13502;

/**
 * 12200 to 12204 appear after the 13500s in source order, so a scan by position would not place
 * them between 12135 and 13000.
 */
public static final int RX_ERROR_OAUTH_JWT_TOKEN                             = 12200;
public static final int RX_ERROR_OAUTH_CONFIGURATION_DOES_NOT_EXIST          = 12201;
public static final int RX_ERROR_OAUTH_ACCESS_TOKEN                          = 12202;
public static final int RX_ERROR_OAUTH_REFRESH_TOKEN                         = 12203;
public static final int RX_ERROR_OAUTH_NOT_CONFIGURED                        = 12204;

/**
 * 13503, 13504 and 13505 carry on from 13502, making 13505 the highest value declared in this
 * class.
 */
public static final int RX_ERROR_NO_SUCH_TEXT_TEMPLATE_EXIST = 13503;
public static final int RX_ERROR_INVALID_GROUP_NAME_PATTERN = 13504;
public static final int RX_ERROR_INVALID_HIERARCHICAL_SECURITY_LABEL = 13505;
}
