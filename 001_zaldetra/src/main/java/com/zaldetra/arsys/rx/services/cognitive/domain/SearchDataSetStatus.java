/*
 * Search data set states, each carrying a fixed integer (3, 5, 6) returned by getIntValue.
 */
package com.zaldetra.arsys.rx.services.cognitive.domain;

public enum SearchDataSetStatus {
	FAILED(3),
	IN_PROGRESS(5),
	CREATED(6);

	private int val;
	
	private SearchDataSetStatus(int val) {
		this.val = val;
	}

	public int getIntValue() {
		return val;
	}
}
