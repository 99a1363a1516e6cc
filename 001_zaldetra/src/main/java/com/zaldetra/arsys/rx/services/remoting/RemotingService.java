/*
 * Declares operations for remote servers: registration, unregistering and reloading by record id,
 * and listing with a filter context. It also covers health checks for servers and their connection
 * instances, lookup and execution of remote action types, and reading or replacing a server's
 * connection instances.
 */
package com.zaldetra.arsys.rx.services.remoting;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.action.domain.RemoteActionType;
import com.zaldetra.arsys.rx.services.remoting.domain.ConnectionInstance;
import com.zaldetra.arsys.rx.services.remoting.domain.ConnectionInstanceHealth;
import com.zaldetra.arsys.rx.services.remoting.domain.RemoteServer;
import com.zaldetra.arsys.rx.services.remoting.domain.RemoteServerDescriptor;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface RemotingService {
	/**
	 * Shared String constants; the last three are lowercase keys for a user name, a password and a
	 * URL.
	 */
	String REMOTE_SERVER = "Remote Servers";
	String REMOTE_USERNAME_NAME = "userName";
	String REMOTE_PASSWORD_NAME = "password";
	String REMOTE_URL_NAME = "url";

	/**
	 * Declared to throw RxException when the descriptor cannot be produced for the given server.
	 */
	RemoteServerDescriptor getRemoteServerDescriptor(RemoteServer remoteServer)
			throws RxException;

	RemoteServer registerRemoteServer(RemoteServer remoteServer);
	
	void unregisterRemoteServer(String recordId);
	
	void reloadRemoteServer(String recordId);

	Collection<RemoteActionType> getAllRemoteActionTypes();

	RemoteActionType getRemoteActionType(String remoteActionTypeName);

	/**
	 * Action arguments are passed positionally as an Object array, and the result is returned
	 * untyped.
	 */
	Object executeRemoteAction(RemoteActionType remoteAction, Object[] data);
	
	List<RemoteServer> getRemoteServers(Map<String, List<String>> filterContext);
	
	List<RemoteServer> checkRemoteServersHealth();
	
	/**
	 * Health is checked per server id for the listed connection instance ids.
	 */
	List<ConnectionInstanceHealth> checkConnectionInstancesHealth(String serverId, List<String> connectionInstanceIds);

	List<ConnectionInstance> getConnectionInstances(String serverId);

	void updateConnectionInstances(String serverId, Collection<ConnectionInstance> connectionInstances);
	
	void init();

	RemoteServer registerIntegrationServer(RemoteServer remoteServer);
}
