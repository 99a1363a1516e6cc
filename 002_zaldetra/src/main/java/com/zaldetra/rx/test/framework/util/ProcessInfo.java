/*
 * Gathers a process definition's elements into one table keyed by guid, which ProcessCoverage
 * reads through getElements to pick the activities it tracks. Elements come from a ready list or
 * from a JSON array, and nested flowElements arrays are flattened into the same table.
 */
package com.zaldetra.rx.test.framework.util;

import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProcessInfo {
	
	private String name;
	private String guid;
	
	Hashtable<String, ProcessElement> elements;
	
	public ProcessInfo(String processName, String processGuid) {
		this.setName(processName);
		this.setGuid(processGuid);
		elements = new Hashtable<String, ProcessElement>();
	}
	
	/**
	 * A later element with the same guid replaces the earlier one.
	 */
	public void addElements(List<ProcessElement> processElements) {
		for (ProcessElement processElement : processElements) {
			elements.put(processElement.getGuid(), processElement);					
		}
	}

	/**
	 * Returns the live table, so callers see later additions until clearElemets swaps in a new
	 * one.
	 */
	public Hashtable<String, ProcessElement> getElements() {
		return elements;
	}
	
	/**
	 * Each entry needs guid, name and resourceType strings, or else getString throws JSONException
	 * and the entries read so far stay in the table. The type is kept only for the five activity
	 * kinds and is null for any other kind.
	 */
	public void addElements( JSONArray processElements) throws JSONException {
		for (int i = 0; i < processElements.length(); i++) {
			JSONObject element = processElements.getJSONObject(i);
			String guid = element.getString("guid");
			String name = element.getString("name");
			String resourceType = element.getString("resourceType");
			
			String type=null;
			
			if(resourceType.equals("com.zaldetra.arsys.rx.services.process.domain.UserTaskDefinition")){
				type = "com.zaldetra.arsys.rx.services.process.domain.UserTaskDefinition";
			}
			else if(resourceType.equals("com.zaldetra.arsys.rx.services.process.domain.ServiceTaskDefinition")){
				type = "com.zaldetra.arsys.rx.services.process.domain.ServiceTaskDefinition";
			}
			else if(resourceType.equals("com.zaldetra.arsys.rx.services.process.domain.CallActivityDefinition")){
				type = "com.zaldetra.arsys.rx.services.process.domain.CallActivityDefinition";
			}
			else if(resourceType.equals("com.zaldetra.arsys.rx.services.process.domain.SubProcessDefinition")){
				type = "com.zaldetra.arsys.rx.services.process.domain.SubProcessDefinition";
			}
			else if(resourceType.equals("com.zaldetra.arsys.rx.services.process.domain.ReceiveTaskDefinition")){
				type = "com.zaldetra.arsys.rx.services.process.domain.ReceiveTaskDefinition";
			}
			
			ProcessElement processElement = new ProcessElement(guid, name, type);
			
			elements.put(guid, processElement);					
			// Recursion puts nested elements, such as those of a subprocess, into the same flat
			// table as their parent.
			if (element.optJSONArray("flowElements") != null) {
				addElements(element.getJSONArray("flowElements"));
			}
		}
	}

	/**
	 * Replaces the table instead of emptying it, so a table fetched earlier keeps its entries.
	 */
	public void clearElemets () {
		this.elements = new Hashtable<String, ProcessElement>();
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}
}
