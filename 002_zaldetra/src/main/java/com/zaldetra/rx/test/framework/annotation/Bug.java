package com.zaldetra.rx.test.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The Annotation to associate a test with a Bug
 * 
 * 
 */

@Retention(RetentionPolicy.RUNTIME)
@Target ( { ElementType.METHOD })
public @interface Bug {
    String value();
}
