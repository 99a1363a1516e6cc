/*
 * Object kinds with integer codes. A code resolves through a map built at class load, and a name
 * resolves by scanning the constants. Unknown input falls back to NONE or to NONE's code.
 */
package com.zaldetra.arsys.rx.services.common.domain;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ObjectType {
  NONE(0),
  RECORD_DEFINITION(60),
  ASSOCIATION(80),
  PROCESS_DEFINITION(90),
  VIEW_DEFINITION(100),
  LOCALIZABLE_STRING(120),
  RULE_DEFINITION(130),
  NAMED_LIST(20);
  
  private int value;
  
  /**
   * Keyed by each constant's code. The codes are all distinct, so no entry overwrites another.
   */
  private static final Map<Integer, ObjectType> LOOKUP = new HashMap<Integer, ObjectType>();

  static {
    for (ObjectType objectType : EnumSet.allOf(ObjectType.class))
      LOOKUP.put(objectType.value, objectType);
  }

  public int value() {
    return this.value;
  }

  private ObjectType(int value) {
    this.value = value;
  }

  /**
   * For example, 90 gives PROCESS_DEFINITION, while an unmapped code such as 55 gives NONE instead
   * of null.
   */
  public static ObjectType getTypeById(int typeId) {
    ObjectType type = LOOKUP.get(Integer.valueOf(typeId));
    if (type == null) {
      type = NONE;
    }
    return type;
  }
  
  public static boolean contains(String typeValue) {
    for (ObjectType type : ObjectType.values()) {
      if (type.name().equals(typeValue)) {
    	  return true;
      }
    }
    return false;
  }
  
  /**
   * Exact, case-sensitive match. "VIEW_DEFINITION" gives 100, while an unknown or null name gives
   * 0.
   */
  public static int getValueByType(String typeValue) {
	  for (ObjectType type : ObjectType.values()) {
	      if (type.name().equals(typeValue)) {
	    	  return type.value;
	      }
    }
	return NONE.value;
  }
}
