/*
 * Stand-in for the platform's LocalizationService (see README, "The stand-in host"): localised strings in memory
 * per bundle, locale and key, each with its owner type. A string is looked up in its locale, then in the locale's
 * language, then in the locale "default"; without a locale, in the locale the request accepts first. A new string
 * needs an owner type: one sent without is reported back as not imported. Each string created, updated or deleted
 * is recorded in the definition history (LOCALIZABLE_STRING, named bundle:key) and notified (domain
 * "localizedstring").
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.domain.ObjectModificationType;
import com.zaldetra.arsys.rx.services.common.domain.ObjectType;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.localization.domain.LocalizedString;
import com.zaldetra.arsys.rx.services.localization.domain.LocalizedStringId;
import com.zaldetra.arsys.rx.services.localization.domain.LocalizedStringId.OwnerType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class StandInLocalizationService {

    private static final String DEFAULT_LOCALE = "default";

    private final Map<LocalizedStringId, LocalizedString> stringsById = new LinkedHashMap<>();

    private final StandInDefinitionHistoryService history;

    private final StandInNotificationHistoryService notifications;

    public StandInLocalizationService(StandInDefinitionHistoryService history,
            StandInNotificationHistoryService notifications) {
        this.history = history;
        this.notifications = notifications;
    }

    public Locale getUserLocale() {
        Locale locale = RequestContextFilter.currentLocale();
        return locale == null ? Locale.getDefault() : locale;
    }

    public synchronized String getString(LocalizedStringId id) {
        for (String locale : fallbacks(id.getLocale())) {
            LocalizedString string = stringsById.get(new LocalizedStringId(id.getBundleId(), locale, id.getStringKey()));
            if (string != null) {
                return string.getLocalizedString();
            }
        }
        return null;
    }

    /** The bundle's strings of the id's owner type (any when it names none), the more specific locale winning. */
    public synchronized Map<String, String> getStringMap(LocalizedStringId id) {
        Map<String, String> map = new TreeMap<>();
        List<String> locales = fallbacks(id.getLocale());
        Collections.reverse(locales);
        for (String locale : locales) {
            for (LocalizedString string : stringsById.values()) {
                LocalizedStringId stringId = string.getId();
                if (stringId.getBundleId().equals(id.getBundleId()) && stringId.getLocale().equals(locale)
                        && (id.getOwnerType() == null || id.getOwnerType() == stringId.getOwnerType())) {
                    map.put(stringId.getStringKey(), string.getLocalizedString());
                }
            }
        }
        return map;
    }

    /** LocalizedStringsResource passes the locale as the third argument (the interface names it ownerId). */
    public synchronized List<String> updateStrings(String bundleId, OwnerType ownerType, String locale,
            boolean deleteExtraStrings, Map<String, String> strings) {
        List<String> notImported = new ArrayList<>();
        for (Map.Entry<String, String> entry : strings.entrySet()) {
            LocalizedStringId key = new LocalizedStringId(bundleId, locale, entry.getKey());
            LocalizedString existing = stringsById.get(key);
            OwnerType owner = ownerType != null ? ownerType : existing == null ? null : existing.getId().getOwnerType();
            if (owner == null) {
                notImported.add(entry.getKey());
                continue;
            }
            stringsById.put(key, new LocalizedString(
                    new LocalizedStringId(bundleId, locale, entry.getKey(), null, owner, null), entry.getValue()));
            changed(key, existing == null ? ObjectModificationType.CREATE : ObjectModificationType.MODIFY);
        }
        if (deleteExtraStrings) {
            for (LocalizedString string : new ArrayList<>(stringsById.values())) {
                LocalizedStringId id = string.getId();
                if (id.getBundleId().equals(bundleId) && id.getLocale().equals(locale)
                        && (ownerType == null || ownerType == id.getOwnerType())
                        && !strings.containsKey(id.getStringKey())) {
                    deleteString(id);
                }
            }
        }
        return notImported;
    }

    public synchronized void deleteString(LocalizedStringId id) {
        LocalizedStringId key = new LocalizedStringId(id.getBundleId(), id.getLocale(), id.getStringKey());
        if (stringsById.remove(key) == null) {
            throw new RxServicesException(ApplicationErrorCode.LOCALIZED_STRING_NOT_FOUND_ERROR_CODE,
                    id.getBundleId() + ":" + id.getStringKey() + " (" + id.getLocale() + ")");
        }
        changed(key, ObjectModificationType.DELETE);
    }

    /** The strings of the predicate bundleId, in the predicate locale if one is given, each as {key: text}. */
    public synchronized DataPage getLocalizedStringsDataPage(DataPageQueryParameters parameters) {
        String bundleId = parameters.getQueryPredicateValue("bundleId");
        String locale = parameters.getQueryPredicateValue("locale");
        List<Map<String, String>> rows = new ArrayList<>();
        for (LocalizedString string : stringsById.values()) {
            LocalizedStringId id = string.getId();
            if (id.getBundleId().equals(bundleId) && (locale == null || id.getLocale().equals(locale))) {
                rows.add(Collections.singletonMap(id.getStringKey(), string.getLocalizedString()));
            }
        }
        return StandInDataPages.page(rows, parameters);
    }

    /** For the login page: per bundle, the strings of the owner type in the locale. */
    synchronized Map<String, Map<String, String>> stringMapsByBundle(OwnerType ownerType, String locale) {
        Map<String, Map<String, String>> maps = new TreeMap<>();
        for (LocalizedString string : stringsById.values()) {
            String bundleId = string.getId().getBundleId();
            if (string.getId().getOwnerType() == ownerType && !maps.containsKey(bundleId)) {
                maps.put(bundleId, getStringMap(new LocalizedStringId(bundleId, locale, null, null, ownerType, null)));
            }
        }
        return maps;
    }

    // The locales a lookup tries, most specific first: fr_CA, fr, default
    private List<String> fallbacks(String locale) {
        String first = (locale != null ? locale : getUserLocale().toString()).replace('-', '_');
        List<String> locales = new ArrayList<>(Collections.singletonList(first));
        if (first.contains("_")) {
            locales.add(first.substring(0, first.indexOf('_')));
        }
        if (!locales.contains(DEFAULT_LOCALE)) {
            locales.add(DEFAULT_LOCALE);
        }
        return locales;
    }

    private void changed(LocalizedStringId key, ObjectModificationType operation) {
        history.record(ObjectType.LOCALIZABLE_STRING, key.getBundleId() + ":" + key.getStringKey(), operation);
        notifications.record("localizedstring",
                operation == ObjectModificationType.CREATE ? "create"
                        : operation == ObjectModificationType.MODIFY ? "update" : "delete");
    }
}
