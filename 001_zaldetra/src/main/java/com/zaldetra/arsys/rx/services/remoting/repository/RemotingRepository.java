/*
 * Declares per-server storage of remote descriptors and lookup of the remote actions and action
 * groups they contain. It also tracks which remote servers have failed.
 */
package com.zaldetra.arsys.rx.services.remoting.repository;

import com.zaldetra.arsys.rx.services.action.domain.RemoteActionType;
import com.zaldetra.arsys.rx.services.remoting.domain.ActionGroupDescriptor;
import com.zaldetra.arsys.rx.services.remoting.domain.RemoteServer;
import com.zaldetra.arsys.rx.services.remoting.domain.RemoteServerDescriptor;

import java.util.Collection;
import java.util.List;

public interface RemotingRepository {
	/**
	 * Stores a descriptor under a server id; removeRemoteDescriptor below drops it by the same id.
	 */
	void addRemoteDesciptor(String serverId, RemoteServerDescriptor serverDescriptor);

	void removeRemoteDescriptor(String serverId);
	
	Collection<RemoteActionType> getRemoteActions();

	RemoteActionType getRemoteAction(String remoteActionId);
	
	ActionGroupDescriptor getActionGroupDescriptor(String actionGroupDescriptorId);
	
	/**
	 * Returns the action group descriptors stored for one server id.
	 */
	List<ActionGroupDescriptor> getActionGroupDescriptors(String serverId);
	
	ActionGroupDescriptor findActionGroupDescriptorByName(String actionGroupName);

	/**
	 * Adding takes the whole RemoteServer, while removal and the listing work with String server
	 * ids.
	 */
	void addFailedRemoteServer(RemoteServer remoteServer);
	
	void removeFailedRemoteServer(String serverId);
	
	List<String> getFailedRemoteServers();
}
