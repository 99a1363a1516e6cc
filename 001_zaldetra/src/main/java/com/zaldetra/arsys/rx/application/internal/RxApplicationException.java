package com.zaldetra.arsys.rx.application.internal;

import com.zaldetra.arsys.rx.services.RequestMessage;
import com.zaldetra.arsys.rx.services.RequestMessageType;
import com.zaldetra.arsys.rx.services.RxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * RxException carrying request messages of the "rx-framework" bundle, built
 * from a message number and either message parameters or appended text.
 * </p>
 */
public class RxApplicationException extends RxException {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(RxApplicationException.class);

    /**
     * Creates an exception with a request message.
     * 
     * @param messageNum
     *            The message number.
     * @param params
     *            The message parameters.
     */
    public RxApplicationException(final int messageNum, final Object... params) {
        // a null cause specifies that there is no nested exception.
        this(messageNum, (Throwable) null, params);
    }

    /**
     * Creates an exception whose request message uses the given appended text.
     * 
     * @param messageNum
     *            The message number.
     * @param appendedText
     *            The text of the request message.
     */
    public RxApplicationException(final int messageNum, final String appendedText) {
        this(messageNum, appendedText, (Throwable) null);
    }

    /**
     * Creates an exception wrapping an RxException; its request messages follow
     * the new one.
     * 
     * @param messageNum
     *            The message number.
     * @param rxException
     *            The exception that been wrapped.
     * @param params 
     *            parameters which might be part of some messages
     */
    public RxApplicationException(final int messageNum, final RxException rxException, final Object... params) {
        super(createMessages(messageNum, null, rxException.getRequestMessages(),params), rxException);
    }

    /**
     * Creates an exception with the specified cause.
     * 
     * @param messageNum
     *            The message number.
     * @param t
     *            The exception that been wrapped.
     * @param params 
     *            parameters which might be part of some messages
     */
    public RxApplicationException(final int messageNum, final Throwable t, final Object... params) {
        super(createMessages(messageNum, null, null, params), t);
    }

    /**
     * Creates an exception wrapping an RxException; its request messages follow
     * the new one.
     * 
     * @param messageNum
     *            The message number.
     * @param appendedText
     *            The text of the request message.
     * @param e
     *            The exception that been wrapped.
     */
    public RxApplicationException(final int messageNum, final String appendedText, final RxException e) {
        super(createMessages(messageNum, appendedText, e.getRequestMessages()), e);
    }

    /**
     * Creates an exception with the specified cause.
     * 
     * @param messageNum
     *            The message number.
     * @param appendedText
     *            The text of the request message.
     * @param t
     *            The exception that been wrapped.
     */
    public RxApplicationException(final int messageNum, final String appendedText, final Throwable t) {
        super(createMessages(messageNum, appendedText, null), t);
    }

    /**
     * Creates request messages to be passed to the superclass constructor.
     *
     * @param messageNum - message text identifier
     * @param appendedText - optional message text
     * @param messages - optional request messages
     * @param messageParameters - parameters for the message
     *
     * @return createMessages
     */
    private static Collection<RequestMessage> createMessages(final int messageNum, final String appendedText,
            final Collection<RequestMessage> messages, final Object... messageParameters) {
        Collection<RequestMessage> requestMessages;
        if ((messages != null) && !messages.isEmpty()) {
            // create a message list that contains this exception's message as the
            // first request message, followed by the given messages
            requestMessages = new ArrayList<>(messages.size() + 1);
            final RequestMessage errorMessage = createErrorMessage(messageNum, appendedText, messageParameters);
            requestMessages.add(errorMessage);
            requestMessages.addAll(messages);
        } else {
            final RequestMessage errorMessage = createErrorMessage(messageNum, appendedText, messageParameters);
            requestMessages = Collections.singleton(errorMessage);
        }
        return requestMessages;
    }

    public static RequestMessage createErrorMessage(final int messageNum, final String appendedText,
                                                    final Object... messageParameters) {
        RequestMessage errorMessage = null;

        if (StringUtils.isNotEmpty(appendedText)) {
            errorMessage = new RequestMessage(RequestMessageType.ERROR, messageNum,"rx-framework",
                    appendedText);
        } else {
            // Without appended text, the message is built from the message parameters.
            errorMessage = new RequestMessage(RequestMessageType.ERROR, messageNum,"rx-framework",
                    messageParameters);
        }
        return errorMessage;
    }
}
