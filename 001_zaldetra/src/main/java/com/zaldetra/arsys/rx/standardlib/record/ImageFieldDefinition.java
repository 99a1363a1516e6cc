/*
 * Image field stored as a plain CharacterFieldStorageType, whose maximum length carries the
 * image's maximum size in both directions.
 */
package com.zaldetra.arsys.rx.standardlib.record;

import com.zaldetra.arsys.rx.services.record.domain.CharacterFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;

/**
 * Represents a ImageFieldDefinition
 * 
 */
public class ImageFieldDefinition extends FieldDefinition<CharacterFieldStorageType> {

  /**
   * Used only by the protected constructor; the storage-type constructor takes the size from the
   * stored maximum length.
   */
  private static final int DEFAULT_MAX_SIZE = 500;
  private int maxSize = DEFAULT_MAX_SIZE;

  public ImageFieldDefinition(CharacterFieldStorageType storageType) {
    super(storageType);
    setMaxSize(storageType.getMaxLength());
  }

  protected ImageFieldDefinition() { }

  public int getMaxSize() {
    return maxSize;
  }

  public void setMaxSize(int maxSize) {
    this.maxSize = maxSize;
  }

  @Override
  public CharacterFieldStorageType buildStorageType() {
    CharacterFieldStorageType storageType = new CharacterFieldStorageType();
    // Only the maximum length is set; other character properties stay at whatever a new
    // CharacterFieldStorageType holds.
    storageType.setMaxLength(getMaxSize());
    super.buildStorageType(storageType);
    return storageType;
  }


}
