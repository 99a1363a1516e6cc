/*
 * Serves a read-only GET endpoint, limited to administrators, that returns as JSON the default
 * chat application configuration record for a bundle and chat bot provider, both taken from the
 * path.
 */
package com.zaldetra.arsys.rx.application.chat;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.chat.ChatService;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

@Path("rx/application/chat/chatapplicationconfiguration")
public class ChatApplicationConfigurationResource implements RestfulResource{

	@GET @AccessControlledMethod(authorization=AccessControlledMethod.AuthorizationLevel.Administrator)
	@Produces("application/json")
	@Path("/{bundleid}/{chatbotprovider}")
	@RxInstanceTransactional(readOnly=true)
	public RecordInstance get(@PathParam("bundleid") String bundleId, @PathParam("chatbotprovider") String chatBotProvider){
		ChatService chatService = ServiceLocator.getChatService();
		// Both path values are passed through unchanged, and the chat service alone decides what
		// comes back when no record matches.
		return chatService.getDefaultChatApplicationConfigurationRecord(bundleId,chatBotProvider);
	}
	
}
