/*
 * Stores chat contexts by chat id and removes them, lists the ids of active ones, and resolves a
 * session id to its chat id.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

import java.util.Collection;

public interface ChatContextCache {
    public ChatContext getChatContext(String chatId);
    
    public void addChatContext(ChatContext chatContext);
    
    public void removeChatContext(String chatId);
    
    public Collection<String> getAllActiveChatContexts();
    
    public String getChatIdBySessionId(String sessionId);
    
}
