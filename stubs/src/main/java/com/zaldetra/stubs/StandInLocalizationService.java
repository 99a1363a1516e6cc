/*
 * Stand-in for the platform's LocalizationService (see README, "The stand-in host"): the members the error path
 * calls. It holds no localised strings yet, so messages fall back to the project's own texts.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.localization.domain.LocalizedStringId;

import java.util.Locale;

public class StandInLocalizationService {

    public String getString(LocalizedStringId localizedStringId) {
        return null;
    }

    public Locale getUserLocale() {
        Locale locale = RequestContextFilter.currentLocale();
        return locale == null ? Locale.getDefault() : locale;
    }
}
