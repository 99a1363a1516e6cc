/*
 * Holds an attachment field's maximum size and search settings. The public constructor copies them
 * from an AttachmentFieldStorageType, and buildStorageType writes them into a new one, then lets
 * the base class add its common properties. The deprecated searchable accessors are routed onto
 * the search definition's full-text flag.
 */
package com.zaldetra.arsys.rx.standardlib.record;

import com.zaldetra.arsys.rx.services.record.domain.AttachmentFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.SearchDefinition;

/**
 * Represents an AttachmentFieldDefinition
 * 
 */
public class AttachmentFieldDefinition extends FieldDefinition<AttachmentFieldStorageType> {

  /**
   * Stays 0 when the protected constructor is used, because there is no initializer.
   */
  private int maxSize;

  private SearchDefinition searchDefinition;


  public AttachmentFieldDefinition(AttachmentFieldStorageType storageType) {
    super(storageType);
    setMaxSize(storageType.getMaxSize());
    setSearchDefinition(storageType.getSearchDefinition());
  }

  protected AttachmentFieldDefinition() { }

  public int getMaxSize() {
    return maxSize;
  }

  public void setMaxSize(int maxSize) {
    this.maxSize = maxSize;
  }

  /**
   * @deprecated Use the getSearchDefinition().isEnableFTSSearch()
   */
  @Deprecated
  public boolean isSearchable() {
    // A missing search definition reads as not searchable.
    if (searchDefinition != null) {
      return searchDefinition.isEnableFTSSearch();
    }
    return false;
  }

  /**
   * @deprecated Use the getSearchDefinition().setEnableFTSSearch(value)
   */
  @Deprecated
  public void setSearchable(boolean searchable) {
    // Creates a search definition only when none exists; when one is already present, the passed
    // flag is not applied to it.
    if (searchDefinition == null) {
      searchDefinition = new SearchDefinition();
      searchDefinition.setEnableFTSSearch(searchable);
    }
  }

  public SearchDefinition getSearchDefinition() {
    return searchDefinition;
  }

  public void setSearchDefinition(SearchDefinition searchDefinition) {
    this.searchDefinition = searchDefinition;
  }

  @Override
  public AttachmentFieldStorageType buildStorageType() {
    AttachmentFieldStorageType storageType = new AttachmentFieldStorageType();
    storageType.setMaxSize(getMaxSize());
    storageType.setSearchDefinition(getSearchDefinition());
    // Base-class properties are applied to the same instance after the attachment-specific ones,
    // before it is returned.
    super.buildStorageType(storageType);
    return storageType;
  }


}
