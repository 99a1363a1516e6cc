/*
 * Holds one page of results as a total size plus a data list, set once through the constructor and
 * read through getters.
 */
package com.zaldetra.arsys.rx.services.common;

import java.util.List;

public final class DataPage {

	public static final Integer INFINITE_PAGE_SIZE = -1;
	public static final Integer RETRIEVE_PAGE_COUNT_ONLY = 0;

	private Integer totalSize;
	private List<? extends Object> data;

	/**
	 * Leaves both fields null, so both getters then return null.
	 */
	public DataPage() {
		super();
	}

	public DataPage(Integer responseTotalSize, List<? extends Object> responseData) {
		super();
		this.totalSize = responseTotalSize;
		this.data = responseData;
	}

	public Integer getTotalSize() {
		return totalSize;
	}

	public List<? extends Object> getData() {
		return data;
	}

}
