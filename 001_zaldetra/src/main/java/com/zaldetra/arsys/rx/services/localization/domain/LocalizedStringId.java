package com.zaldetra.arsys.rx.services.localization.domain;

import java.util.Objects;

/**
 * Identifies a localized string: bundle, locale, key and owner.
 */
public class LocalizedStringId {

    public enum OwnerType {
        ServerCode, ClientCode, LoginComponent, ViewComponentDefinition, RuleDefinition, ProcessDefinition
    }

    private String bundleId;
    private String locale;
    private String stringKey;
    private Integer localeIndex;
    private OwnerType ownerType;
    private String ownerId;

    public LocalizedStringId(final String bundleId, final String stringKey) {
        this(bundleId, null, stringKey);
    }

    public LocalizedStringId(final String bundleId, final String locale, final String stringKey) {
        this(bundleId, locale, stringKey, null, null, null);
    }

    public LocalizedStringId(final String bundleId, final String locale, final String stringKey,
            final Integer localeIndex, final OwnerType ownerType, final String ownerId) {
        this.bundleId = bundleId;
        this.locale = locale;
        this.stringKey = stringKey;
        this.localeIndex = localeIndex;
        this.ownerType = ownerType;
        this.ownerId = ownerId;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getLocale() {
        return locale;
    }

    public String getStringKey() {
        return stringKey;
    }

    public Integer getLocaleIndex() {
        return localeIndex;
    }

    public OwnerType getOwnerType() {
        return ownerType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(bundleId, locale, stringKey, localeIndex, ownerType, ownerId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LocalizedStringId other = (LocalizedStringId) obj;
        return Objects.equals(bundleId, other.bundleId) && Objects.equals(locale, other.locale)
                && Objects.equals(stringKey, other.stringKey) && Objects.equals(localeIndex, other.localeIndex)
                && ownerType == other.ownerType && Objects.equals(ownerId, other.ownerId);
    }
}
