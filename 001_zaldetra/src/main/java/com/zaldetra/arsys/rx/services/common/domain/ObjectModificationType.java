/*
 * Three object modification kinds tied to the codes 0, 1 and 2. They can be resolved from a code,
 * or checked by constant name.
 */
package com.zaldetra.arsys.rx.services.common.domain;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ObjectModificationType {
  CREATE(0),
  DELETE(1),
  MODIFY(2);
  
  private int val;
  
  private static final Map<Integer, ObjectModificationType> LOOKUP = new HashMap<Integer, ObjectModificationType>();

  static {
    for (ObjectModificationType type : EnumSet.allOf(ObjectModificationType.class))
      LOOKUP.put(type.value(), type);
  }

  ObjectModificationType(int val) {
    this.val = val;
  }

  public int value() {
    return this.val;
  }

  /**
   * The switch handles only 0, 1 and 2. Any other code, such as 3 or -1, leaves the result null.
   */
  public static ObjectModificationType getObjectModificationType(int value) {
    ObjectModificationType objectModificationType = null;
    switch (value) {
      case 0: objectModificationType = CREATE;
              break;

      case 1: objectModificationType = DELETE;
              break;

      case 2: objectModificationType = MODIFY;
              break;
    }

    return objectModificationType;
  }
  
  /**
   * Compares exact, case-sensitive constant names. "DELETE" gives true, while "delete" or null
   * gives false.
   */
  public static boolean contains(String typeValue) {
	    for (ObjectModificationType type : ObjectModificationType.values()) {
	      if (type.name().equals(typeValue)) {
	    	  return true;
	      }
	    }
	    return false;
  }
}
