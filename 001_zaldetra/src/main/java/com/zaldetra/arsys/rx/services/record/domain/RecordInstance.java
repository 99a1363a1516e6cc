/*
 * RecordInstance holds one record's field values, keyed by integer field id, along with its id,
 * display id, definition name and three permission maps keyed by security label. setId and
 * setDisplayId write their values into fields 379 and 1 through setFieldValue. setFieldInstances,
 * putFieldInstance and setFieldValue fill displayId from field 1 only while displayId is still
 * null. The copy constructor builds new field instance objects but copies only each one's id and
 * value. Jackson writes the concrete class into a "resourceType" property when serializing.
 */
package com.zaldetra.arsys.rx.services.record.domain;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.bundle.Registerable;
import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.validator.constraints.NotBlank;

/**
 * A domain instance. Its schema is defined by a @{@link RecordDefinition}.
 * 
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType", defaultImpl = RecordInstance.class)
public class RecordInstance implements Identifiable<String>, Registerable {

	/**
	 * Field 1 mirrors displayId; the literal 1 checked in setFieldInstances, putFieldInstance and
	 * setFieldValue is this same id.
	 */
	public static final int CORE_ENTRY_FIELD_ID = 1;

	public static final int GUID_FIELD_ID = 179;

	public static final int RECORD_ID_FIELD_ID = 379;

	/**
	 * The id.
	 */
	private String id;

	/**
	 * The displayId.
	 */
	private String displayId;

	/**
	 * The record definition name - must not be blank.
	 */
	@NotBlank
	private String recordDefinitionName;

	/**
	 * A collection of @{@link FieldInstance}s by their id's
	 */
	private Map<Integer, FieldInstance> fieldInstancesById = new HashMap<Integer, FieldInstance>();

	/**
	 * The permitted groups keyed by security label - null only if there are no
	 * security restrictions
	 */
	private Map<String, List<String>> permittedGroupsBySecurityLabels;

	/**
	 * The permitted users keyed by security label - null only if there are no
	 * security restrictions
	 */
	private Map<String, List<String>> permittedUsersBySecurityLabels;

	/**
	 * The permitted roles keyed by security label - null only if there are no
	 * security restrictions
	 */
	private Map<String, List<String>> permittedRolesBySecurityLabels;

	@Override
	public String getId() {
		return id;
	}

	/**
	 * A second call is ignored entirely, including the write to field 379.
	 */
	public void setId(String id) {

		// Once the ID is set we shouldn't be able to change it.
		if (this.id == null) {

			this.id = id;

			// If field 379 is missing, setFieldValue creates it as a plain FieldInstance.
			setFieldValue(RECORD_ID_FIELD_ID, id);

		}
	}

	/**
	 * Unlike setId, this overwrites any earlier display id and keeps field 1 in step with it.
	 */
	public void setDisplayId(String entryId) {
		this.displayId = entryId;

		setFieldValue(CORE_ENTRY_FIELD_ID, entryId);
	}

	public String getDisplayId() {
		return displayId;
	}

	public RecordInstance(String recordDefinitionName, String id) {
		super();

		this.recordDefinitionName = recordDefinitionName;

		// Assigns the field directly rather than calling setId, so field 379 is not written here
		// and any later setId call has no effect.
		this.id = id;
	}

	public String getRecordDefinitionName() {
		return recordDefinitionName;
	}

	public void setRecordDefinitionName(String recordDefinitionName) {
		this.recordDefinitionName = recordDefinitionName;
	}

	public RecordInstance() {
	}

	/**
	 * Copy constructor for cloning recordInstance objects
	 * 
	 * @param recordInstance
	 */
	public RecordInstance(RecordInstance recordInstance) {

		// replace the hashmap, with copies of the field instances
		for (Map.Entry<Integer, FieldInstance> entry : recordInstance.fieldInstancesById.entrySet()) {
			try {
				// Each FieldInstance class in the map needs a no-argument constructor; if it has
				// none, the copy fails with RxException. Only id and value are carried over, so
				// edits to the copy's fields leave the original's fields unchanged.
				FieldInstance fieldInstance = entry.getValue().getClass().getDeclaredConstructor().newInstance();
				fieldInstance.setId(entry.getValue().getId());
				fieldInstance.setValue(entry.getValue().getValue());
				this.fieldInstancesById.put(entry.getKey(), fieldInstance);
			} catch (ReflectiveOperationException e) {
				throw new RxException(e);
			}
		}
		this.id = recordInstance.id;
		this.displayId = recordInstance.displayId;
		// Each map is copied, but its lists are shared with the source instance. A null map stays
		// null in the copy.
		if (recordInstance.permittedGroupsBySecurityLabels != null) {
			this.permittedGroupsBySecurityLabels = new HashMap<String, List<String>>(
					recordInstance.permittedGroupsBySecurityLabels);
		}
		if (recordInstance.permittedUsersBySecurityLabels != null) {
			this.permittedUsersBySecurityLabels = new HashMap<String, List<String>>(
					recordInstance.permittedUsersBySecurityLabels);
		}
		if (recordInstance.permittedRolesBySecurityLabels != null) {
			this.permittedRolesBySecurityLabels = new HashMap<String, List<String>>(
					recordInstance.permittedRolesBySecurityLabels);
		}
		this.recordDefinitionName = recordInstance.recordDefinitionName;
	}

	/**
	 * Returns the live map, so changes made through it go straight into this instance.
	 */
	public Map<Integer, FieldInstance> getFieldInstances() {
		return this.fieldInstancesById;
	}

	/**
	 * Stores the caller's map as it is, without copying it.
	 */
	public void setFieldInstances(Map<Integer, FieldInstance> fieldInstances) {
		fieldInstancesById = fieldInstances;
		if (this.displayId == null && fieldInstances != null) {
			// Here, a displayId that is already set is never replaced by field 1's value.
			FieldInstance displayidField = fieldInstances.get(1);
			if (displayidField != null) {
				this.displayId = displayidField.getValue();
			}
		}
	}

	public FieldInstance getFieldInstance(Integer fieldId) {
		return this.fieldInstancesById.get(fieldId);
	}

	/**
	 * An existing entry with the same id is replaced.
	 */
	public void putFieldInstance(FieldInstance fieldInstance) {
		this.fieldInstancesById.put(fieldInstance.getId(), fieldInstance);

		if (this.displayId == null && fieldInstance.getId() == 1) {
			this.displayId = fieldInstance.getValue();
		}
	}

	public Map<String, List<String>> getPermittedGroupsBySecurityLabels() {
		return this.permittedGroupsBySecurityLabels;
	}

	public void setPermittedGroupsBySecurityLabels(Map<String, List<String>> permittedGroupsBySecurityLabels) {
		this.permittedGroupsBySecurityLabels = permittedGroupsBySecurityLabels;
	}

	public Map<String, List<String>> getPermittedUsersBySecurityLabels() {
		return this.permittedUsersBySecurityLabels;
	}

	public void setPermittedUsersBySecurityLabels(Map<String, List<String>> permittedUsersBySecurityLabels) {
		this.permittedUsersBySecurityLabels = permittedUsersBySecurityLabels;
	}

	public Map<String, List<String>> getPermittedRolesBySecurityLabels() {
		return this.permittedRolesBySecurityLabels;
	}

	public void setPermittedRolesBySecurityLabels(Map<String, List<String>> permittedRolesBySecurityLabels) {
		this.permittedRolesBySecurityLabels = permittedRolesBySecurityLabels;
	}

	/**
	 * Returns null when no field with this id exists.
	 */
	public String getFieldValue(int fieldId) {
		String fieldValue = null;

		FieldInstance fieldInstance = getFieldInstance(fieldId);

		if (fieldInstance != null) {
			fieldValue = fieldInstance.getValue();
		}

		return fieldValue;
	}

	public void setFieldValue(int fieldId, String fieldValue) {
		FieldInstance fieldInstance = null;

		if (this.fieldInstancesById.containsKey(fieldId)) {
			fieldInstance = this.fieldInstancesById.get(fieldId);
		} else {
			fieldInstance = new FieldInstance();

			fieldInstance.setId(fieldId);

			// The instance is added while its value is still null, so putFieldInstance leaves
			// displayId unset; the check below fills it in after the value is set.
			putFieldInstance(fieldInstance);
		}
		fieldInstance.setValue(fieldValue);

		// For a new instance, setFieldValue(1, "E-42") creates field 1, sets its value to "E-42"
		// and then sets displayId to "E-42".
		if (this.displayId == null && fieldId == 1) {
			this.displayId = fieldValue;
		}
	}

	/**
	 * Prints every field and permission map in full, so the output grows with the number of
	 * fields.
	 */
	@Override
	public String toString() {
		return new StringBuilder("RecordInstance [id=").append(id).append(", displayId=").append(displayId)
				.append(", recordDefinitionName=").append(recordDefinitionName).append(", fieldInstancesById=")
				.append(fieldInstancesById).append(", permittedGroupsBySecurityLabels=")
				.append(permittedGroupsBySecurityLabels).append(", permittedUsersBySecurityLabels=")
				.append(permittedUsersBySecurityLabels).append(", permittedRolesBySecurityLabels=")
				.append(permittedRolesBySecurityLabels).append("]").toString();
	}

}
