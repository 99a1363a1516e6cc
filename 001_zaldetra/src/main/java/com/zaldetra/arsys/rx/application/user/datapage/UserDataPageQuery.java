/*
 * Answers a paged user query by passing the parameters stored in the base DataPageQuery to the
 * user service obtained from ServiceLocator. Callers build it with those parameters and then call
 * execute, which runs in a read-only transaction.
 */
package com.zaldetra.arsys.rx.application.user.datapage;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.user.UserService;

public class UserDataPageQuery extends DataPageQuery {
  /**
   * Access requires a valid user with application licensing, and both struct-admin promotion and
   * the schema special-access check are turned on.
   */
  @Override
  @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, promoteStructAdmin = true, checkSchemaForSpecialAccess = true)
  @RxInstanceTransactional(readOnly = true)
  public DataPage execute() {
    UserService _userService = ServiceLocator.getUserService();
    DataPageQueryParameters serviceDataPageQueryParameters = this.getDataPageQueryParameters();
    return _userService.getUserDataPage(serviceDataPageQueryParameters);
  }

  public UserDataPageQuery(DataPageQueryParameters inDataPageQueryParameters) {
    super(inDataPageQueryParameters);
  }
}
