/*
 * Runtime method annotation with a required name, an age defaulting to 18 and a required score
 * array, read by DemoTest.
 */
package com.lorlalio.business.study.demo;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Documented
public @interface StudentAnnotation {
    String name();

    int age() default 18;

    int[] score();
}
