package com.zaldetra.arsys.rx.services.admin.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

public interface AdminSettingDisplayRepository extends CrudRepository<RecordInstance, String> {
    /**
     * Returns Display record with specified component name, setting name and locale.
     *
     * @param componentName
     * @param settingName
     * @param locale
     */
    RecordInstance getSettingDisplay(String componentName, String settingName, String locale);

    /**
     * Returns a collection of display records with specified component name and setting name.
     *
     * @param componentName
     * @param settingName
     */
    DataPage getSettingDisplayList(String componentName, String settingName);
}
