/*
 * Applies a batch of state changes to user messages. A caller fills the id-to-state map through
 * the setter, then calls execute, which hands that map unchanged to the user message service
 * inside a writable transaction.
 */
package com.zaldetra.arsys.rx.application.usermessage.command;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.usermessage.UserMessageService;

import java.net.URI;
import java.util.Map;

import javax.ws.rs.core.UriInfo;

public class UpdateStateOfUserMessagesCommand extends Command {

  /**
   * Must be set before execute, since that method passes it to the service as it is.
   */
  private Map<String, String> userMessageStateById;
    
  @Override
  @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser, licensing = AccessControlledMethod.LicensingLevel.Application, checkSchemaForSpecialAccess = true)
  @RxInstanceTransactional(readOnly = false)
  public URI execute(final UriInfo uriInfo) {
    UserMessageService userMessageService = ServiceLocator.getUserMessageService();
    userMessageService.updateStateOfUserMessages(this.userMessageStateById);
        // No location URI is returned, and uriInfo is not read.
        return null;
  }

  public Map<String, String> getUserMessageStateById() {
    return this.userMessageStateById;
  }

  public void setUserMessageStateById(Map<String, String> userMessageStateById) {
    this.userMessageStateById = userMessageStateById;
  }
}
