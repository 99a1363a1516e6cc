/*
 * Abstract base that fixes a chat application's type and id at construction; both are read-only
 * afterwards.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

public abstract class ChatApplicationDescriptor {
    
    private String chatApplicationId;
    private String applicationType;
    
    public ChatApplicationDescriptor(String type, String appId) {
        this.applicationType = type;
        this.chatApplicationId = appId;
    }
    
    public String getChatApplicationId() {
        return chatApplicationId;
    }
    
    public String getApplicationType() {
        return applicationType;
    }

}
