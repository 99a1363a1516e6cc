/*
 * Stand-in for the platform's RemotingService (see README, "The stand-in host"). Remote servers are registered in
 * memory under a fresh id, listed with a filter (each query parameter names a server property that must equal one
 * of its values), reloaded and unregistered. Connection instances are kept per connector type; one is healthy
 * while a remote server named after its connector type is registered.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.remoting.domain.ConnectionInstance;
import com.zaldetra.arsys.rx.services.remoting.domain.ConnectionInstanceHealth;
import com.zaldetra.arsys.rx.services.remoting.domain.RemoteServer;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class StandInRemotingService {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final Map<String, RemoteServer> serversById = new ConcurrentHashMap<>();

    private final Map<String, List<ConnectionInstance>> instancesByConnectorType = new ConcurrentHashMap<>();

    public RemoteServer registerRemoteServer(RemoteServer remoteServer) {
        remoteServer.setId(UUID.randomUUID().toString());
        serversById.put(remoteServer.getId(), remoteServer);
        return remoteServer;
    }

    public List<RemoteServer> getRemoteServers(Map<String, List<String>> filterContext) {
        return serversById.values().stream().filter(server -> {
            Map<?, ?> properties = MAPPER.convertValue(server, Map.class);
            return filterContext.entrySet().stream().allMatch(
                    filter -> filter.getValue().contains(String.valueOf(properties.get(filter.getKey()))));
        }).collect(Collectors.toList());
    }

    public void reloadRemoteServer(String recordId) {
        server(recordId);
    }

    public void unregisterRemoteServer(String recordId) {
        serversById.remove(server(recordId).getId());
    }

    public List<ConnectionInstance> getConnectionInstances(String connectorType) {
        return instancesByConnectorType.getOrDefault(connectorType, Collections.emptyList());
    }

    public void updateConnectionInstances(String connectorType, Collection<ConnectionInstance> connectionInstances) {
        instancesByConnectorType.put(connectorType, new ArrayList<>(connectionInstances));
    }

    public List<ConnectionInstanceHealth> checkConnectionInstancesHealth(String connectorType, List<String> displayIds) {
        boolean serverRegistered = serversById.values().stream().anyMatch(server -> connectorType.equals(server.getName()));
        List<ConnectionInstanceHealth> healths = new ArrayList<>();
        for (String displayId : displayIds) {
            ConnectionInstanceHealth health = new ConnectionInstanceHealth();
            health.setId(displayId);
            if (getConnectionInstances(connectorType).stream().noneMatch(i -> displayId.equals(i.getDisplayId()))) {
                health.setState(ConnectionInstanceHealth.STATUS.TARGET_NOT_READY);
                health.setMessage("No connection instance " + displayId + " of " + connectorType + ".");
            } else if (serverRegistered) {
                health.setState(ConnectionInstanceHealth.STATUS.CONNECTION_SUCCESSFUL);
            } else {
                health.setState(ConnectionInstanceHealth.STATUS.NO_RESPONSE);
                health.setMessage("No remote server " + connectorType + " is registered.");
            }
            healths.add(health);
        }
        return healths;
    }

    private RemoteServer server(String recordId) {
        RemoteServer server = serversById.get(recordId);
        if (server == null) {
            throw new RxServicesException(302, recordId);
        }
        return server;
    }
}
