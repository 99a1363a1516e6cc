package com.zaldetra.arsys.rx.services.localization;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.localization.domain.LocalizedString;
import com.zaldetra.arsys.rx.services.localization.domain.LocalizedStringId;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This service provides capabilities for managing translated strings in support of application localizations. A small
 * set of strings are globally defined at the base, country, and language level. In support of author-managed strings,
 * LocalizedStrings may be defined for application definitions.
 * 
 */
public interface LocalizationService {

    /**
     * @param localizedStringId
     *            The localizedStringId specifies the bundleId (or "-global-" for global strings), stringKey, and locale.
     * @return The map of base, country, and language specific strings composed using the following priority:
     *         [language_specific, country_specific, language, country, base]
     */
    Map<String, String> getStringMap(LocalizedStringId localizedStringId);

    /**
     * @param localizedStringId
     *            Get the string specified by the localizedStringId.
     */
    String getString(LocalizedStringId localizedStringId);

    /**
     * Retrieve a set of localized strings as a list of strings. It is possible to obtain globals in addition to
     * specific bundle (and ownerType and ownerId) specifications by passing "-global-" as the bundleId.
     * 
     * @param bundleIds
     *            The list of bundleIds to query. 1 or more bundleIds may be specified. Null matches any bundleId.
     * @param stringKeys
     *            The stringKeys associated with the strings to return. Null matches all keys.
     * @param localeIds
     *            The locales for which the string should be returned. Null matches all locales.
     * @param ownerTypes
     *            The types of owners for which the strings should be returned. Null matches all owners.
     * @param ownerIds
     *            The ids of the specific owners for which the strings should be returned. Null matches all owners.
     * @return return the list of strings for the given set of parameters as a list of the strings.
     */
    List<LocalizedString> getStringList(List<String> bundleIds, List<String> stringKeys, List<String> localeIds,
            List<LocalizedStringId.OwnerType> ownerTypes, List<String> ownerIds);

    /**
     * Update an existing string.
     * 
     * @param localizedString
     *            The string to be updated. Must already exist and must have active=true.
     */
    void updateString(LocalizedString localizedString);

    /**
     * Update or create a set of localized strings to a single bundleId, ownerType, ownerId, and strings matrix.
     * 
     * @param bundleId
     *            The id of the bundle that owns the strings to be updated.
     * @param ownerType
     *            The type of owner for which the strings should be updated.
     * @param ownerId
     *            The id of the owner for which the strings should be updated.
     * @param force
     *            Whether the update should be forced.
     * @param strings
     *            The strings to update.
     * @return results A list of strings to represent the results of the updates.
     */
    List<String> updateStrings(String bundleId, LocalizedStringId.OwnerType ownerType, String ownerId, boolean force,
            Map<String, String> strings);

    /**
     * Create a string.
     * 
     * @param localizedString
     *            The string to be created.
     */
    void createString(LocalizedString localizedString);

    /**
     * Delete identified strings.
     * 
     * @param localizedStringId
     */
    void deleteString(LocalizedStringId localizedStringId);

    /**
     * Delete a list of identified strings.
     * 
     * @param localizedStringIds
     */
    void deleteStrings(List<? extends LocalizedStringId> localizedStringIds);

    /**
     * @return the locale the user prefers.
     */
    Locale getUserLocale();

    /**
     * @param queryParameters
     *            a criteria object that to be used as a basis for paged query
     * @return a DataPage object that holds the result set of the paged query
     */
    DataPage getLocalizedStringsDataPage(DataPageQueryParameters queryParameters);

    /**
     * Retrieve a set of localized strings, optionally including strings active strings defined for the default locale.
     * It is possible to obtain globals in addition to specific bundle (and ownerType and ownerId) specifications by
     * including "-global-" in the search list.
     * 
     * @param bundleIds
     *            The list of bundleIds to query. 1 or more bundleIds may be specified. Null matches any bundleId.
     * @param keys
     *            The stringKeys associated with the strings to return. Null matches all keys.
     * @param indexIds
     *            The locale indexes for which the string should be returned. Null matches all locales.
     * @param ownerTypes
     *            The types of owners for which the strings should be returned. Null matches all owners.
     * @param ownerIds
     *            The ids of the specific owners for which the strings should be returned. Null matches all owners.
     * @return return the list of strings for the given set of parameters as a list of the strings. By default will
     *         not return inactive strings or NON_DEFAULT localized strings.
     */
    List<LocalizedString> getAllLocalizedStrings(List<String> bundleIds, List<String> keys, List<Integer> indexIds,
            List<String> ownerTypes, List<String> ownerIds);
}
