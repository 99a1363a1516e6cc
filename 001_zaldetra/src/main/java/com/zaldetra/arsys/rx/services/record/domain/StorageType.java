package com.zaldetra.arsys.rx.services.record.domain;

import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The base class representing the 'Field Storage Type' of a specific @
 * {@link RecordInstance}'s Field
 * 
 */
public abstract class StorageType {
	

	/**
	 * The audit options.
	 * 
	 */
	public enum AuditOption {
		/**
		 * The none.
		 */
		NONE, /**
		 * The audit.
		 */
		AUDIT, /**
		 * The copy.
		 */
		COPY, /**
		 * The audit and copy.
		 */
		AUDIT_AND_COPY;

		/**
		 * The options by index.
		 */
		private static final Map<Integer, AuditOption> OPTIONS_BY_INDEX = new HashMap<Integer, AuditOption>();
		
		static {
			for (AuditOption auditOption : AuditOption.values()) {
				OPTIONS_BY_INDEX.put(auditOption.ordinal(), auditOption);
			}
		}
		
		/**
		 * Get the audit option by index.
		 *
		 * @param index the index
		 * @return the audit option
		 */
		public static AuditOption get(int index) {
			return OPTIONS_BY_INDEX.get(index);
		}

	}

	/**
	 * The description.
	 */
	private String description;
	
	/**
	 * The id.
	 */
	private int id;
	
	/**
	 * The field option.
	 */
	private FieldOption fieldOption;
	
	/**
	 * The last changed by.
	 */
	private String lastChangedBy;
	
	/**
	 * The last update time.
	 */
	private Date lastUpdateTime;
	
	/**
	 * The name.
	 */
	private String name;
	
	/**
	 * The owner.
	 */
	private String owner;
	
	/**
	 * The version.
	 */
	private String version;
	
	/**
	 * is inherited.
	 */
	private boolean isInherited;
	
	/**
	 * The definition property map.
	 */
	private DefinitionPropertyMap definitionPropertyMap;

	/**
	 * is any user allowed to submit.
	 */
	private boolean isAnyUserAllowedToSubmit;

    /**
     * The field definition class name.
     */
    private String fieldDefinitionClassName;
    
    /**
     * The audit option.
     */
    private AuditOption auditOption;
    

	/**
	 * The constructor.
	 */
	StorageType() {}
	
	/**
	 * The getter for description.
	 *
	 * @return description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * The setter for description.
	 *
	 * @param description the description.
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * The getter for id.
	 *
	 * @return id
	 */
	public int getId() {
		return id;
	}
	/**
	 * The setter for id.
	 *
	 * @param id the id.
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * The getter for fieldOption.
	 *
	 * @return fieldOption
	 */
	public FieldOption getFieldOption() {
		return fieldOption;
	}
	/**
	 * The setter for fieldOption.
	 *
	 * @param fieldOption the fieldOption.
	 */
	public void setFieldOption(FieldOption fieldOption) {
		this.fieldOption = fieldOption;
	}
	/**
	 * The getter for lastChangedBy.
	 *
	 * @return lastChangedBy
	 */
	public String getLastChangedBy() {
		return lastChangedBy;
	}
	/**
	 * The setter for lastChangedBy.
	 *
	 * @param lastChangedBy the lastChangedBy.
	 */
	public void setLastChangedBy(String lastChangedBy) {
		this.lastChangedBy = lastChangedBy;
	}
	/**
	 * The getter for lastUpdateTime.
	 *
	 * @return lastUpdateTime
	 */
	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}
	/**
	 * The setter for lastUpdateTime.
	 *
	 * @param lastUpdateTime the lastUpdateTime.
	 */
	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
	/**
	 * The getter for name.
	 *
	 * @return name
	 */
	public String getName() {
		return name;
	}
	/**
	 * The setter for name.
	 *
	 * @param name the name.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * The getter for owner.
	 *
	 * @return owner
	 */
	public String getOwner() {
		return owner;
	}
	/**
	 * The setter for owner.
	 *
	 * @param owner the owner.
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}
	/**
	 * The getter for version.
	 *
	 * @return version
	 */
	public String getVersion() {
		return version;
	}
	/**
	 * The setter for version.
	 *
	 * @param version the version.
	 */
	public void setVersion(String version) {
		this.version = version;
	}
	/**
	 * The getter for isInherited.
	 *
	 * @return isInherited
	 */
	public boolean isInherited() {
		return isInherited;
	}
	/**
	 * The setter for isInherited.
	 *
	 * @param isInherited the isInherited.
	 */
	public void setInherited(boolean isInherited) {
		this.isInherited = isInherited;
	}
	/**
	 * The getter for isAnyUserAllowedToSubmit.
	 *
	 * @return isAnyUserAllowedToSubmit
	 */
	public boolean isAnyUserAllowedToSubmit() {
		return isAnyUserAllowedToSubmit;
	}
	/**
	 * The setter for isAnyUserAllowedToSubmit.
	 *
	 * @param isAnyUserAllowedToSubmit the isAnyUserAllowedToSubmit.
	 */
	public void setAnyUserAllowedToSubmit(boolean isAnyUserAllowedToSubmit) {
		this.isAnyUserAllowedToSubmit = isAnyUserAllowedToSubmit;
	}
	/**
	 * The getter for fieldDefinitionClassName.
	 *
	 * @return fieldDefinitionClassName
	 */
	public String getFieldDefinitionClassName() {
		return fieldDefinitionClassName;
	}
	/**
	 * The setter for fieldDefinitionClassName.
	 *
	 * @param fieldDefinitionClassName the fieldDefinitionClassName.
	 */
	public void setFieldDefinitionClassName(String fieldDefinitionClassName) {
		this.fieldDefinitionClassName = fieldDefinitionClassName;
	}
	/**
	 * The getter for definitionPropertyMap.
	 *
	 * @return definitionPropertyMap
	 */
	public DefinitionPropertyMap getDefinitionPropertyMap() {
		return definitionPropertyMap;
	}
	/**
	 * The setter for definitionPropertyMap.
	 *
	 * @param definitionPropertyMap the definitionPropertyMap.
	 */
	public void setDefinitionPropertyMap(DefinitionPropertyMap definitionPropertyMap) {
		this.definitionPropertyMap = definitionPropertyMap;
	}
	/**
	 * The getter for auditOption.
	 *
	 * @return auditOption
	 */
	public AuditOption getAuditOption() {
		return auditOption;
	}
	/**
	 * The setter for auditOption.
	 *
	 * @param auditOption the auditOption.
	 */
	public void setAuditOption(AuditOption auditOption) {
		this.auditOption = auditOption;
	}
    
}
