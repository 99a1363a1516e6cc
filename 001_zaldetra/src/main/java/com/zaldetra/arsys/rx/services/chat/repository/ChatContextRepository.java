package com.zaldetra.arsys.rx.services.chat.repository;

import com.zaldetra.arsys.rx.services.chat.domain.ChatContext;

import java.util.Date;
import java.util.List;

public interface ChatContextRepository {
	void init();
	/**
	 * Set passed chatbot context.
	 * Chatbot context is updated with generated chatId and sessionId
	 * @param context Chatbot context to be stored
	 */
	void setChatContext(ChatContext context);
	/**
	 * Returns chat context for specified chatId
	 * @param chatId Chat id identifying chat context
	 * @return Chatbot context for specified chatId or null
	 */
	ChatContext getChatContext(String chatId);
	/**
	 * Remove chat context with specified chatId from the repository
	 * @param chatId Id identifying chat context
	 */
	void clearContext(String chatId);
	/**
	 * Checks if chat context is still active
	 * @param chatId Chat id
	 * @return true if chat context is existing and has not timed out
	 */
	boolean isChatContextIdle(String chatId);
	/**
	 * Returns list of live agent session ids from all the chats
	 */
	List<String> getActiveAgentSessions();
	/**
	 * Returns Chatbot context associated with specified Live Agent chat session id
	 * @param sessionId Live Agent chat session Id
	 * @return Chat context or null if chat context does not exist
	 */
	ChatContext getChatContextBySessionId(String sessionId);
	/**
	 * Returns chatbot context for specified chat and expecteg context version
	 */
	ChatContext getChatContext(String chatId, Date contextVersion);
}
