/*
 * Checked error that builds a list of request messages for RxException. Every constructor creates
 * one ERROR message for the given number, sourced "rx-framework". When another RxException is
 * wrapped, its messages follow the new one.
 */
package com.zaldetra.arsys.rx.services.internal;

import com.zaldetra.arsys.rx.services.RequestMessage;
import com.zaldetra.arsys.rx.services.RequestMessageType;
import com.zaldetra.arsys.rx.services.RxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RxServicesException extends RxException {

  private static final long serialVersionUID = 1L;

  private static final Logger LOGGER = LoggerFactory
      .getLogger(RxServicesException.class);

  public RxServicesException(int messageNum, Object... messageParameters) {
    this(messageNum, (Throwable) null, messageParameters);
  }

  /**
   * The String overload treats the text as appended text rather than a format parameter, so a
   * single String argument lands here and not in the varargs constructor.
   */
  public RxServicesException(int messageNum, String appendedText) {
    this(messageNum, appendedText, (Throwable) null);
  }

  /**
   * rxException must be non-null because its messages are read before super runs; the wrapped
   * messages are kept after the new error.
   */
  public RxServicesException(int messageNum,
      RxException rxException, Object... messageParameters) {
    super(createMessages(messageNum, null, rxException.getRequestMessages(),
        messageParameters), rxException);
  }

  public RxServicesException(int messageNum, Throwable throwable, Object... messageParameters) {
    super(createMessages(messageNum, null, null, messageParameters), throwable);
  }

  public RxServicesException(int messageNum, String appendedText, RxException rxException) {
    super(createMessages(messageNum, appendedText, rxException.getRequestMessages()), rxException);
  }

  public RxServicesException(int messageNum, String appendedText, Throwable throwable) {
    super(createMessages(messageNum, appendedText, null), throwable);
  }

  /**
   * With a wrapped exception carrying two messages, the result is a three-element list whose first
   * element is the new error and the other two follow in their original order. With null or empty
   * input, an immutable singleton is returned.
   */
  private static Collection<RequestMessage> createMessages(int messageNum, String appendedText,
      Collection<RequestMessage> messages, Object... messageParameters) {
    Collection<RequestMessage> requestMessages;
    RequestMessage errorMessage = null;
    if (messages != null && !messages.isEmpty()) {
      requestMessages = new ArrayList<RequestMessage>(messages.size() + 1);
      errorMessage = createErrorMessage(messageNum, appendedText, messageParameters);
      requestMessages.add(errorMessage);
      requestMessages.addAll(messages);
    } else {
      errorMessage = createErrorMessage(messageNum, appendedText, messageParameters);
      requestMessages = Collections.singleton(errorMessage);
    }
    return requestMessages;
  }

  public static RequestMessage createErrorMessage(int messageNum, String appendedText,
      Object... messageParameters) {
    RequestMessage errorMessage = null;
    // Non-empty appended text takes precedence, and any messageParameters are then dropped. Null
    // or empty text falls back to the parameters.
    if (StringUtils.isNotEmpty(appendedText)) {
      errorMessage =
          new RequestMessage(RequestMessageType.ERROR, messageNum,
              "rx-framework", appendedText);
    } else {
      errorMessage =
          new RequestMessage(RequestMessageType.ERROR, messageNum,
              "rx-framework", messageParameters);
    }
    return errorMessage;
  }
}
