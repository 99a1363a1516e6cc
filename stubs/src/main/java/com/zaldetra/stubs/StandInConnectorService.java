/*
 * Stand-in for the platform's ConnectorService (see README, "The stand-in host"): the integration connectors, their
 * configurations and action descriptors come from the data file of the setting "connectors".
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.connector.domain.ConnectorActionDescriptor;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInConnectorService {

    /** Each connector: id, name, configs (each id, name) and actions (connector action descriptors). */
    private final List<Map<String, Object>> connectors;

    public StandInConnectorService(List<Map<String, Object>> connectors) {
        this.connectors = connectors;
    }

    public DataPage getConnectorDataPage(DataPageQueryParameters queryParams) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> connector : connectors) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", connector.get("id"));
            row.put("name", connector.get("name"));
            data.add(row);
        }
        return new DataPage(data.size(), data);
    }

    public DataPage getConnectorConfigDataPage(DataPageQueryParameters queryParams) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> connector : connectors) {
            for (Map<String, Object> config : list(connector, "configs")) {
                Map<String, Object> row = new LinkedHashMap<>(config);
                row.put("connectorId", connector.get("id"));
                data.add(row);
            }
        }
        return new DataPage(data.size(), data);
    }

    public List<ConnectorActionDescriptor> getConnectorActionDescriptors(String connectorId, String configId) {
        for (Map<String, Object> connector : connectors) {
            if (connector.get("id").equals(connectorId)
                    && list(connector, "configs").stream().anyMatch(config -> config.get("id").equals(configId))) {
                return new ObjectMapper().convertValue(connector.get("actions"),
                        new TypeReference<List<ConnectorActionDescriptor>>() {
                        });
            }
        }
        throw new RxServicesException(12007, connectorId + " / " + configId);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> connector, String key) {
        return (List<Map<String, Object>>) connector.get(key);
    }
}
