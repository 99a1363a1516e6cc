/*
 * Definition that pairs a LocalizedStringId with its translated text and exposes the id through
 * Identifiable. The accessors use other names than the fields: getId and setId reach
 * localizedStringId, while getLocalizedString and setLocalizedString reach localizedText.
 */
package com.zaldetra.arsys.rx.services.localization.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.zaldetra.arsys.rx.services.common.domain.Definition;

public class LocalizedString extends Definition implements Identifiable<LocalizedStringId> {

    private LocalizedStringId localizedStringId;
    private String localizedText;

    public LocalizedString() {
    }

    /**
     * Stores both arguments as given, with no null check.
     */
    public LocalizedString(final LocalizedStringId localizedStringId, final String localizedText) {
        this.localizedStringId = localizedStringId;
        this.localizedText = localizedText;
    }

    @Override
    public LocalizedStringId getId() {
        return localizedStringId;
    }

    public void setId(final LocalizedStringId id) {
        localizedStringId = id;
    }

    public String getLocalizedString() {
        return localizedText;
    }

    public void setLocalizedString(final String localizedString) {
        localizedText = localizedString;
    }

}
