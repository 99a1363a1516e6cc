package com.zaldetra.arsys.rx.services.admin.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

public interface AdminSettingStorageRepository extends CrudRepository<RecordInstance, String> {
    /**
     * Returns a collection of admin settings for specified component name.
     *
     * @param componentName
     */
    DataPage getAdminSettingStorage(String componentName);

    /**
     * Returns a collection of admin settings.
     */
    DataPage getAdminSettingStorage();
}
