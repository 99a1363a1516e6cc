/*
 * Declares the chat operations: relaying user input to a chatbot provider and provider replies
 * back to a chat client, and handling inbound chat events. It also registers per-provider event
 * handlers and per-bundle context listeners, and maps chat user ids to login names. For a bundle,
 * it manages chat definitions and imports or exports chat workspaces. Providers are identified by
 * a string name, and most calls take a bundle id or bundle directory to scope their work.
 */
package com.zaldetra.arsys.rx.services.chat;

import com.zaldetra.arsys.rx.services.chat.domain.ChatContextListener;
import com.zaldetra.arsys.rx.services.chat.domain.ChatDefinition;
import com.zaldetra.arsys.rx.services.chat.domain.ChatEvent;
import com.zaldetra.arsys.rx.services.chat.domain.ChatEventHandler;
import com.zaldetra.arsys.rx.services.chat.domain.ChatEventRequest;
import com.zaldetra.arsys.rx.services.chat.domain.LiveAgentChatResponse;
import com.zaldetra.arsys.rx.services.chat.domain.ResponseText;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface ChatService {
    public List<ResponseText> messageToCognitiveService(String chatbotProvider, String bundleId, String chatId, String input) ;
    public void messageToChatClient(String chatbotProvider, String chatId, List<ResponseText> output) ;
    /**
     * Takes the raw request, the provider name and the chat application id the request was
     * addressed to, and returns a string result.
     */
    public String handleChatEvent(String chatbotProvider, ChatEventRequest chatEventRequest, String requestedChatApplicationId);
    public void registerChatEventHandler(ChatEventHandler<ChatEvent> chatEventHandler);
    /**
     * Looks a handler up by the same provider name that handlers report through their
     * getChatbotProvider method.
     */
    public ChatEventHandler<ChatEvent> getChatEventHandler(String chatbotProvider);
    public Set<String> getAvailableChatbotProviders();
    public void registerChatContextListener(ChatContextListener chatContextListener);
    public void createChatUserMapping(String chatUserId, String loginName);
    public void exportChatWorkspaceAsResource(String bundleId);
    public void importChatWorkspaceFromResource(String bundleId, boolean overwrite);
    public void unregisterChatContextListener(ChatContextListener chatContextListener);
    public void removeChatContextsOnBundleUndeploy(String bundleId);
    public RecordInstance getDefaultChatApplicationConfigurationRecord(String bundleId, String chatbotProvider);
    public ChatDefinition getChatDefinition(String bundleDir);
    public void createChatDefinition(ChatDefinition chatDefinition);
    public void updateChatDefinition(ChatDefinition chatDefinition, boolean overwrite);
    public void deleteChatDefinition(String bundleDir);
    public void trainChatDefiniton(String bundleDir);
    /**
     * Fetches live agent messages for a bundle directory, starting from the given date.
     */
    public LiveAgentChatResponse getAgentMaessage(String bundleDir, Date from);
}
