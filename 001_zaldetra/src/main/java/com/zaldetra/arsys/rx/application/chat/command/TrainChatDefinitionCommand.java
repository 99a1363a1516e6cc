/*
 * Retrains chat definitions for administrators, scoped to the bundle named by the
 * "default-bundle-scope" thread-local value. The execute method reads that value, hands it to the
 * chat service and returns no URI, all inside a read-write transaction that rolls back on any
 * exception.
 */
package com.zaldetra.arsys.rx.application.chat.command;

import com.zaldetra.arsys.common.threadlocal.ThreadLocalContext;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.chat.ChatService;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.Feature;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

import org.springframework.transaction.annotation.Isolation;

public class TrainChatDefinitionCommand 
extends com.zaldetra.arsys.rx.services.common.Command
{
    public static final String CHAT_DESIGNER_FEATURE_ID = "DRIST-3412";
    
    private ChatService chatService;

    public TrainChatDefinitionCommand() {

        // The chat service is looked up once at construction, so the service locator must be ready
        // before this command is created.
        this.chatService = ServiceLocator.getChatService();
    }
    
    @Override
    @Feature(featureId = CHAT_DESIGNER_FEATURE_ID)
    @RxInstanceTransactional(readOnly=false, isolation=Isolation.DEFAULT, rollbackFor={Exception.class})
    @AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.Administrator)   
    public URI execute(UriInfo uriInfo) {  
        // The scope is read from the current thread, so it must have been set earlier on the same
        // request thread.
        String defaultBundleScope = (String)ThreadLocalContext.getValue("default-bundle-scope");
        chatService.trainChatDefiniton(defaultBundleScope);
        // No location URI is produced for the caller.
        return null;
    }
}
