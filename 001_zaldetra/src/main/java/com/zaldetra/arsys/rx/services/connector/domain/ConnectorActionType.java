/*
 * Action type named by the connector action type constant, with every other argument null except
 * one true flag.
 */
package com.zaldetra.arsys.rx.services.connector.domain;

import com.zaldetra.arsys.rx.services.action.domain.ActionType;
import com.zaldetra.arsys.rx.services.connector.ConnectorService;

public class ConnectorActionType extends ActionType {


	public ConnectorActionType() {
		super(ConnectorService.CONNECTOR_ACTION_TYPE_NAME, null, null, null, null,
				null, null, true, null);
	}

}
