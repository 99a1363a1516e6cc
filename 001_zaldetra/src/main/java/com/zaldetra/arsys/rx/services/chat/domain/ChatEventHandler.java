/*
 * Provider-specific chat handling: it turns a raw ChatEventRequest into a typed event, validates
 * that event against the request and an application configuration, then handles it. Replies are
 * built or posted from lists of ResponseText. The type parameter lets each provider work with its
 * own ChatEvent subtype without casting.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

import java.util.List;

public interface ChatEventHandler<T extends ChatEvent> {
    public static final String START_HTML_TAG = "<html>";
    public static final String END_HTML_TAG = "</html>";
    

    public String getChatbotProvider();

    public String handleEvent(ChatbotApplicationConfiguration chatbotApplicationConfig, T chatEvent);

    public T convertToChatEvent(ChatEventRequest request);

    public void postMessage(ChatbotApplicationConfiguration chatbotApplicationConfig, String chatId, List<ResponseText> responseText);    

    public String getChatbotApplicationDescriptorJson();
    
    public String buildOutputMessage(List<ResponseText> responseText);
    
    public boolean validateRequest(T chatEvent, ChatEventRequest request, ChatbotApplicationConfiguration chatbotApplicationConfig);

    public String formatOutputText(String text);
    
}
