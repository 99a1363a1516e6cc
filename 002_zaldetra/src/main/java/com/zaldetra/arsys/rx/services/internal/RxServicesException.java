package com.zaldetra.arsys.rx.services.internal;

import com.zaldetra.arsys.rx.services.RequestMessage;
import com.zaldetra.arsys.rx.services.RequestMessageType;
import com.zaldetra.arsys.rx.services.RxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.lang3.StringUtils;

/**
 * Exception that always creates a new error message and adds the messages of an original exception, if any, after it.
 */
public class RxServicesException extends RxException {

    private static final long serialVersionUID = 1L;

    public RxServicesException(final int messageNum, final Object... messageParameters) {
        this(messageNum, (Throwable) null, messageParameters);
    }

    public RxServicesException(final int messageNum, final String appendedText) {
        this(messageNum, appendedText, (Throwable) null);
    }

    public RxServicesException(final int messageNum, final RxException rxException, final Object... messageParameters) {
        super(createMessages(messageNum, null, rxException.getRequestMessages(), messageParameters), rxException);
    }

    public RxServicesException(final int messageNum, final Throwable throwable, final Object... messageParameters) {
        super(createMessages(messageNum, null, null, messageParameters), throwable);
    }

    public RxServicesException(final int messageNum, final String appendedText, final RxException rxException) {
        super(createMessages(messageNum, appendedText, rxException.getRequestMessages()), rxException);
    }

    public RxServicesException(final int messageNum, final String appendedText, final Throwable throwable) {
        super(createMessages(messageNum, appendedText, null), throwable);
    }

    private static Collection<RequestMessage> createMessages(final int messageNum, final String appendedText, final Collection<RequestMessage> messages, final Object... messageParameters) {
        final Collection<RequestMessage> requestMessages;
        if (messages != null && !messages.isEmpty()) {
            requestMessages = new ArrayList<RequestMessage>(messages.size() + 1);
            final RequestMessage errorMessage = createErrorMessage(messageNum, appendedText, messageParameters);
            requestMessages.add(errorMessage);
            requestMessages.addAll(messages);
        } else {
            final RequestMessage errorMessage = createErrorMessage(messageNum, appendedText, messageParameters);
            requestMessages = Collections.singleton(errorMessage);
        }
        return requestMessages;
    }

    public static RequestMessage createErrorMessage(final int messageNum, final String appendedText, final Object... messageParameters) {
        RequestMessage errorMessage = null;
        if (StringUtils.isNotEmpty(appendedText)) {
            errorMessage = new RequestMessage(RequestMessageType.ERROR, messageNum, "rx-framework", appendedText);
        } else {
            errorMessage = new RequestMessage(RequestMessageType.ERROR, messageNum, "rx-framework", messageParameters);
        }
        return errorMessage;
    }

}
