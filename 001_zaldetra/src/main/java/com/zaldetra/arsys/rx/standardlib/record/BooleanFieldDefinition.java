/*
 * Presents a selection-backed field as a true/false field whose options are the strings from
 * Boolean.toString, "false" and "true". buildStorageType turns the option list into a
 * SelectionFieldStorageType, using each option's list position as its id. Both constructors set
 * the field type name to BooleanFieldType, and the built storage type records this class's name as
 * its field definition class.
 */
package com.zaldetra.arsys.rx.standardlib.record;

import com.zaldetra.arsys.rx.services.record.domain.FieldDefinition;
import com.zaldetra.arsys.rx.services.record.domain.SelectionFieldStorageType;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BooleanFieldDefinition extends FieldDefinition<SelectionFieldStorageType>{

    private List<String> options = new ArrayList<>();//not part of domain model

    private final String trueOptionValue = Boolean.toString(true);//not part of domain model

    private final String falseOptionValue = Boolean.toString(false);//not part of domain model

    private String defaultValue;

    /**
     * Adds "false" before "true", so the built storage maps id 0 to "false" and id 1 to "true".
     */
    protected BooleanFieldDefinition() {
        //prepare and add options
        List<String> preDefinedOptions = new ArrayList<>();
        preDefinedOptions.add(falseOptionValue);
        preDefinedOptions.add(trueOptionValue);
        this.options = preDefinedOptions;
        
        super.setFieldTypeName(BooleanFieldType.class.getName());
    }
    
    public BooleanFieldDefinition(SelectionFieldStorageType storageType) {
        super(storageType);
        //prepare and add options
        Map<Integer, String> optionNamesById = storageType.getOptionNamesById();
        List<String> optionList = new ArrayList<>();
        // Only the option names are kept and the stored ids are dropped. The next buildStorageType
        // renumbers the options from 0 in this list's order.
        optionList.addAll(optionNamesById.values());
        this.options = optionList;
      
        
        setDefaultValue(storageType.getDefaultValue());
        super.setFieldTypeName(BooleanFieldType.class.getName());
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @JsonIgnore
    public List<String> getOptions() {
        return this.options;
    }

    @Override
    public SelectionFieldStorageType buildStorageType() {
      SelectionFieldStorageType storageType = new SelectionFieldStorageType();
      storageType.setDefaultValue(getDefaultValue());
      // Records this class as the definition class, so the stored selection can be recognised as a
      // Boolean field rather than a plain selection.
      storageType.setFieldDefinitionClassName(BooleanFieldDefinition.class.getName());

      //prepare option values
      Map<Integer, String> optionNamesById = prepareNamesById();
      storageType.setOptionNamesById(optionNamesById);

      super.buildStorageType(storageType);
      return storageType;
    }

    /**
     * Ids are list positions: ["false","true"] becomes {0="false", 1="true"}. An empty list gives
     * an empty map, and duplicate names get separate ids.
     */
    private Map<Integer, String> prepareNamesById() {
        //prepare option values
        Map<Integer, String> optionNamesById = new HashMap<Integer, String>();
        int i = 0;
        for(String option : options) {
            optionNamesById.put(i, option);
            i++;
        }
        return optionNamesById;
    }


    

}
