/*
 * Stand-in for the platform's LoginContentService (see README, "The stand-in host"): keeps the login.css and
 * favicon.ico last stored and serves them back to every host (storing names no host); before one is stored it
 * answers as the platform does for a missing resource. The login page's strings are the localised strings of
 * owner type LoginComponent, per bundle, in the asked locale.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.localization.domain.LocalizedStringId.OwnerType;
import com.zaldetra.arsys.rx.services.logincontent.LoginContentService;

import java.util.Map;

public class StandInLoginContentService {

    private final StandInLocalizationService localization;

    private volatile byte[] css;

    private volatile byte[] favicon;

    public StandInLoginContentService(StandInLocalizationService localization) {
        this.localization = localization;
    }

    public byte[] getCss(String host) {
        return stored(css, LoginContentService.CSS_FILE_NAME);
    }

    public byte[] getFavicon(String host) {
        return stored(favicon, LoginContentService.FAVICON_FILE_NAME);
    }

    public void persistCss(byte[] content) {
        css = content;
    }

    public void persistFavicon(byte[] content) {
        favicon = content;
    }

    public Map<String, Map<String, String>> getLocalizedStrings(String host, String locale) {
        return localization.stringMapsByBundle(OwnerType.LoginComponent, locale);
    }

    private static byte[] stored(byte[] content, String fileName) {
        if (content == null) {
            throw new RxException("Unable to get resource : " + fileName);
        }
        return content;
    }
}
