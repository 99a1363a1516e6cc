/*
 * Holds one attachment's bytes together with the record definition name, record instance ID, file
 * name and attachment field ID that place it. All values come in through the constructor; only the
 * field ID has no setter afterwards.
 */
package com.zaldetra.arsys.rx.services.record.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;

/**
 * Class that represents an attachment
 *
 *
 */
public class Attachment implements Identifiable<String> {
    /**
     * Stored as given: the constructor and setter keep the caller's array and the getter returns
     * that same array, so changes to it show up here.
     */
    private byte[] binaryData;
    private String recordDefinitionName;
    private String recordInstanceId;
    private String fileName;
    /**
     * Set only by the constructor; no setter exists.
     */
    private int attachmentFieldId;
    
    public byte[] getBinaryData() {
        return binaryData;
    }
    public String getFileName() {
        return fileName;
    }
    public int getAttachmentFieldId() {
        return attachmentFieldId;
    }
    public String getRecordDefinitionName() {
        return recordDefinitionName;
    }
    public String getRecordInstanceId() {
        return recordInstanceId;
    }
    
    /**
     * Dto class defining attachment properties
     * @param recordDefinitionName
     * @param recordInstanceId
     * @param fileName
     * @param attachmentFieldId
     * @param data
     */
    public Attachment(String recordDefinitionName, String recordInstanceId, String fileName, int attachmentFieldId, byte[] data) {
    	this.recordDefinitionName = recordDefinitionName;
    	this.recordInstanceId = recordInstanceId;
    	this.fileName = fileName;
    	this.attachmentFieldId = attachmentFieldId;
    	binaryData = data;
    }

    /**
     * Size of binary attachment data, 0 if there is none.
     */
    public long getSize() {
        return (binaryData == null) ? 0 : binaryData.length;
    }

    public void setBinaryData(byte[] binaryData) {
        this.binaryData = binaryData;
    }
    
    public void setRecordDefinitionName(String recordDefinitionName) {
        this.recordDefinitionName = recordDefinitionName;
    }
    
    public void setRecordInstanceId(String recordInstanceId) {
        this.recordInstanceId = recordInstanceId;
    }
    
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String getId()
    {
        return null;
    }
}
