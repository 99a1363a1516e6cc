/*
 * Interface to post named user events with a string map and read per-user action counts.
 */
package com.zaldetra.arsys.rx.services.event;

import java.util.Map;

public interface EventTrackService {
	
	public void postEvent(String eventName, String userName, Map<String, String> queryMap);

    public long getActionCount(String userName, String groupName, String tenantId, String countType);

}
