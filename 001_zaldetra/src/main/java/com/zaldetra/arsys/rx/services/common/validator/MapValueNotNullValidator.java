/*
 * Validator for the MapValueNotNull constraint: an Integer-to-String map passes unless some key
 * maps to a null value.
 */
package com.zaldetra.arsys.rx.services.common.validator;

import com.zaldetra.arsys.rx.services.common.annotation.MapValueNotNull;

import java.util.Map;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class MapValueNotNullValidator implements ConstraintValidator<MapValueNotNull, Map<Integer, String>> {

	public void initialize(MapValueNotNull parameters) {}

	public boolean isValid(Map<Integer, String> mapToCheck, ConstraintValidatorContext constraintContext) {
		// A null or empty map is valid; {1="a", 2=null} fails at key 2.
		if (mapToCheck != null) {
			for (Integer key : mapToCheck.keySet()) {
				if (mapToCheck.get(key) == null) {
					return false;
				}
			}
		}
		return true;
	}

}
