/*
 * Carries one user-facing message: a severity, a numeric code, a bundle id, optional appended text
 * and the resolved text. Two constructors resolve the text at once. They ask the localization
 * service for the code under the bundle and format the result with any parameters, then fall back
 * to a properties file loaded once at class init for the framework bundle, and finally to a
 * generic not-found string. The third constructor takes the text as given. Sorting puts messages
 * in enum order with null types last, and equality ignores the bundle id.
 */
package com.zaldetra.arsys.rx.services;

import com.zaldetra.arsys.rx.services.localization.LocalizationService;
import com.zaldetra.arsys.rx.services.localization.domain.LocalizedStringId;
import com.zaldetra.arsys.rx.services.localization.internal.LocalizationServiceFactory;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

public class RequestMessage implements Comparable<RequestMessage> {
	
	private static final String DEFAULT_MESSAGE_FORMAT = "Message not found, [bundleId = %s, messageNum = %d]";
	
    /**
     * Shared by all instances and filled once by the static initializer below; it stays empty if
     * the resource is missing or fails to load, because the IOException is caught and dropped.
     */
    private static Properties localizedStringProperties = new Properties();
    private RequestMessageType messageType;
    private int messageNumber;
    private String messageText;
    /**
     * Keeps the bundle id out of Jackson's JSON form; equals and hashCode also leave it out.
     */
    @JsonIgnore
    private String bundleId;
    private String appendedText;

    static {
        try (InputStream stream = FrameworkErrorCodes.class.getClassLoader().getResourceAsStream(FrameworkErrorCodes.ERROR_TEXT_FILENAME)) {
            if (Objects.nonNull(stream)) {
                localizedStringProperties.load(stream);
            }
        } catch (IOException ioe) {
            //Ignore
        }
    }

    public RequestMessage() {
    }

    /**
     * Calls initMessageText with no arguments, which passes an empty array rather than null, so
     * the looked-up text still goes through String.format; a pattern that needs arguments then
     * throws, the exception is caught, and the unformatted text is kept.
     */
    public RequestMessage(RequestMessageType messageType, int messageNumber, String bundleId, String appendedText) {
        this.messageType = messageType;
        this.messageNumber = messageNumber;
        this.bundleId = bundleId;
        this.appendedText = appendedText;
        initMessageText();
    }

    /**
     * The array is passed straight through as the varargs array, so a null here stays null and
     * skips formatting; appendedText remains null.
     */
    public RequestMessage(RequestMessageType messageType, int messageNumber, String bundleId, Object[] messageParameters) {
    	this.messageType = messageType;
        this.messageNumber = messageNumber;
        this.bundleId = bundleId;
        initMessageText(messageParameters);
    }
    
    /**
     * Performs no lookup, so messageText may be null here, and toString then prints it as empty.
     */
    public RequestMessage(RequestMessageType messageType, int messageNumber, String messageText, String bundleId, String appendedText) {
        this.messageType = messageType;
        this.messageNumber = messageNumber;
        this.messageText = messageText;
        this.bundleId = bundleId;
        this.appendedText = appendedText;
    }

    /**
     * Example with code 442 and bundle "rx-framework": key "442" is asked of the localization
     * service; if that gives null or empty, or throws before assigning, the properties entry "442"
     * is tried; if that is still empty, the text becomes "Message not found, [bundleId =
     * rx-framework, messageNum = 442]".
     */
    private void initMessageText(Object... messageParameters) {
        LocalizationService localizationService = LocalizationServiceFactory.getInstance().getLocalizationService();
        if (localizationService != null) {
            LocalizedStringId localizedStringId = new LocalizedStringId(bundleId, String.valueOf(messageNumber));
            try {
                messageText = localizationService.getString(localizedStringId);
                // Blank text is not formatted, and a String.format failure lands in the catch
                // below with the unformatted text left in place.
                if(StringUtils.isNotBlank(messageText) && Objects.nonNull(messageParameters)) {
                	messageText = String.format(messageText, messageParameters);
                }
            } catch (Exception Ignore) {
            }
        }
        // The properties fallback is only for the framework bundle, and its text is never
        // formatted with parameters.
        if (StringUtils.isEmpty(messageText) && StringUtils.equals(bundleId, FrameworkErrorCodes.BUNDLE_ID)) {
            messageText = localizedStringProperties.getProperty(String.valueOf(messageNumber));
        }
        if (StringUtils.isEmpty(messageText)) {
        	messageText = String.format(DEFAULT_MESSAGE_FORMAT, bundleId, messageNumber);
        }
    }

    public RequestMessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(RequestMessageType messageType) {
        this.messageType = messageType;
    }

    public int getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getAppendedText() {
        return appendedText;
    }

    public void setAppendedText(String appendedText) {
        this.appendedText = appendedText;
    }


    /**
     * Never returns 0, even when an object is compared with itself: equal types give 1 and two
     * null types give -1. Non-null types follow enum declaration order, ERROR then WARNING then
     * INFO, and null types sort after them. A TreeSet therefore keeps two messages of the same
     * type as separate entries.
     */
    @Override
    public int compareTo(RequestMessage o) {
        RequestMessageType thisType = this.getMessageType();
        RequestMessageType otherType = o.getMessageType();
        //Always put at the end of list
        if(thisType == null && otherType == null)
            return -1;
        else if(thisType == null)
            return 1;
        else if(otherType == null)
            return -1;
        else {
            int res = thisType.compareTo(otherType);
            res = res == 0 ? 1 : res;
            return res;
        }
    }

    /**
     * Uses the same four fields as equals, so objects that are equal get equal hashes; bundleId is
     * left out of both.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
				+ ((appendedText == null) ? 0 : appendedText.hashCode());
        result = prime * result + messageNumber;
        result = prime * result
				+ ((messageText == null) ? 0 : messageText.hashCode());
        result = prime * result
				+ ((messageType == null) ? 0 : messageType.hashCode());
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        RequestMessage other = (RequestMessage) obj;
        if (appendedText == null) {
            if (other.appendedText != null)
                return false;
        } else if (!appendedText.equals(other.appendedText))
            return false;
        if (messageNumber != other.messageNumber)
            return false;
        if (messageText == null) {
            if (other.messageText != null)
                return false;
        } else if (!messageText.equals(other.messageText))
            return false;
        // Enum identity comparison, so a null type on both sides counts as equal.
        if (messageType != other.messageType)
            return false;
        return true;
    }

    @Override
    public String toString() {
        final String text = StringUtils.defaultString(messageText);
        final String extra = StringUtils.defaultString(appendedText);
        final StringBuilder stringBuilder = new StringBuilder().append(messageType)
                .append(" (").append(messageNumber).append("): ").append(text);
        if (StringUtils.isNotEmpty(extra)) {
            stringBuilder.append("; ").append(extra);
        }
        return stringBuilder.toString();
    }
}
