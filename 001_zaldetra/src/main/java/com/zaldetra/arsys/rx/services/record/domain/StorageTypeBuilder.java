/*
 * Fluent builder that collects common definition properties, most with preset defaults, and
 * applies them to several kinds of storage type. Each setter stores one value and returns the
 * builder, so calls chain. Each build method creates a new storage type, copies the common values
 * onto it through buildCommonProperties, then sets its type-specific values. The builder keeps its
 * state after building, so one builder can produce several storage types with the same common
 * values. It passes the same DefinitionPropertyMap and Date instances to each of them.
 */
package com.zaldetra.arsys.rx.services.record.domain;

import com.zaldetra.arsys.rx.services.common.domain.DefinitionPropertyMap;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * A helper for building storage types with default values for the common
 * properties
 * 
 */
public class StorageTypeBuilder {

	private String description = "Default description.";

	/**
	 * Defaults to 0 when id is never called.
	 */
	private int id;

	/**
	 * Left null unless set; buildCommonProperties substitutes FieldOption.OPTIONAL.
	 */
	private FieldOption fieldOption;

	private String lastChangedBy = "Change User";

	/**
	 * Captured when the builder is created, not at build time, so every storage type built later
	 * from the same builder gets that creation time unless lastUpdateTime is called.
	 */
	private Date lastUpdateTime = new Date();

	private String name = "Default name.";

	private String owner = "Default owner.";

	private String version = "1";

	/**
	 * Each builder starts with its own empty map; passing null to definitionPropertyMap sends null
	 * on to the storage type.
	 */
	private DefinitionPropertyMap definitionPropertyMap = new DefinitionPropertyMap();

	/**
	 * Stays null unless className is called; it is passed to setFieldDefinitionClassName.
	 */
	private String className;

	/**
	 * The setter for description.
	 *
	 * @param aDescription
	 *            the description.
	 */
	public StorageTypeBuilder description(String aDescription) {
		this.description = aDescription;
		return this;
	}

	/**
	 * The setter for id.
	 *
	 * @param aid
	 *            the id.
	 */
	public StorageTypeBuilder id(int aid) {
		this.id = aid;
		return this;
	}

	/**
	 * The setter for fieldOption.
	 *
	 * @param afieldOption
	 *            the fieldOption.
	 */
	public StorageTypeBuilder fieldOption(FieldOption afieldOption) {
		this.fieldOption = afieldOption;
		return this;
	}

	/**
	 * The setter for lastChangedBy.
	 *
	 * @param alastChangedBy
	 *            the lastChangedBy.
	 */
	public StorageTypeBuilder lastChangedBy(String alastChangedBy) {
		this.lastChangedBy = alastChangedBy;
		return this;
	}

	/**
	 * The setter for lastUpdateTime.
	 *
	 * @param alastUpdateTime
	 *            the lastUpdateTime.
	 */
	public StorageTypeBuilder lastUpdateTime(Date alastUpdateTime) {
		this.lastUpdateTime = alastUpdateTime;
		return this;
	}

	/**
	 * The setter for name.
	 *
	 * @param aname
	 *            the name.
	 */
	public StorageTypeBuilder name(String aname) {
		this.name = aname;
		return this;
	}

	/**
	 * The setter for owner.
	 *
	 * @param aowner
	 *            the owner.
	 */
	public StorageTypeBuilder owner(String aowner) {
		this.owner = aowner;
		return this;
	}

	/**
	 * The setter for version.
	 *
	 * @param aversion
	 *            the version.
	 */
	public StorageTypeBuilder version(String aversion) {
		this.version = aversion;
		return this;
	}

	/**
	 * The setter for className.
	 *
	 * @param aclassName
	 *            the className.
	 */
	public StorageTypeBuilder className(String aclassName) {
		this.className = aclassName;
		return this;
	}

	/**
	 * The setter for definitionPropertyMap.
	 *
	 * @param adefinitionPropertyMap
	 *            the definitionPropertyMap.
	 */
	public StorageTypeBuilder definitionPropertyMap(DefinitionPropertyMap adefinitionPropertyMap) {
		this.definitionPropertyMap = adefinitionPropertyMap;
		return this;
	}

	/**
	 * Every build method calls this first, so the type-specific values are set on an object that
	 * already has its common properties.
	 */
	private void buildCommonProperties(StorageType storageType) {
		storageType.setDescription(description);
		storageType.setId(id);
		storageType.setLastChangedBy(lastChangedBy);
		storageType.setLastUpdateTime(lastUpdateTime);
		storageType.setName(name);
		storageType.setOwner(owner);
		// The fallback is applied here rather than at the field, so an explicit fieldOption(null)
		// also ends up as OPTIONAL.
		storageType.setFieldOption(fieldOption != null ? fieldOption : FieldOption.OPTIONAL);
		storageType.setVersion(version);
		storageType.setDefinitionPropertyMap(definitionPropertyMap);
		storageType.setFieldDefinitionClassName(className);

	}

	/**
	 * maxLength is passed through unchecked; the builder does not reject zero or negative lengths.
	 */
	public CharacterFieldStorageType buildCharacterFieldStorageType(int maxLength) {
		CharacterFieldStorageType storageType = new CharacterFieldStorageType();
		buildCommonProperties(storageType);
		storageType.setMaxLength(maxLength);

		return storageType;
	}

	/**
	 * Same as the plain character type apart from the concrete class created.
	 */
	public LocalizedCharacterFieldStorageType buildLocalizedCharacterFieldStorageType(int maxLength) {
		LocalizedCharacterFieldStorageType storageType = new LocalizedCharacterFieldStorageType();
		buildCommonProperties(storageType);

		storageType.setMaxLength(maxLength);

		return storageType;
	}

	/**
	 * Date-only, date-time and time-only types receive only the common properties.
	 */
	public DateOnlyFieldStorageType buildDateOnlyFieldStorageType() {
		DateOnlyFieldStorageType storageType = new DateOnlyFieldStorageType();

		buildCommonProperties(storageType);

		return storageType;
	}

	public DateTimeFieldStorageType buildDateTimeFieldStorageType() {
		DateTimeFieldStorageType storageType = new DateTimeFieldStorageType();

		buildCommonProperties(storageType);

		return storageType;
	}

	/**
	 * Bounds and default are passed through unchecked, so a default of 5 with minValue 10 is
	 * stored exactly as given.
	 */
	public DecimalFieldStorageType buildDecimalFieldStorageType(BigDecimal defaultValue, BigDecimal minValue,
			BigDecimal maxValue, int precision) {
		DecimalFieldStorageType storageType = new DecimalFieldStorageType();

		buildCommonProperties(storageType);

		storageType.setDefaultValue(defaultValue);
		storageType.setMaxValue(maxValue);
		storageType.setMinValue(minValue);
		storageType.setPrecision(precision);

		return storageType;
	}

	/**
	 * The parameters are primitives, so every bound and the default must be supplied; there is no
	 * way to leave one unset through this method.
	 */
	public IntegerFieldStorageType buildIntegerFieldStorageType(int defaultValue, int minValue, int maxValue) {
		IntegerFieldStorageType storageType = new IntegerFieldStorageType();

		buildCommonProperties(storageType);

		storageType.setDefaultValue(defaultValue);
		storageType.setMaxValue(maxValue);
		storageType.setMinValue(minValue);

		return storageType;
	}

	/**
	 * Like the decimal variant but with double bounds; precision is passed through unchecked.
	 */
	public RealFieldStorageType buildRealFieldStorageType(double defaultValue, double minValue, double maxValue,
			int precision) {
		RealFieldStorageType storageType = new RealFieldStorageType();

		buildCommonProperties(storageType);

		storageType.setDefaultValue(defaultValue);
		storageType.setMaxValue(maxValue);
		storageType.setMinValue(minValue);
		storageType.setPrecision(precision);

		return storageType;
	}

	/**
	 * Option names keyed by integer option id; the map is handed to the storage type without
	 * checks.
	 */
	public SelectionFieldStorageType buildSelectionFieldStorageType(Map<Integer, String> optionNamesById) {
		SelectionFieldStorageType storageType = new SelectionFieldStorageType();

		buildCommonProperties(storageType);

		storageType.setOptionNamesById(optionNamesById);

		return storageType;
	}

	public TimeOnlyFieldStorageType buildTimeOnlyFieldStorageType() {
		TimeOnlyFieldStorageType storageType = new TimeOnlyFieldStorageType();

		buildCommonProperties(storageType);

		return storageType;
	}

	/**
	 * maxSize and searchable are set after the common properties and are not validated here.
	 */
	public AttachmentFieldStorageType buildAttachmentFieldStorageType(int maxSize, boolean searchable) {
		AttachmentFieldStorageType storageType = new AttachmentFieldStorageType();

		buildCommonProperties(storageType);

		storageType.setMaxSize(maxSize);
		storageType.setSearchable(searchable);

		return storageType;
	}

}
