/*
 * Repository for LocalizedString entries keyed by LocalizedStringId, adding list queries filtered
 * by bundle, key, locale or index, and owner, plus a paged query.
 */
package com.zaldetra.arsys.rx.services.localization.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.localization.domain.LocalizedString;
import com.zaldetra.arsys.rx.services.localization.domain.LocalizedStringId;

import java.util.List;

public interface LocalizationRepository extends CrudRepository<LocalizedString, LocalizedStringId> {

    /**
     * Owner types are passed as the typed LocalizedStringId.OwnerType here, with flags for
     * defaults and active-only.
     */
    List<LocalizedString> getStringList(List<String> bundleIds, List<String> keys, List<String> localeIds,
            List<LocalizedStringId.OwnerType> ownerType, List<String> ownerIds, boolean getDefault, boolean activeOnly);

    DataPage getLocalizedStringsDataPage(DataPageQueryParameters queryParameters);

    /**
     * Owner types are passed as plain strings here, and index ids take the place of locale ids.
     */
    List<LocalizedString> getAllStrings(List<String> bundleIds, List<String> keys, List<Integer> indexIds,
            List<String> ownerType, List<String> ownerIds);

}
