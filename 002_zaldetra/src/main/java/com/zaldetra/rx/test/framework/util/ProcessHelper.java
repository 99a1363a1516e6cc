/*
 * Builds and queries a test-side catalogue of process definitions and their activity elements for
 * one bundle, and uses it to check and wait on running process instances. The catalogue is filled
 * from `TestServer.getListProcess`, either by the second constructor or by `refreshDictionary`,
 * and is skipped entirely when `AutoConfig` says process coverage is ignored. Only user, service,
 * call, sub-process and receive task elements are kept in the activity map. The name/GUID lookups
 * feed the pause, completion and executed-activity checks, which walk each instance's nested
 * activity tree. The wait methods poll the server through Awaitility until the instance reaches
 * the named activity state.
 */
package com.zaldetra.rx.test.framework.util;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.process.domain.ProcessActivityInstance;
import com.zaldetra.arsys.rx.services.process.domain.ProcessInstance;
import com.zaldetra.rx.test.framework.connection.TestServer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.awaitility.Awaitility;
import org.awaitility.Duration;
import org.json.JSONException;

public class ProcessHelper {
	
	/**
	 * Process definitions keyed by process GUID, and kept activity elements keyed by element GUID
	 * across all loaded processes; both start empty and stay empty when coverage is ignored.
	 */
	Hashtable<String, ProcessInfo> processDictionary = new Hashtable<String, ProcessInfo>();
	Hashtable<String, ProcessElement> activityDictionary = new Hashtable<String, ProcessElement>();
	
	public ProcessHelper(){
		processDictionary = new Hashtable<String, ProcessInfo>();
		activityDictionary = new Hashtable<String, ProcessElement>();
	}
	
	/**
	 * Merges processes from the server into the maps. With `reset` false, processes whose GUID is
	 * already present are skipped, so a repeated call only adds new ones.
	 */
	public void refreshDictionary(TestServer server, String bundleName, boolean reset) throws RxException, JSONException {
		// Reset swaps in fresh maps before loading, so the result reflects only this call's server
		// listing.
		if (reset == true){
			processDictionary = new Hashtable<String, ProcessInfo>();
			activityDictionary = new Hashtable<String, ProcessElement>();
		}
		
		if (!AutoConfig.getIgnoreProcessCoverage()) {
			Hashtable<String, ProcessInfo> tempProcessDictionary = new Hashtable<String, ProcessInfo>();
			tempProcessDictionary = server.getListProcess(bundleName);

			Set<String> keys = tempProcessDictionary.keySet();

			for (String key : keys) {
				if (!processDictionary.containsKey(key)) {

					ProcessInfo pinfo = tempProcessDictionary.get(key);
					Hashtable<String, ProcessElement> elements = pinfo.getElements();
					Set<String> elementKeys = elements.keySet();
					// Keys are gathered first and removed after the loop, because removing from
					// `elements` while iterating its key set would break the iteration.
					ArrayList<String> removeKeys = new ArrayList<String>();

					for (String elementKey : elementKeys) {
						ProcessElement element = elements.get(elementKey);
						String resourceType = element.getResourceType();

						// Any resource type other than these five fully qualified task/activity
						// definition names, including null, ends with `resourceType` null and so
						// is marked for removal.
						if ("com.zaldetra.arsys.rx.services.process.domain.UserTaskDefinition".equals(resourceType)) {
							resourceType = "com.zaldetra.arsys.rx.services.process.domain.UserTaskDefinition";
						} else if ("com.zaldetra.arsys.rx.services.process.domain.ServiceTaskDefinition"
								.equals(resourceType)) {
							resourceType = "com.zaldetra.arsys.rx.services.process.domain.ServiceTaskDefinition";
						} else if ("com.zaldetra.arsys.rx.services.process.domain.CallActivityDefinition"
								.equals(resourceType)) {
							resourceType = "com.zaldetra.arsys.rx.services.process.domain.CallActivityDefinition";
						} else if ("com.zaldetra.arsys.rx.services.process.domain.SubProcessDefinition"
								.equals(resourceType)) {
							resourceType = "com.zaldetra.arsys.rx.services.process.domain.SubProcessDefinition";
						} else if ("com.zaldetra.arsys.rx.services.process.domain.ReceiveTaskDefinition"
								.equals(resourceType)) {
							resourceType = "com.zaldetra.arsys.rx.services.process.domain.ReceiveTaskDefinition";
						} else {
							resourceType = null;
						}

						if (resourceType == null) {
							removeKeys.add(elementKey);
						}

					}

					for (String removeKey : removeKeys) {
						elements.remove(removeKey);
					}

					// Element GUIDs from every loaded process share one map, so a GUID repeated
					// across processes keeps whichever element was put last.
					activityDictionary.putAll(elements);
					processDictionary.put(key, tempProcessDictionary.get(key));

				}

			}
		}
	}
	
	/**
	 * Loads every process in the bundle with no merge check, applying the same five-type element
	 * filter as `refreshDictionary`.
	 */
	public ProcessHelper(TestServer server, String bundleName) throws RxException, JSONException{
		
		if (!AutoConfig.getIgnoreProcessCoverage()){
			
			// Here the map returned by the server becomes the process map itself rather than being
			// copied entry by entry.
			processDictionary = server.getListProcess(bundleName);
			activityDictionary = new Hashtable<String, ProcessElement>();
			
			Set<String> keys = processDictionary.keySet();
			
			for ( String key : keys){
				
				ProcessInfo pinfo = processDictionary.get(key);
				Hashtable<String, ProcessElement> elements = pinfo.getElements();
				Set<String> elementKeys = elements.keySet();
				ArrayList<String> removeKeys = new ArrayList<String>();
				
				for (String elementKey : elementKeys){
					ProcessElement element = elements.get(elementKey);
					String resourceType = element.getResourceType();
					
					if ("com.zaldetra.arsys.rx.services.process.domain.UserTaskDefinition".equals(resourceType)){
						resourceType = "com.zaldetra.arsys.rx.services.process.domain.UserTaskDefinition";
					}
					else if ("com.zaldetra.arsys.rx.services.process.domain.ServiceTaskDefinition".equals(resourceType)){
						resourceType = "com.zaldetra.arsys.rx.services.process.domain.ServiceTaskDefinition";
					}
					else if ("com.zaldetra.arsys.rx.services.process.domain.CallActivityDefinition".equals(resourceType)){
						resourceType = "com.zaldetra.arsys.rx.services.process.domain.CallActivityDefinition";
					}
					else if ("com.zaldetra.arsys.rx.services.process.domain.SubProcessDefinition".equals(resourceType)){
						resourceType = "com.zaldetra.arsys.rx.services.process.domain.SubProcessDefinition";
					}
					else if ("com.zaldetra.arsys.rx.services.process.domain.ReceiveTaskDefinition".equals(resourceType)){
						resourceType = "com.zaldetra.arsys.rx.services.process.domain.ReceiveTaskDefinition";
					}
					else {
						resourceType = null;
					}
					
					if(resourceType == null){
						removeKeys.add(elementKey);
					}
					
				}
				
				for (String removeKey : removeKeys){
					elements.remove(removeKey);
				}
				
				activityDictionary.putAll(elements);
				
			}
			
		}
		
	}

	/**
	 * Linear scan by element name; if several kept elements share a name, whichever the Hashtable
	 * iteration reaches first wins. Returns null when none match.
	 */
	public String getActivityGuidByName(String name) {
		
		Set<String> keys = activityDictionary.keySet();
		
		for( String key : keys ){
			ProcessElement element = activityDictionary.get(key);
			if(element.getName().equals(name)){
				return key;
			}
		}
		return null;
	}

	/**
	 * Same linear name scan over process definitions, returning null when no process has that
	 * name.
	 */
	public String getProcessGuidByName(String name) {
		Set<String> keys = processDictionary.keySet();

		for (String key : keys) {
			ProcessInfo element = processDictionary.get(key);
			if (element.getName().equals(name)) {
				return key;
			}
		}
		return null;
	}
	
	/**
	 * Unknown GUIDs give an empty string rather than null.
	 */
	public String getProcessNameByGuid(String Guid) {
		String processName="";

		if (processDictionary.containsKey(Guid)) {
			processName = processDictionary.get(Guid).getName();
		}

		return processName;
	}
	
	/**
	 * Finds the GUID of the activity the instance is currently paused on, then resolves its name
	 * inside the process whose definition name matches the instance. Returns null if no process
	 * matches, no open activity exists, or the GUID is not among that process's elements.
	 */
	public String getProcessPauseActivityName(ProcessInstance procInstance){
		
		String activityGuid = findPauseProcessElement(procInstance);
		
		System.out.println("Looking for last activity " + activityGuid + " in process " + procInstance.getProcessDefinitionName());
		
		Set<String> keys = processDictionary.keySet();
		for ( String key : keys){
			ProcessInfo pinfo = processDictionary.get(key);
			if (pinfo.getName().equals(procInstance.getProcessDefinitionName())){
				Hashtable<String, ProcessElement> elements = pinfo.getElements();
				ProcessElement element = activityGuid != null ? elements.get(activityGuid) : null;
				return element != null ? element.getName() : null;
			}
		}
		
		return null;
	}
	
	String findPauseProcessElement(ProcessInstance procInstance)
	{
		List <ProcessActivityInstance> procActivities = procInstance.getActivities();
		return findPauseProcessElement(procActivities, false);
	}
	
	/**
	 * Returns the GUID of the first activity with no end time, descending into its children to
	 * prefer the deepest open child. Example: open A with children B (ended) and C (open) gives C.
	 * If A has no open child, A's own id is returned. With `onlyParent` true the children are not
	 * examined. Null if every activity has ended.
	 */
	String findPauseProcessElement(List <ProcessActivityInstance> procActivities, boolean onlyParent){
		
		String actGuid = null;
	
		for (ProcessActivityInstance activity: procActivities)	{
			if (activity.getEndTime() == null) {
				if(!onlyParent) {
					if (!activity.getActivities().isEmpty()) {
						actGuid = findPauseProcessElement(activity.getActivities(), false);
					}
				}
				
				// Only the first open activity at each level is considered; later open siblings
				// are never reached.
				return actGuid != null ? actGuid : activity.getActivityId();
			}
				}
			
		return actGuid;
	}
	
	/**
	 * One poll step: fetches a fresh copy of the instance each time so the check sees its current
	 * state.
	 */
	Boolean isPauseOnRightActivity(TestServer server, String bundleName, String processName, String ProcessInstanceGUID, String activityName) throws RxServicesException, JSONException, ParseException {
		
		ProcessInstance procInstance = server.getProcessInstance(bundleName, processName, ProcessInstanceGUID);
		String pauseActivityName = getProcessPauseActivityName(procInstance);
		return pauseActivityName != null && pauseActivityName.equals(activityName);
		
	}
	
	/**
	 * Wraps the check as a `Callable` so Awaitility can re-run it on every poll.
	 */
	private Callable<Boolean> processPausedOnActivity(final TestServer server,final String bundleName,final String processName,final String ProcessInstanceGUID,final String activityName )  
	{
		return new Callable<Boolean>(){
			public Boolean call() throws Exception {
				return isPauseOnRightActivity(server, bundleName, processName, ProcessInstanceGUID, activityName);
			}
		};
	}

	
	/**
	 * Picks the latest matching instance once, then polls it every second for up to five minutes.
	 * On timeout Awaitility throws instead of returning, so the method only ever returns true.
	 */
	public boolean waitForProcessPauseOnActivity(TestServer server,String bundleName,String contextKey,String owner, ProcessStatus processStatus,String processName,String activityName) throws RxServicesException,JSONException, ParseException
	{
		String ProcessInstanceGUID = server.getLatestProcessInstanceId(bundleName, contextKey, owner, processStatus, processName, getProcessGuidByName(processName));
		Awaitility.await().timeout(Duration.FIVE_MINUTES).pollInterval(Duration.ONE_SECOND).until(processPausedOnActivity(server, bundleName, processName, ProcessInstanceGUID, activityName));
		return true;
	}

	/**
	 * Same polling pattern as the pause wait, but succeeds once the named activity has an end time
	 * in the instance.
	 */
	public boolean waitForProcessToCompleteActivity(TestServer server,
			String bundleName,
			String contextKey,
			String owner,
			ProcessStatus processStatus,
			String processName,
			String activityName) throws RxServicesException, JSONException, ParseException {
		String ProcessInstanceGUID = server.getLatestProcessInstanceId(
				bundleName, contextKey, owner, processStatus, processName,
				getProcessGuidByName(processName));
		Awaitility.await().timeout(Duration.FIVE_MINUTES).pollInterval(Duration.ONE_SECOND).until(
				processCompleteActivity(server, bundleName, processName,
						ProcessInstanceGUID, activityName));
		return true;
	}
	
	Callable<Boolean> processCompleteActivity(final TestServer server,
			final String bundleName, final String processName,
			final String ProcessInstanceGUID, final String activityName) {
		return new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return isCompleteRightActivity(server, bundleName, processName,
						ProcessInstanceGUID, activityName);
			}
		};
	}
	
	/**
	 * True when the completion search finds a finished activity with the GUID mapped from the
	 * given name.
	 */
	Boolean isCompleteRightActivity(TestServer server, String bundleName,
			String processName, String ProcessInstanceGUID, String activityName)
			throws RxServicesException, JSONException, ParseException {

		
		return (getProcessCompleteActivityName(server, bundleName, processName,
				ProcessInstanceGUID, activityName) != null);

	}

	
	/**
	 * The activity name is mapped to a GUID through the shared activity map, so an unknown name
	 * gives a null GUID and no activity can match.
	 */
	public String getProcessCompleteActivityName(TestServer server,
			String bundleName, String processName, String ProcessInstanceGUID,
			String activityName) throws RxServicesException, JSONException,
			ParseException {
		String activityGuid = getActivityGuidByName(activityName);

		ProcessInstance procInstance = server.getProcessInstance(bundleName,
				processName, ProcessInstanceGUID);

		List <ProcessActivityInstance> procActivities = procInstance.getActivities();

		return findCompletedProcessElement(procActivities, activityGuid);
	}
	
	/**
	 * Depth-first search for an activity with the given id that has an end time. Children of a
	 * matching activity are not searched; a matching activity that is still open just moves the
	 * search on to its siblings. Example: `[X(open, id=G), Y(children: Z(ended, id=G))]` returns G
	 * from Z.
	 */
	String findCompletedProcessElement(List <ProcessActivityInstance> procActivities, String activityGuid) {
		
		String matchingGuid = null;
		
		System.out.println("Looking if activity " + activityGuid + " is complete.");

		for (ProcessActivityInstance activity : procActivities) {

			if (activity.getActivityId().equals(activityGuid)) {
				if (activity.getEndTime() != null) {
					return activity.getActivityId();
				}

			} else if (!activity.getActivities().isEmpty()) {
				matchingGuid = findCompletedProcessElement(
						activity.getActivities(), activityGuid);
				if (matchingGuid != null) {
					return matchingGuid;
				}
			}

		}

		return matchingGuid;
	}
	
	
	/**
	 * Names of every activity run so far, in tree pre-order; GUIDs not in the activity map, such
	 * as filtered element types, are dropped, and repeated runs keep their duplicate names.
	 */
	public List<String> getListExecutedActivities(ProcessInstance procInstance){
		
		
		ArrayList<String> guids = getExecutedActivitiesGuid(procInstance);
		ArrayList<String> listNames = new ArrayList<String>();
		
		for (String guid : guids){
			if (activityDictionary.get(guid) != null)
				listNames.add(activityDictionary.get(guid).getName());
		}
		
		return listNames;
		
		
	}
	
	ArrayList<String> getExecutedActivitiesGuid(ProcessInstance procInstance){
		
		List <ProcessActivityInstance> procActivities = procInstance.getActivities();
		
		ArrayList<String> listGuid = new ArrayList<String>();
		
		// The cast holds because the helper adds to and returns the same `ArrayList` it was given.
		return (ArrayList<String>) getExecutedActivitiesGuid(procActivities, listGuid);
		
	}
	
	/**
	 * Appends each activity's id before its children's ids, giving a pre-order flattening of the
	 * whole tree into one list.
	 */
	private  List<String> getExecutedActivitiesGuid(List <ProcessActivityInstance> procActivities, List<String> listGuid){
		
		for (ProcessActivityInstance activity: procActivities) {
			listGuid.add(activity.getActivityId());
			
			if (!activity.getActivities().isEmpty()) {
				listGuid = getExecutedActivitiesGuid(activity.getActivities(), listGuid);
			}
		}
		
		return listGuid;
		
	}
	

}
