/*
 * Ties a chatbot provider's application to a bundle and a chat workspace, with the
 * provider-specific descriptor kept as a free-form map. Every field except the description is set
 * once in the constructor and has no setter. The description starts null and changes only through
 * setChatbotConfigDescription.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

import java.util.Map;

public class ChatbotApplicationConfiguration {
    private String chatbotProvider;
    private String chatbotConfigDescription;
    private String bundleId;
    private String chatbotApplicationId;
    private String chatWorkspaceId;
    /**
     * Stored by reference, so entries the caller changes later show through
     * getApplicationDescriptor.
     */
    private Map<String, Object> applicationDescriptor;
    
    public ChatbotApplicationConfiguration(String chatbotProvider,
                                           String bundleId,
                                           String chatbotApplicationId,
                                           String chatWorkspaceId, 
                                           Map<String, Object> applicationDescriptor) {
        this.chatbotProvider = chatbotProvider;
        this.bundleId = bundleId;
        this.chatbotApplicationId = chatbotApplicationId;
        this.chatWorkspaceId = chatWorkspaceId;
        this.applicationDescriptor = applicationDescriptor;
    }

    public String getBundleId() {
        return bundleId;
    }

    public Map<String, Object> getApplicationDescriptor() {
        return applicationDescriptor;
    }

    public String getChatbotApplicationId() {
        return chatbotApplicationId;
    }

    public String getChatWorkspaceId() {
        return chatWorkspaceId;
    }

    /**
     * Leaves out the description and prints the descriptor through the map's own toString, so
     * every entry appears in the output.
     */
    @Override
    public String toString() {
        return "ChatbotApplicationConfiguration [chatbotProvider=" +
            chatbotProvider + ", bundleId=" +
            bundleId + ", chatbotApplicationId=" +
            chatbotApplicationId + ", chatWorkspaceId=" +
            chatWorkspaceId + ", applicationDescriptor=" +
            applicationDescriptor + "]";
    }

    public String getChatbotProvider() {
        return chatbotProvider;
    }

    public String getChatbotConfigDescription() {
        return chatbotConfigDescription;
    }

    public void setChatbotConfigDescription(String chatbotConfigDescription) {
        this.chatbotConfigDescription = chatbotConfigDescription;
    }    
}
