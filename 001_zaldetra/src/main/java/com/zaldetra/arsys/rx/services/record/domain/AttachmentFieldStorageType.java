/*
 * Storage settings for an attachment field: a maximum size and an optional SearchDefinition. The
 * searchable flag is not stored itself; it is read from and written to the SearchDefinition.
 */
package com.zaldetra.arsys.rx.services.record.domain;

public class AttachmentFieldStorageType extends StorageType {
    /**
     * Defaults to 0 until set; this class does not check the value.
     */
    private int maxSize;
    private SearchDefinition searchDefinition;
    
    public AttachmentFieldStorageType() {
        super();
    }

    public int getMaxSize() {
        return maxSize;
    }
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Derived value: false when no SearchDefinition exists, otherwise its full-text search flag.
     */
    public boolean isSearchable() {
        if( this.searchDefinition != null )
            return this.searchDefinition.isEnableFTSSearch();
        else
            return false;
    }
    
    /**
     * Creates the SearchDefinition on first use, so even setSearchable(false) leaves a non-null
     * definition behind.
     */
    public void setSearchable(boolean searchable) {
        if( this.searchDefinition == null )
            this.searchDefinition = new SearchDefinition();
        
        this.searchDefinition.setEnableFTSSearch(searchable);  
    }
    
    public SearchDefinition getSearchDefinition() {
        return searchDefinition;
    }
    
    /**
     * Passing null here resets isSearchable() to false.
     */
    public void setSearchDefinition(SearchDefinition searchDefinition) {
        this.searchDefinition = searchDefinition;
    }
}
