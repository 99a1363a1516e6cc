package com.zaldetra.arsys.rx.services.common;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc this enum contains type of object which can be tagged
 */
public enum TagObjectType {
    /**
     * To signified group
     */
    GROUP(0),
    /**
     * To signified PROCESS_DEFINITION
     */
    PROCESS_DEFINITION(15);

    private int value;

     /**
      * Method to return value of value field
      * @return
      */
    public int value(){
        return value;
    }

    private TagObjectType(int value) {
        this.value = value;
    }

    private static final Map<Integer,TagObjectType> LOOKUP = new HashMap<Integer, TagObjectType>();
    static {
        for(TagObjectType tagObjectType : EnumSet.allOf(TagObjectType.class)){
            LOOKUP.put(tagObjectType.value, tagObjectType);
        }
    }
    public static TagObjectType getEnum(int i){
        return LOOKUP.get(i);
    }
}
