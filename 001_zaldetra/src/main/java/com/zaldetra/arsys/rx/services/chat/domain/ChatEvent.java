/*
 * An inbound chat message: the target application id, its token, the input text, and whether the
 * reply is sent asynchronously.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

public interface ChatEvent {
    public String getChatApplicationId();
    public String getApplicationToken();
    public String getInputText();
    public boolean isResponseAsync();
    
}
