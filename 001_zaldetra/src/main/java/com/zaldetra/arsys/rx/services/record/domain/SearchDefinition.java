package com.zaldetra.arsys.rx.services.record.domain;

public class SearchDefinition {
	
	/**
	 * Whether to search in the stripped version of Large Text Fields (that is
	 * with tags removed) or not. The default value is true.
	 */
	private boolean stripTagsForSearch = true;

	/**
	 * Whether literal searches are allowed for this record definition. The
	 * default value is false.
	 */
	private boolean enableLiteralSearch = false;

	/**
	 * The name of the global search category.
	 */
	private String searchCategoryName;
	
	/**
	 * Whether Full Text Search is enabled. The default value is true.
	 */
	private boolean enableFTSSearch = true;
	
	/**
	 * Whether Cognitive Search is enabled. The default value is false.
	 */
	private boolean enableCognitiveSearch;

	/**
	 * @return the stripTagsForSearch
	 */
	public boolean isStripTagsForSearch() {
		return stripTagsForSearch;
	}

	/**
	 * @param stripTagsForSearch
	 *            the stripTagsForSearch to set
	 */
	public void setStripTagsForSearch(boolean stripTagsForSearch) {
		this.stripTagsForSearch = stripTagsForSearch;
	}

	/**
	 * @return the enableLiteralSearch
	 */
	public boolean isEnableLiteralSearch() {
		return enableLiteralSearch;
	}

	/**
	 * @param enableLiteralSearch
	 *            the enableLiteralSearch to set
	 */
	public void setEnableLiteralSearch(boolean enableLiteralSearch) {
		this.enableLiteralSearch = enableLiteralSearch;
	}

	/**
	 * @return the searchCategoryName
	 */
	public String getSearchCategoryName() {
		return searchCategoryName;
	}

	/**
	 * @param searchCategoryName
	 *            the searchCategoryName to set
	 */
	public void setSearchCategoryName(String searchCategoryName) {
		this.searchCategoryName = searchCategoryName;
	}

	/**
	 * @return the enableFTSSearch
	 */
	public boolean isEnableFTSSearch() {
		return enableFTSSearch;
	}

	/**
	 * @param enableFTSSearch the enableFTSSearch to set
	 */
	public void setEnableFTSSearch(boolean enableFTSSearch) {
		this.enableFTSSearch = enableFTSSearch;
	}

	/**
	 * @return the enableCognitiveSearch
	 */
	public boolean isEnableCognitiveSearch() {
		return enableCognitiveSearch;
	}

	/**
	 * @param enableCognitiveSearch the enableCognitiveSearch to set
	 */
	public void setEnableCognitiveSearch(boolean enableCognitiveSearch) {
		this.enableCognitiveSearch = enableCognitiveSearch;
	}
	

}
