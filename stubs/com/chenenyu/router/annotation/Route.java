package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the Router library (com.chenenyu.router), which no registry serves: names the
 * paths of an activity and the interceptors it passes through. The route tables of each module
 * list them.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Route {
    String[] value();

    String[] interceptors() default {};
}
