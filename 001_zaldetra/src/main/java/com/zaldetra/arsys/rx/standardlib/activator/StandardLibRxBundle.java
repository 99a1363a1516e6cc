/*
 * Registers the standard library bundle with the platform: the getters return fixed identity
 * values, and register() does all the registration work through inherited helper methods. It maps
 * two URL roots to static web content, registers the field definition classes, links each record
 * storage type to the definition class used by default for it, and adds the Boolean composite
 * type. Boolean and selection fields share SelectionFieldStorageType, but only
 * SelectionFieldDefinition is that storage type's default. The Boolean definition is reached
 * through the composite type registered last.
 */
package com.zaldetra.arsys.rx.standardlib.activator;

import com.zaldetra.arsys.rx.services.common.RxBundle;
import com.zaldetra.arsys.rx.services.common.domain.WebResourceDefinition;
import com.zaldetra.arsys.rx.services.record.domain.AttachmentFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.CharacterFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.DateOnlyFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.DateTimeFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.DecimalFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.IntegerFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.LocalizedCharacterFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.RealFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.SelectionFieldStorageType;
import com.zaldetra.arsys.rx.services.record.domain.TimeOnlyFieldStorageType;
import com.zaldetra.arsys.rx.standardlib.record.AttachmentFieldDefinition;
import com.zaldetra.arsys.rx.standardlib.record.BooleanFieldDefinition;
import com.zaldetra.arsys.rx.standardlib.record.BooleanFieldType;
import com.zaldetra.arsys.rx.standardlib.record.CharacterFieldDefinition;
import com.zaldetra.arsys.rx.standardlib.record.DateOnlyFieldDefinition;
import com.zaldetra.arsys.rx.standardlib.record.DateTimeFieldDefinition;
import com.zaldetra.arsys.rx.standardlib.record.DecimalFieldDefinition;
import com.zaldetra.arsys.rx.standardlib.record.ImageFieldDefinition;
import com.zaldetra.arsys.rx.standardlib.record.IntegerFieldDefinition;
import com.zaldetra.arsys.rx.standardlib.record.LocalizedCharacterFieldDefinition;
import com.zaldetra.arsys.rx.standardlib.record.RealFieldDefinition;
import com.zaldetra.arsys.rx.standardlib.record.SelectionFieldDefinition;
import com.zaldetra.arsys.rx.standardlib.record.TimeOnlyFieldDefinition;

/**
 * The bundle activator.
 * 
 */
public class StandardLibRxBundle extends RxBundle {

  @Override
  public String getName() {
    // Human-readable bundle name, distinct from the shorter value returned by getFriendlyName.
    return "Rx Standard Library";
  }

    @Override
    public String getId() {
        // The identifier matches the "/standardlib" web resource root registered in register().
        return "standardlib";
    }

  @Override
  public boolean getIsApplication() {
    // Returning false makes the bundle report itself as not being an application.
    return false;
  }

  @Override
  public String getFriendlyName() {
    return "Standard Library";
  }

  /**
   * The empty body means this bundle declares no dependent libraries.
   */
  @Override
  public void registerDependentLibraries() {
  }

  @Override
  protected void register() {
    // resources
    registerStaticWebResource(new WebResourceDefinition("/innovationsuite", "/webapp"));
    // Both URL roots point at the same "/webapp" content, so either prefix serves the same static
    // files.
    registerStaticWebResource(new WebResourceDefinition("/standardlib", "/webapp"));

    // classes
    registerClass(CharacterFieldDefinition.class);
    // The attachment and localized character definitions do not appear in this list. They appear
    // only in the storage-type mapping below.
    registerClass(DateOnlyFieldDefinition.class);
    registerClass(DateTimeFieldDefinition.class);
    registerClass(DecimalFieldDefinition.class);
    registerClass(ImageFieldDefinition.class);
    registerClass(IntegerFieldDefinition.class);
    registerClass(RealFieldDefinition.class);
    registerClass(SelectionFieldDefinition.class);
    registerClass(TimeOnlyFieldDefinition.class);

    // The Boolean definition is registered as a class but gets no storage-type default, because
    // its storage type already defaults to SelectionFieldDefinition.
    registerClass(BooleanFieldDefinition.class);

    // standard definitions for storage types
    registerDefaultFieldDefinitionForStorageType(CharacterFieldStorageType.class.getName(),
        CharacterFieldDefinition.class);
    // Storage types are keyed by fully qualified class name, so renaming or moving a storage type
    // class changes the key.
    registerDefaultFieldDefinitionForStorageType(LocalizedCharacterFieldStorageType.class.getName(),
        LocalizedCharacterFieldDefinition.class);
    registerDefaultFieldDefinitionForStorageType(SelectionFieldStorageType.class.getName(), SelectionFieldDefinition.class);
    registerDefaultFieldDefinitionForStorageType(IntegerFieldStorageType.class.getName(), IntegerFieldDefinition.class);
    registerDefaultFieldDefinitionForStorageType(RealFieldStorageType.class.getName(), RealFieldDefinition.class);
    registerDefaultFieldDefinitionForStorageType(DecimalFieldStorageType.class.getName(), DecimalFieldDefinition.class);
    registerDefaultFieldDefinitionForStorageType(DateTimeFieldStorageType.class.getName(), DateTimeFieldDefinition.class);
    registerDefaultFieldDefinitionForStorageType(DateOnlyFieldStorageType.class.getName(), DateOnlyFieldDefinition.class);
    registerDefaultFieldDefinitionForStorageType(TimeOnlyFieldStorageType.class.getName(), TimeOnlyFieldDefinition.class);
    registerDefaultFieldDefinitionForStorageType(AttachmentFieldStorageType.class.getName(), AttachmentFieldDefinition.class);

    // BooleanFieldType names BooleanFieldDefinition as its definition type, which is how Boolean
    // fields are tied to selection storage.
    registerCompositeType(new BooleanFieldType());

  }
}
