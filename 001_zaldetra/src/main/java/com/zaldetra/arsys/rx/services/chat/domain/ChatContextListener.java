/*
 * Receives chat contexts for the bundle whose id it reports through getBundleId.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

public interface ChatContextListener {
    
    public String getBundleId();
    
    public void publishChatContextToBundle(ChatContext chatContext) ;
    
}
