package com.zaldetra.arsys.rx.services.admin.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

public interface AdminComponentDisplayRepository extends CrudRepository<RecordInstance, String> {
    /**
     * Returns a component with specified component name and locale.
     *
     * @param componentName
     * @param locale
     */
    DataPage getComponent(String componentName, String locale);

    /**
     * Returns a collection of components with a specified component name and all locales.
     *
     * @param componentName
     */
    DataPage getAllComponents(String componentName);
}
