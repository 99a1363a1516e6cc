/*
 * Measures which activity elements of a process definition were executed, with Jackson serializing
 * the annotated fields. The ProcessInfo constructor fills a guid-keyed table with one unexecuted
 * entry per user, service, receive, call-activity or subprocess element. updateProcessCoverage
 * walks an instance's activity tree and marks the ids it finds, and each mark recomputes the three
 * counters from the table.
 */
package com.zaldetra.rx.test.framework.util;

import com.zaldetra.arsys.rx.services.process.domain.ProcessActivityInstance;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstance;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Hashtable;
import java.util.List;
import java.util.Set;

@JsonAutoDetect
public class ProcessCoverage {
	@JsonProperty
	String name;
	@JsonProperty
	String guid;
	@JsonProperty
	Hashtable<String, ActivityCoverage> activities;
	@JsonProperty
	private int totalActivitiesCount;
	@JsonProperty
	private int executedActivitiesCount;
	@JsonProperty
	private int nonExecutedActivitiesCount;

	/**
	 * Starts with an empty table and zero counters; while the table is empty, setActivityExecuted
	 * ignores every guid.
	 */
	public ProcessCoverage(String processName, String processGuid) {
		activities = new Hashtable<String, ActivityCoverage>();
		this.name = processName;
		this.guid = processGuid;
		this.setTotalActivitiesCount(0);
		this.setExecutedActivitiesCount(0);
		this.setNonExecutedActivitiesCount(0);
	}

	public ProcessCoverage(ProcessInfo processinfo) {
		activities = new Hashtable<String, ActivityCoverage>();
		this.name = processinfo.getName();
		this.guid = processinfo.getGuid();

		Hashtable<String, ProcessElement> elements = processinfo.getElements();
		Set<String> elementKeys = elements.keySet();
		// Only the five listed resource types count as activities; elements with any other type,
		// or a null one, are skipped and never affect the counts.
		for (String elementKey : elementKeys) {
			ProcessElement candidate = elements.get(elementKey);
			String resourceType = candidate.getResourceType();
			boolean validElement = false;
			if ("com.zaldetra.arsys.rx.services.process.domain.UserTaskDefinition".equals(resourceType)) {
				validElement = true;
				resourceType = "com.zaldetra.arsys.rx.services.process.domain.UserTaskDefinition";
			} else if ("com.zaldetra.arsys.rx.services.process.domain.ServiceTaskDefinition".equals(resourceType)) {
				validElement = true;
				resourceType = "com.zaldetra.arsys.rx.services.process.domain.ServiceTaskDefinition";
			} else if ("com.zaldetra.arsys.rx.services.process.domain.CallActivityDefinition".equals(resourceType)) {
				validElement = true;
				resourceType = "com.zaldetra.arsys.rx.services.process.domain.CallActivityDefinition";
			} else if ("com.zaldetra.arsys.rx.services.process.domain.SubProcessDefinition".equals(resourceType)) {
				validElement = true;
				resourceType = "com.zaldetra.arsys.rx.services.process.domain.SubProcessDefinition";
			} else if ("com.zaldetra.arsys.rx.services.process.domain.ReceiveTaskDefinition".equals(resourceType)) {
				validElement = true;
				resourceType = "com.zaldetra.arsys.rx.services.process.domain.ReceiveTaskDefinition";
			}
			if (validElement) {
				ProcessElement element = elements.get(elementKey);
				// The key is the element guid from ProcessInfo, so it must equal the activity ids
				// that instances report for a mark to land.
				activities.put(elementKey, new ActivityCoverage(element.getName(), elementKey, false));
			}

		}
		// Nothing has run yet, so four matching elements give total 4, executed 0, non-executed 4.
		this.setTotalActivitiesCount(activities.size());
		this.setExecutedActivitiesCount(0);
		this.setNonExecutedActivitiesCount(activities.size());

	}

	/**
	 * Recurses into child activities so that activities nested in subprocesses or call activities
	 * are marked as well.
	 */
	private void updateActivitiesStatus(List<ProcessActivityInstance> procActivities) {
		for (ProcessActivityInstance activity : procActivities) {
			setActivityExecuted(activity.getActivityId());

			if (!activity.getActivities().isEmpty()) {
				updateActivitiesStatus(activity.getActivities());
			}
		}

	}

	public void updateProcessCoverage(ProcessInstance procInstance) {

		List<ProcessActivityInstance> procActivities = procInstance.getActivities();

		updateActivitiesStatus(procActivities);

	}

	/**
	 * Unknown ids are ignored, and marking an id twice changes nothing, because the counters are
	 * rebuilt from the flags.
	 */
	public void setActivityExecuted(String activityGuid) {
		if (activities.get(activityGuid) != null) {
			activities.get(activityGuid).setExecuted(true);
			updateCount();
		}
	}
	
	/**
	 * Starts from executed 0 and non-executed equal to the total, then moves one from non-executed
	 * to executed for each flagged entry; 4 activities with 1 flagged yields 4, 1, 3.
	 */
	private void updateCount(){
		
		this.setTotalActivitiesCount(activities.size());
		this.setExecutedActivitiesCount(0);
		this.setNonExecutedActivitiesCount(activities.size());
		
		Set<String> keys = activities.keySet();
		for ( String  key : keys){
			
			if (activities.get(key).isExecuted()){
				this.setExecutedActivitiesCount(this.getExecutedActivitiesCount() + 1 );
				this.setNonExecutedActivitiesCount(this.getNonExecutedActivitiesCount() - 1 );
			}
		}
	}

	public int getTotalActivitiesCount() {
		return totalActivitiesCount;
	}

	/**
	 * Setters are private, so only the constructors and updateCount change the counters, which
	 * keeps executed plus non-executed equal to the total.
	 */
	private void setTotalActivitiesCount(int totalActivitiesCount) {
		this.totalActivitiesCount = totalActivitiesCount;
	}

	public int getExecutedActivitiesCount() {
		return executedActivitiesCount;
	}

	private void setExecutedActivitiesCount(int executedActivitiesCount) {
		this.executedActivitiesCount = executedActivitiesCount;
	}

	public int getNonExecutedActivitiesCount() {
		return nonExecutedActivitiesCount;
	}

	private void setNonExecutedActivitiesCount(int nonExecutedActivitiesCount) {
		this.nonExecutedActivitiesCount = nonExecutedActivitiesCount;
	}

}
