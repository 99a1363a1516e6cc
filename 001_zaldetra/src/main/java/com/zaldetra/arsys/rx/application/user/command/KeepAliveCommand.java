package com.zaldetra.arsys.rx.application.user.command;

import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

/**
 *
 * This class is the implementation of the semantics for keep-alive operation.
 * 
 *
 */
public class KeepAliveCommand extends Command {

    /**
     * KeepAlive doesn't require any data to be returned. Hence returning null from here.
     */
    @Override
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Guest)
    public URI execute(final UriInfo uriInfo) {
        return null;
    }

}
