package com.zaldetra.arsys.rx.services.chat.repository;

import com.zaldetra.arsys.rx.services.chat.domain.ChatDefinition;
import com.zaldetra.arsys.rx.services.common.CrudRepository;

/**
 * Defines repository for Chat Definitions
 */
public interface ChatDefinitionRepository extends CrudRepository<ChatDefinition, String> {
    /**
     * Checks if chat definition with specified name exists in repository.
     * @param chatDefinitionName Name of chat definition to search in repository
     * @return true - chat definition exist
     * @return false - chat definition with such name doesnot exist in repository
     */
    boolean doesChatDefinitionExist(String chatDefinitionName);
    void update(ChatDefinition chatDefinition, boolean firstOption, boolean secondOption);

    /**
     * @return ChatDefinition wiht one and only one ChatbotApplication having specified internalReference or null.
     */
	ChatDefinition getChatDefinitionWithInternalReference(String internalReference);
}
