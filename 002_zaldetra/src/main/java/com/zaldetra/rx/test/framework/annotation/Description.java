/*
 * Runtime-retained annotation that attaches a single string value to a type declaration.
 */
package com.zaldetra.rx.test.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target ( { ElementType.TYPE })
public @interface Description {
    String value();
}
