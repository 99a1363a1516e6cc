/*
 * Returns a page of roles for a query: the constructor stores the parameters in the DataPageQuery
 * base, and execute reads them back and hands them to the role service fetched from the
 * ServiceLocator, returning its page as is.
 */
package com.zaldetra.arsys.rx.application.role.datapage;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.role.RoleService;

public class RoleDataPageQuery extends DataPageQuery {

  public RoleDataPageQuery(DataPageQueryParameters dataPageQueryParameters) {
    super(dataPageQueryParameters);
  }


  /**
   * The annotations require a valid user with application licensing, ask for a schema check for
   * special access, and run the lookup read-only.
   */
  @Override
  @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser,
      licensing = AccessControlledMethod.LicensingLevel.Application,
      checkSchemaForSpecialAccess = true)
  @RxInstanceTransactional(readOnly=true)
  public DataPage execute() {
    RoleService roleService = ServiceLocator.getRoleService();
    DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();
    DataPage roleDataPage = roleService.getRoleDataPage(dataPageQueryParameters);
    return roleDataPage;
  }

}
