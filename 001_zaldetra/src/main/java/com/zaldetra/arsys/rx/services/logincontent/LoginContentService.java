package com.zaldetra.arsys.rx.services.logincontent;

import java.util.Map;

public interface LoginContentService {

    String CSS_FILE_NAME = "login.css";

    String FAVICON_FILE_NAME = "favicon.ico";

    String CSS_MEDIA_TYPE = "text/css";

    String FAVICON_MEDIA_TYPE = "image/vnd.microsoft.icon";

    /**
     * Retrieves the custom CSS for the tenant/domain.
     * @param tenantId the tenant ID of the login application
     * @return byte array with the custom CSS data
     */
    byte[] getCss(String tenantId);

    /**
     * Retrieves the custom favicon for the tenant/domain
     * @param tenantId the tenant ID of the login application
     * @return byte array with the favicon data
     */
    byte[] getFavicon(String tenantId);

    /**
     * Persists a CSS content in the user data store
     * will not allow more than 1 css file
     * will remove the older and persist the new one
     * @param css byte array with the custom CSS data
     */
    void persistCss(byte[] css);

    /**
     * Persists a Favicon content in the user data store
     * will not allow more than 1 favicon file
     * will remove the older and persist the new one
     * @param favicon byte array with the custom favicon data
     */
    void persistFavicon(byte[] favicon);

    /**
     * Retrieves a map of strings localized to the requested locale for the requested/default tenantID
     * @param tenantId the tenant ID of the login application
     * @param locale the required locale
     * @return a map containing the localization strings
     */
    Map<String, Map<String, String>> getLocalizedStrings(String tenantId, String locale);

}
