/*
 * Holds the running state of one chat conversation: its ids, the user, the context variables
 * passed to the chatbot, the latest intents and entities, a response count, a transcript ordered
 * by timestamp, and an optional live-agent context. The setters store the login name and the full
 * name under two variable keys each, so the plain and the sys-prefixed entries match. lastModified
 * is set at creation and moves forward only when the response count is incremented, not on any
 * other change.
 */
package com.zaldetra.arsys.rx.services.chat.domain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;

public class ChatContext {
    
    public static final String CONTEXT_VARIABLES_LOGIN_NAME_KEY = "loginName";
    public static final String CONTEXT_VARIABLES_FULL_NAME_KEY = "fullName";
    public static final String CONTEXT_VARIABLES_SYS_LOGIN_NAME_KEY = "sys-login-name";
    public static final String CONTEXT_VARIABLES_SYS_FULL_NAME_KEY = "sys-full-name";
    public static final String CONTEXT_VARIABLES_CHAT_ID_KEY = "chatId";
    /**
     * Suffix appended to the last dot-separated part of the bundle id to form the chatbot's
     * display name.
     */
    public static final String BOT_NAME_APPENDIX = " bot";
    
    /**
     * Status with a fixed integer code, ACTIVE 0 and CLOSED 1, which getValue returns.
     */
    public enum ContextStatus {
        ACTIVE(0),
        CLOSED(1);
        
         private int val;
         
         ContextStatus(int val){
            this.val = val;
         }
         
         public int getValue(){
             return val;
         }
    };
    
    private String chatId;
    private String chatSessionId;
    private String bundleId;
    private String loginName;
    private String chatUserId;
    /**
     * Variables shared with the chatbot. The constructor seeds chatId here, and
     * setContextVariables replaces the whole map, so that seed is lost unless the new map holds
     * it.
     */
    private Map<String, Object> contextVariables;
    private Object currentIntents;
    private Object currentEntities;
    private int numberOfResponses;
    /**
     * Keyed by each text's timestamp, so entries come out oldest first. A text with a Date equal
     * to an existing key replaces that entry instead of being kept alongside it.
     */
    private TreeMap<Date, ChatText> transcript;
    private Date lastModified;
    private LiveAgentChatContext liveAgentChatContext;
    private String chatbotProvider;
    
    public ChatContext(String sessionId, String chatId, String bundleId) {
        super();
        contextVariables = new HashMap<String, Object>();
        this.chatId = chatId;
        this.bundleId = bundleId;
        this.chatSessionId = sessionId;
        this.numberOfResponses = 0;
        transcript = new TreeMap<Date, ChatText>();
        loginName = "";
        lastModified = new Date();
        // Puts the id into the variables from creation on; setChatId later changes only the field,
        // not this entry.
        this.contextVariables.put(ChatContext.CONTEXT_VARIABLES_CHAT_ID_KEY, chatId);
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getChatSessionId() {
        return chatSessionId;
    }
    
    public void setChatSessionId(String sessionId) {
        this.chatSessionId = sessionId;
    }
    
    public String getChatUserId() {
        return chatUserId;
    }
    
    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String workspace) {
        this.bundleId = workspace;
    }

    public Map<String, Object> getContextVariables() {
        return contextVariables;
    }

    public void setContextVariables(Map<String, Object> contextVariables) {
        this.contextVariables = contextVariables;
    }

    public Object getCurrentIntents() {
        return currentIntents;
    }

    public void setCurrentIntents(Object currentIntents) {
        this.currentIntents = currentIntents;
    }

    public Object getCurrentEntities() {
        return currentEntities;
    }

    public void setCurrentEntities(Object currentEntities) {
        this.currentEntities = currentEntities;
    }

    public int getNumberOfResponses() {
        return numberOfResponses;
    }

    public void setNumberOfResponses(int numberOfResponses) {
        this.numberOfResponses = numberOfResponses;
    }
    
    /**
     * Also refreshes lastModified, because its setter is private and this is the only caller.
     */
    public void incrementNumberofResponsesByOne() {
        this.numberOfResponses = this.numberOfResponses + 1;
        this.setLastModified(new Date());
    }
    
    public void addTranscriptText(ChatText chatText) {
        transcript.put(chatText.getTimeStamp(), chatText);
    }

    /**
     * Returns a new list in timestamp order, so changing the list does not change the transcript.
     */
    public List<ChatText> getTranscript(){
    	return new ArrayList<ChatText>(transcript.values());
    }
    
    /**
     * tailMap includes texts stamped exactly at fromTimeStamp and later; for texts at 10:00, 10:05
     * and 10:10 with a start of 10:05, the last two are returned. A null start makes the TreeMap
     * throw NullPointerException.
     */
    public List<ChatText> getTranscript(Date fromTimeStamp){
    	SortedMap<Date, ChatText> subMap = transcript.tailMap(fromTimeStamp);
    	return new ArrayList<ChatText>(subMap.values());
    }
    
    public String getLoginName() {
    	return loginName;
    }
    
    /**
     * Keeps the field and both login-name variables equal.
     */
    public void setLoginName(String loginName) {
    	this.loginName = loginName;
    	this.getContextVariables().put(CONTEXT_VARIABLES_LOGIN_NAME_KEY, loginName);
    	this.getContextVariables().put(CONTEXT_VARIABLES_SYS_LOGIN_NAME_KEY, loginName);
    }
    
    /**
     * Reads the variables map, not a field, so a value placed under fullName by any other route is
     * returned as well. A missing value gives an empty string, and a non-String value there fails
     * the cast.
     */
    public String getFullName() {
    	if (this.getContextVariables().get(CONTEXT_VARIABLES_FULL_NAME_KEY) != null) {
    		return (String)this.getContextVariables().get(CONTEXT_VARIABLES_FULL_NAME_KEY);
    	}
    	return "";
    }
    
    public void setFullName(String fullName) {
    	this.getContextVariables().put(CONTEXT_VARIABLES_FULL_NAME_KEY, fullName);
    	this.getContextVariables().put(CONTEXT_VARIABLES_SYS_FULL_NAME_KEY, fullName);
    }
    
    /**
     * Uses the text after the last dot of the bundle id; for example, sales.support gives "support
     * bot". A null or empty id yields just " bot" with its leading space. A trailing dot is
     * dropped by split, so "a.b." still gives "b bot".
     */
    public String getChatbotName() {
        if (!StringUtils.isEmpty(this.getBundleId())) {
            String[] splitBundleName = this.getBundleId().split("\\.");
            String shortBundleName =  splitBundleName[splitBundleName.length-1];
            return (shortBundleName + BOT_NAME_APPENDIX);
        }
        
        return BOT_NAME_APPENDIX;
    }

    public Date getLastModified() {
        return lastModified;
    }

    private void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }
    
    public LiveAgentChatContext getLiveAgentContext() {
        return liveAgentChatContext;
    }
    
    /**
     * Pairs with getLiveAgentContext; the value is null until it is set here.
     */
    public void setLiveChatContext(LiveAgentChatContext liveAgentContext) {
        this.liveAgentChatContext = liveAgentContext;
    }

    public String getChatbotProvider() {
        return chatbotProvider;
    }

    public void setChatbotProvider(String chatbotProvider) {
        this.chatbotProvider = chatbotProvider;
    }
    
}
