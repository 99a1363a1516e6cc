package com.zaldetra.arsys.rx.services.admin.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

public interface AdminComponentBaseRepository extends CrudRepository<RecordInstance, String> {
    /**
     * Returns admin component with specified name.
     *
     * @param componentName
     */
    DataPage getAdminComponent(String componentName);

    /**
     * Returns a collection of all admin components.
     */
    DataPage getAdminComponents();
}
