/*
 * Builds a data page of user messages by passing the stored query parameters to the user message
 * service and returning its page unchanged, with no filtering or paging of its own.
 */
package com.zaldetra.arsys.rx.application.usermessage.datapage;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.usermessage.UserMessageService;

/**
 * retrieve all User Messages for logged in user.
 *
 */
public class UserMessageDataPageQuery extends DataPageQuery {

  /**
   * The parameters are kept by the base class, and execute reads them back through
   * getDataPageQueryParameters.
   */
  public UserMessageDataPageQuery(DataPageQueryParameters dataPageQueryParameters) {
    super(dataPageQueryParameters);
  }

  /**
   * Guest-level authorization still has the schema checked for special access, and the transaction
   * is not read-only.
   */
  @Override
  @AccessControlledMethod(licensing = AccessControlledMethod.LicensingLevel.Application,
      authorization = AccessControlledMethod.AuthorizationLevel.Guest,
      checkSchemaForSpecialAccess = true)
  @RxInstanceTransactional(readOnly = false)
  public DataPage execute() {

    // The service is looked up on every call rather than kept in a field.
    UserMessageService userMessageService =
        ServiceLocator.getUserMessageService();
    DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();
    DataPage dataPageQueryResults =
        userMessageService.getUserMessages(dataPageQueryParameters);
    return dataPageQueryResults;
  }
}
