package com.zaldetra.arsys.rx.services.tenant.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum TenantFieldIdEnum {

	CORE_STATUS(7, "status"),
	
	TENANT_NAME(1470, "name"),
	TENANT_DOMAINIDENTIFIER(1471, "domainIdentifier"),
	TENANT_OVERLAYGROUPID(1472, "overlayGroupId" ),
	TENANT_TENANTID(179, "tenantId"),
	TENANT_DATABASE_NAME(1480, "databaseName"),
	TENANT_ACTIVATION_STATUS(1477, "activationStatus"),
	TENANT_DIRECTORY(1495, "directoryPath"),
	TENANT_VIRTUAL_HOSTNAME(1499, "virtualHostname"),
	DB_ADMIN_NAME(1496, "databaseAdminName"),
	DB_ADMIN_PASSWORD(123, "databaseAdminPassword");

    private final Integer fieldId;
    private final String fieldName;

    /**
     * Preloads {@link #ID_TO_ENUM_MAP} with the enum objects.
     */
    private static final Map<Integer, TenantFieldIdEnum> ID_TO_ENUM_MAP;
    static {
    	ID_TO_ENUM_MAP = new HashMap<Integer, TenantFieldIdEnum>();
        for (TenantFieldIdEnum m: values()) {
        	ID_TO_ENUM_MAP.put (m.fieldId, m);
        }
    }
    
    /**
     * Preloads {@link #LABEL_TO_ENUM_MAP} with enum object.
     */
    private static final Map<String, TenantFieldIdEnum> LABEL_TO_ENUM_MAP;
    static {
    	LABEL_TO_ENUM_MAP = new HashMap<String, TenantFieldIdEnum>();
        for (TenantFieldIdEnum m: values()) {
        	LABEL_TO_ENUM_MAP.put (m.fieldName, m);
        }
    }
    
    /**
     * This is a map between Tenant Object Property names and the corresponding field Ids used for query.
     */
    private static final Map<String, Integer> TENANT_PROPERTY_NAME_TO_IDS;
    static {
		TENANT_PROPERTY_NAME_TO_IDS = new HashMap<String, Integer>();
		TENANT_PROPERTY_NAME_TO_IDS.put(TENANT_NAME.fieldName(), TENANT_NAME.id());
		TENANT_PROPERTY_NAME_TO_IDS.put(TENANT_DOMAINIDENTIFIER.fieldName(),
				TENANT_DOMAINIDENTIFIER.id());
		TENANT_PROPERTY_NAME_TO_IDS.put(TENANT_OVERLAYGROUPID.fieldName(),
				TENANT_OVERLAYGROUPID.id());
		TENANT_PROPERTY_NAME_TO_IDS.put(TENANT_TENANTID.fieldName(),
				TENANT_TENANTID.id());
		TENANT_PROPERTY_NAME_TO_IDS.put(TENANT_ACTIVATION_STATUS.fieldName(),
				TENANT_ACTIVATION_STATUS.id());
		TENANT_PROPERTY_NAME_TO_IDS.put(TENANT_DATABASE_NAME.fieldName(),
				TENANT_DATABASE_NAME.id());
		TENANT_PROPERTY_NAME_TO_IDS.put(TENANT_DIRECTORY.fieldName(),
				TENANT_DIRECTORY.id());
		TENANT_PROPERTY_NAME_TO_IDS.put(CORE_STATUS.fieldName(), CORE_STATUS.id());
		TENANT_PROPERTY_NAME_TO_IDS.put(TENANT_VIRTUAL_HOSTNAME.fieldName(), TENANT_VIRTUAL_HOSTNAME.id());
		TENANT_PROPERTY_NAME_TO_IDS.put(DB_ADMIN_NAME.fieldName(), DB_ADMIN_NAME.id());
		TENANT_PROPERTY_NAME_TO_IDS.put(DB_ADMIN_PASSWORD.fieldName(), DB_ADMIN_PASSWORD.id());
	}
    
    /**
     * Stores all the field Ids associated with this Entity
     */
    private static final List<Integer> TENANT_FIELD_IDS = new ArrayList<Integer>(TENANT_PROPERTY_NAME_TO_IDS.values());

	public int id() {
        return fieldId;
    }

    public String fieldName() {
        return fieldName;
    }

    private TenantFieldIdEnum(int id, String name) {
        this.fieldId = id;
        this.fieldName = name;
    }

    /**
     * Returns the {@link TenantFieldIdEnum} associated with field id. Can return a
     * null value in case field id is not associated with instance of a enum of this type.
     * @param fieldId
     */
    public static TenantFieldIdEnum getEnum(Integer fieldId) {
    	return ID_TO_ENUM_MAP.get(fieldId);
    }

    /**
     * Returns the {@link TenantFieldIdEnum} associated with field name. Can return a
     * null value in case field name is not associated with instance of a enum of this type.
     * @param fieldName
     */
	public static TenantFieldIdEnum getEnum(String fieldName) {
		return LABEL_TO_ENUM_MAP.get(fieldName);
	}

	public static Map<String, Integer> getTenantPropertyNameToIds() {
		return TENANT_PROPERTY_NAME_TO_IDS;
	}

	/**
	 * Returns a list of FieldIds associated with {@link TenantFieldIdEnum} enum type
	 */
	public static List<Integer> getTenantFieldIds() {
		return TENANT_FIELD_IDS;
	}
}
