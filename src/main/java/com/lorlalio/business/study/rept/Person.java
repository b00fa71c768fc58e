/*
 * Role annotation; repeating it on one element stores the copies in Persons.
 */
package com.lorlalio.business.study.rept;

import java.lang.annotation.Repeatable;

@Repeatable(Persons.class)
public @interface Person {
    String role() default "";
}
