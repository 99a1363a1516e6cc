package com.zaldetra.arsys.rx.services.chat.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * Chatbot agent live chat context
 */
public class LiveAgentChatContext {
    /**
     * State of communication with Asynchronous endpoints.
     */
    public enum SessionState {
    	AGENT_SESSION_CONNECTED("AgentConnected"),
    	AGENT_SESSION_CLOSED("AgentClosed");

    	SessionState(String tag) {
    		this.tag=tag;
    	};
    	private String tag;

		public String getTag() {
			return tag;
		}
    }

    /**
     * Agent live chat chat SID
     */
    private String sid;
    /**
     * Agent live chat session login key
     */
    private String loginKey;
    /**
     * BSA assigned SSOToken from login
     */
    private String ssoToken;
    /**
     * Chosen Live Agent topic
     */
    private String topic;
    
    /**
     * Live Agent Name
     */
    private String agentName;
    
    /**
     * The state of the connection used for asynchronous communication
     */
    private boolean sessionClosed = false;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getLoginKey() {
		return loginKey;
	}

	public void setLoginKey(String loginKey) {
		this.loginKey = loginKey;
	}

	public String getSsoToken() {
		return ssoToken;
	}

	public void setSsoToken(String ssoToken) {
		this.ssoToken = ssoToken;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public String getAgentName() {
		return agentName;
	}

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

	public boolean isSessionClosed() {
		return sessionClosed;
	}

	public void setSessionClosed(boolean sessionClosed) {
		this.sessionClosed = sessionClosed;
	}
	
    public Map<String, String> getSessionDetails() {
    	Map<String, String> details = new HashMap<>();
    	details.put("sessionId", getSid());
    	details.put("loginKey", getLoginKey());
        return details;
    }
}
