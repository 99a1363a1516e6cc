/*
 * Holds one chat setup as a validated, JSON-serializable bean: its intents, entities, dialog nodes
 * and chat variables, plus training status, the provider workspace id, last train time and
 * enabled/overlay flags. Identity comes from the inherited name, not the guid.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

import com.zaldetra.arsys.rx.services.cognitive.domain.TrainingStatus;
import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;
import java.util.List;

import org.hibernate.validator.constraints.NotBlank;

/**
 * JSON carries the fully qualified class name in "resourceType", and reading uses it to pick the
 * class, so moving or renaming this class breaks stored JSON.
 */
@JsonTypeInfo(use=JsonTypeInfo.Id.CLASS, include=JsonTypeInfo.As.PROPERTY, property="resourceType")
public class ChatDefinition extends Definition implements Identifiable<String> {
	
    /**
     * Bean validation rejects a null, empty or whitespace-only guid, but only when a validator is
     * run.
     */
    @NotBlank
	private String guid;
	private List<IntentDefinition> intentDefinitions;
	private List<EntityDefinition> entityDefinitions;
	private List<DialogNodeDefinition> dialogNodeDefinitions;
	private TrainingStatus status;
	private String machineLearningProviderWorkspaceId;
	protected Date lastTrainTime;
	private boolean isEnabled;
	private List<CharacterChatVariableDefinition> chatVariableDefinitions;
	private boolean allowOverlay;

	/**
	 * Returns the inherited name, so two definitions with the same name share an id; JsonIgnore
	 * keeps an "id" property out of the JSON.
	 */
	@Override
	@JsonIgnore
	public String getId() {
		return getName();
	}
	
	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public TrainingStatus getStatus() {
		return status;
	}

	public void setStatus(TrainingStatus status) {
		this.status = status;
	}

    public String getMachineLearningProviderWorkspaceId() {
        return machineLearningProviderWorkspaceId;
    }

    public void setMachineLearningProviderWorkspaceId(String machineLearningProviderWorkspaceId) {
        this.machineLearningProviderWorkspaceId = machineLearningProviderWorkspaceId;
    }

    public Date getLastTrainTime() {
        return lastTrainTime;
    }

    public void setLastTrainTime(Date lastTrainTime) {
        this.lastTrainTime = lastTrainTime;
    }

	/**
	 * The get prefix on a boolean gives the bean property name "isEnabled", matched by the setter
	 * below.
	 */
	public boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

    public List<CharacterChatVariableDefinition> getChatVariableDefinitions() {
        return chatVariableDefinitions;
    }

    /**
     * This setter's bean property name is "chatVariables", while the getter's is
     * "chatVariableDefinitions".
     */
    public void setChatVariables(List<CharacterChatVariableDefinition> chatVariables) {
        this.chatVariableDefinitions = chatVariables;
    }
	
    public List<IntentDefinition> getIntentDefinitions() {
        return intentDefinitions;
    }

    /**
     * Setters keep the caller's list reference and getters hand it back, so the lists stay null
     * until set.
     */
    public void setIntentDefinitions(List<IntentDefinition> intentDefinitions) {
        this.intentDefinitions = intentDefinitions;
    }

    public List<EntityDefinition> getEntityDefinitions() {
        return entityDefinitions;
    }

    public void setEntityDefinitions(List<EntityDefinition> entityDefinitions) {
        this.entityDefinitions = entityDefinitions;
    }

    public List<DialogNodeDefinition> getDialogNodeDefinitions() {
        return dialogNodeDefinitions;
    }

    public void setDialogNodeDefinitions(List<DialogNodeDefinition> dialogNodeDefinitions) {
        this.dialogNodeDefinitions = dialogNodeDefinitions;
    }

	public boolean getAllowOverlay() {
		return allowOverlay;
	}

	public void setAllowOverlay(boolean allowOverlay) {
		this.allowOverlay = allowOverlay;
	}
	
}
