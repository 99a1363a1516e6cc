package com.zaldetra.arsys.rx.services;

import java.util.Collection;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * This class is parent class for all Rx exceptions.
 *
 */
public class RxException extends RuntimeException {
    private static final long serialVersionUID = -4196915290888189948L;
    /**
     * This error code is used whenever the {@link RxException} has been instantiated without an error code.
     */
    public static final int NO_ERROR_CODE_DEFINED = -1;
    private int errorCode = NO_ERROR_CODE_DEFINED;
    private boolean alReadyProcessed;

    public boolean isAlReadyProcessed() {
        return alReadyProcessed;
    }

    public void setAlReadyProcessed(boolean alReadyProcessed) {
        this.alReadyProcessed = alReadyProcessed;
    }

    private SortedSet<RequestMessage> messages;

    protected RxException(final Collection<RequestMessage> messages) {
        this.messages = new TreeSet<>(messages);
    }

    protected RxException(final Collection<RequestMessage> messages, final Throwable cause) {
        super(cause);
        this.messages = new TreeSet<>(messages);
    }

    protected RxException(final int messageNum, final String bundleId, final String appendedText, final RxException e) {
        this(createMessages(messageNum, bundleId, appendedText, e.getRequestMessages()), e);
    }

    /**
     * Creates a new exception based on message num, resource bundle ID, appended text and the underlying exception. Unlike
     * {@link #RxException(int, String, String, RxException)}, the messages of the underlying error are not copied.
     *
     * @param messageNum   message number of the error.
     * @param bundleId     ID of the resource bundle.
     * @param appendedText text to be appended to the error message.
     * @param t            the underlying error. It must not be an {@link RxException} otherwise the other constructor should be called.
     * @see #RxException(int, String, String, RxException) for more information.
     */
    protected RxException(final int messageNum, final String bundleId, final String appendedText, final Throwable t) {
        this(createMessages(messageNum, bundleId, appendedText, null), t);
    }

    private static Collection<RequestMessage> createMessages(final int messageNum, final String bundleId, final String appendedText, final Collection<RequestMessage> messages) {
        final Collection<RequestMessage> newMessages = new TreeSet<>();
        newMessages.add(new RequestMessage(RequestMessageType.ERROR, messageNum, bundleId, appendedText));
        if (messages != null) {
            newMessages.addAll(messages);
        }
        return newMessages;
    }

    protected void addErrorMessage(final int messageNum, final String bundleId, final String appendedText) {
        final RequestMessage message = new RequestMessage(RequestMessageType.ERROR, messageNum, bundleId, appendedText);
        messages.add(message);
    }

    protected void addRequestMessage(final RequestMessage message) {
        messages.add(message);
    }

    public SortedSet<RequestMessage> getRequestMessages() {
        return messages;
    }

    /**
     * Returns the message number of the first message, or -1 if there are no messages.
     */
    public int getFirstMessageNum() {
        final int firstMessageNum;
        if (messages == null || messages.isEmpty()) {
            firstMessageNum = -1;
        } else {
            firstMessageNum = messages.first().getMessageNumber();
        }
        return firstMessageNum;
    }

    /**
     * Constructor containing an errorCode which is the index into the message bundle for this exception class.
     *
     * @param errorCode Index into message bundle for this exception class.
     *
     * @deprecated use instead {@link #RxException(Collection)}
     */
    @Deprecated
    public RxException(final int errorCode) {
        this(errorCode, "", null);
    }

    /**
     * Constructor containing an errorCode which is the index into the message bundle for this exception class and another Throwable which inital threw the exception or is
     * the cause.
     *
     * @param errorCode Index into Message Bundle for this RxException class.
     * @param cause        Throwable which is the cause of this exception.
     *
     * @deprecated
     */
    @Deprecated
    public RxException(final int errorCode, final Throwable cause) {
        this(errorCode, "", cause);
    }

    /**
     * <p>
     * Constructor containing an errorCode which is the index into the message bundle for this exception class and another Throwable which inital threw the exception or is
     * the cause.
     * </p>
     *
     * @param errorCode  Index into Message Bundle for this RxException class.
     * @param bundleName the name of the resource bundle (not used).
     * @param cause         Throwable which is the cause of this exception.
     *
     * @deprecated
     */
    @Deprecated
    public RxException(final int errorCode, final String bundleName, final Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    /**
     * Constructor containing a String which is the reason for this exception.
     *
     * @param message Reason for this RxException.
     *
     * @deprecated use {@link #RxException(Collection)} or {@link #RxException(int, String, String, Throwable)} instead
     */
    @Deprecated
    public RxException(final String message) {
        super(message);
    }

    /**
     * Constructor containing a Throwable which is the cause for this exception.
     *
     * @param cause Throwable which caused this exception to be thrown.
     *
     * @deprecated use {@link #RxException(Collection, Throwable)} or {@link #RxException(int, String, String, Throwable)} instead
     */
    @Deprecated
    public RxException(final Throwable cause) {
        super(cause);
    }

    /**
     * Constructor containing a String which is the reason for this exception and a Throwable which is the cause for this exception.
     *
     * @param message Reason for this RxException to be thrown.
     * @param cause      Throwable which caused this exception to be thrown.
     *
     * @deprecated use {@link #RxException(Collection, Throwable)} or {@link #RxException(int, String, String, Throwable)} instead
     */
    @Deprecated
    public RxException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * Returns the errorCode of this RxException.
     *
     * @return int Index into Message Bundle for this RxException class.
     *
     * @deprecated use instead {@link RequestMessage#getMessageNumber()}
     */
    @Deprecated
    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Sets the errorCode of this RxException.
     *
     * @param errorCode Index into Message Bundle for this RxException class.
     *
     * @deprecated
     */
    @Deprecated
    public void setErrorCode(final int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        String exceptionMessage;
        if (messages != null) {
            exceptionMessage = messages.toString();
        } else {
            if (errorCode == NO_ERROR_CODE_DEFINED) {
                exceptionMessage = super.getMessage();
            } else {
            	exceptionMessage = "No localized message exists for error code %s in bundle \"%s\".";
                exceptionMessage = String.format(exceptionMessage, errorCode, "Rx Framework");
            }
        }
        return exceptionMessage;
    }
}
