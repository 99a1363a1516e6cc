package com.zaldetra.rx.test.framework;

import com.zaldetra.arsys.rx.services.record.domain.Attachment;
import com.zaldetra.arsys.rx.services.record.domain.FieldInstance;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Specifies methods to create objects of RecordInstance.
 *
 */

public abstract class BaseRecordInstance extends RecordInstance {

	/**
	 * Date Time format for JSON.
	 */
	public static final String JSON_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXX";

	/**
	 * Time format for JSON.
	 */
	public static final String JSON_TIME_FORMAT = "HH:mm:ss";

	/**
	 * Date format for JSON.
	 */
	public static final String JSON_DATE_FORMAT = "yyyy-MM-dd";

	/**
	 * Time format for AR.
	 */
	public static final String AR_TIME_FORMAT = "hh:mm:ss a";

	/**
	 * Date format For If-Unmodified-since header
	 */
	public static final String JSON_IF_UNMODIFIED_SINCE_DATE_TIME_FORMAT = "EEE, dd MMM yyyy HH:mm:ss zzz";

    /** Attachments */
	private List<Attachment> attachments;
	/**
	 * Default Constructor
	 */
	public BaseRecordInstance() {

		this.clearAttachments();
	}

	/**
	 * Generic Constructor
	 *
	 * @param recordInstance
	 */
	public BaseRecordInstance(RecordInstance recordInstance) {

		/* Basic RecordInstance copy clases */
		super(recordInstance);

		this.clearAttachments();
	}

	/**
	 * Adds HashMap of field Ids and values to RecordInstance instance
	 *
	 * @param data
	 */
	public BaseRecordInstance(HashMap<String, String> data) {

		FieldInstance fieldInstance = null;

		for (HashMap.Entry<String, String> entry : data.entrySet()) {
			Integer key = Integer.parseInt(entry.getKey());
			Object value = entry.getValue();

			if (value instanceof java.lang.Integer)
				fieldInstance = new FieldInstance(key, "" + value);
			else
				fieldInstance = new FieldInstance(key, entry.getValue().toString());

			this.putFieldInstance(fieldInstance);

			if (key == 179 || key == 379) {
				this.setId(value.toString());
			}
		}

		this.clearAttachments();
	}

	/**
	 * Add List of FieldInstance to RecordInstance instance
	 *
	 * @param data
	 */
	public BaseRecordInstance(List<FieldInstance> data) {

		for (FieldInstance fieldInstance : data) {
			this.putFieldInstance(fieldInstance);
		}

		this.clearAttachments();
	}

	/**
	 * Update HashMap of field Ids and values to existing RecordInstance instance
	 * @param data
	 */
	public void updateFieldInstance(HashMap<String, String> data) {

		FieldInstance fieldInstance = null;

		for (HashMap.Entry<String, String> entry : data.entrySet()) {
			Integer key = Integer.parseInt(entry.getKey());
			Object value = entry.getValue();

			if (value instanceof java.lang.Integer)
				fieldInstance = new FieldInstance(key, "" + value);
			else
				fieldInstance = new FieldInstance(key, entry.getValue().toString());


			this.putFieldInstance(fieldInstance);
		}
	}

	/**
	 * Replace the FieldInstances of existing RecordInstance instance
	 *
	 * @param data
	 */
	public void replaceFieldInstance(List<FieldInstance> data) {

		HashMap<Integer, FieldInstance> map = new HashMap<Integer, FieldInstance>();

		for (FieldInstance fieldInstance : data) {
			map.put(fieldInstance.getId(), fieldInstance);
		}

		setFieldInstances(map);

	}

	/*
	 * Clear all FieldInstances of existing RecordInstance instance
	 */
	public void clearFieldInstance() {

		HashMap<Integer, FieldInstance> map = new HashMap<Integer, FieldInstance>();

		setFieldInstances(map);
	}

	/**
	 * Returns a copy of the current object as a plain Record Instance.
	 * <b>NOTE:</b> This cant be overridden.
	 *
	 * @return RecordInstance The created Record Instance object.
	 */
	public final RecordInstance getRecordInstance() {

		RecordInstance recordInstance = new RecordInstance(this);
		return recordInstance;
	}

	/**
	 * Returns the bundle name to dig out the error messages for Test Endpoints.
	 *
	 * @return
	 */
	public abstract String getBundleName();

	/**
	 * Get Attachments
	 *
	 * @return
	 */
	public List<Attachment> getAttachments() {

		return attachments;
	}

	/**
	 * Set Attachments
	 */
	public void setAttachments(List<Attachment> attachments) {

		this.attachments = attachments;
	}

	/**
	 * Clear Attachments
	 */
	public void clearAttachments() {

		this.attachments = new ArrayList<Attachment>();
	}
}
