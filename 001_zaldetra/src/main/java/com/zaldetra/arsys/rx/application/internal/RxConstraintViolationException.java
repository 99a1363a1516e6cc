/*
 * Extends the validation framework's constraint violation exception so it also carries a sorted
 * set of RequestMessage entries for callers. Messages are either passed in ready-made or built
 * from a numeric message code. For a code, the text is first looked up through the localization
 * service for the user's language under the "rx-framework" bundle. Only when that text is empty is
 * it read from a localized-strings.properties resource on the classpath. The text is wrapped as an
 * ERROR message and stored in the set that getRequestMessages returns.
 */
package com.zaldetra.arsys.rx.application.internal;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.FrameworkErrorCodes;
import com.zaldetra.arsys.rx.services.RequestMessage;
import com.zaldetra.arsys.rx.services.RequestMessageType;
import com.zaldetra.arsys.rx.services.localization.LocalizationService;
import com.zaldetra.arsys.rx.services.localization.domain.LocalizedStringId;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Locale;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RxConstraintViolationException extends ConstraintViolationException {

    /**
     * Kept in RequestMessage's natural order, so entries equal under that order collapse into one;
     * the violations-only constructor leaves the set empty.
     */
    private SortedSet<RequestMessage> messages = new TreeSet<>();

    private static final Logger LOGGER = LoggerFactory.getLogger(RxConstraintViolationException.class);
    /**
     * Creates an instance of {@code ConstraintViolationException} with
     * the given constraint violations.
     *
     * @param constraintViolations set containing all constraint
     *        violations
     */
    public RxConstraintViolationException(final Set<? extends ConstraintViolation<?>> constraintViolations) {
        super(constraintViolations);
    }

    public RxConstraintViolationException(final Collection<RequestMessage> requestMessages, final Set<? extends ConstraintViolation<?>> constraintViolations) {
        super(constraintViolations);
        // A null or empty collection leaves the set empty rather than failing.
        if(requestMessages != null && !requestMessages.isEmpty()){
            messages.addAll(requestMessages);
        }
    }

    public RxConstraintViolationException(final int messageNum, final Set<? extends ConstraintViolation<?>> constraintViolations, final Object... messageParameters) {
        super(constraintViolations);
        final RequestMessage errorMessage = createErrorMessage(messageNum, messageParameters);
        messages.add(errorMessage);
    }

    /**
     * StringUtils.isEmpty treats both null and "" as empty, so the properties file is consulted on
     * either result. If both lookups find nothing, the message is still created, with empty or
     * null text.
     */
    private static RequestMessage createErrorMessage(final int messageNum, final Object... params) {
        String messageText = getMessageTextFromLocalizationService(messageNum, params);
        if (StringUtils.isEmpty(messageText)) {
            messageText = getMessageTextFromPropertiesFile(messageNum,params);
        }
        final RequestMessage errorMessage = new RequestMessage(RequestMessageType.ERROR, messageNum,messageText,"rx-framework", "");
        return errorMessage;
    }

    /**
     * The resource is opened and parsed on every call. A missing resource returns "", and a
     * missing key returns null from getProperty.
     */
    private static String getMessageTextFromPropertiesFile(final int messageNum, final Object... params){
        String messageText = "";
        try (final InputStream in = FrameworkErrorCodes.class.getClassLoader().getResourceAsStream("localized-strings.properties")) {
            final Properties localizedStringProperties = new Properties();
            if (Objects.nonNull(in)) {
                localizedStringProperties.load(in);
                messageText = localizedStringProperties.getProperty(String.valueOf(messageNum));
                // Formatting is skipped for blank text. For example, a template "Field %s" with
                // parameter "name" gives "Field name".
                if (StringUtils.isNotBlank(messageText) && params != null) {
                    messageText = String.format(messageText, params);
                }
            }
        } catch (IOException ex) {
            LOGGER.error("Could not read localized string from the properties file", ex);
        }
        return messageText;
    }

    /**
     * Any exception is caught, logged with the bundle and code, and the current text returned. A
     * failure after the lookup, such as in String.format, therefore returns the unformatted text.
     */
    private static String getMessageTextFromLocalizationService(final int messageNum,final Object... params){
        String messageText = "";
        try {
            final LocalizationService localizationService = ServiceLocator.getLocalizationService();
            if(Objects.nonNull(localizationService)){
                final Locale locale = localizationService.getUserLocale();
                final LocalizedStringId localizedStringId = new LocalizedStringId(
                        "rx-framework", locale.getLanguage(),
                        String.valueOf(messageNum));
                messageText = localizationService.getString(localizedStringId);
                if(StringUtils.isNotBlank(messageText) && params != null){
                    messageText = String.format(messageText, params);
                }
            }
        } catch (final Exception e) {
            final String errorMessage = String.format(
                    "Localization service unavailable. Could not retrieve message[bundleId = %s, messageNum = %d]",
                    "rx-framework",
                    messageNum);
            LOGGER.error(errorMessage, e);
        }
        return messageText;
    }

    /**
     * Returns the live field, so changes made through it alter this exception's messages.
     */
    public SortedSet<RequestMessage> getRequestMessages() { return messages;  }
}
