package com.zaldetra.arsys.rx.services.admin.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

public interface AdminSettingBaseRepository extends CrudRepository<RecordInstance, String> {
    /**
     * Returns admin setting with given component name and setting name.
     *
     * @param componentName
     * @param settingName
     */
    RecordInstance getAdminSettingBase(String componentName, String settingName);

    /**
     * Returns a collection of admin settings with specified component name.
     *
     * @param componentName
     */
    DataPage getAdminSettingBase(String componentName);
}
