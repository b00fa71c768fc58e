package com.lorlalio.framework.skeleton.template.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a list of child rows of a bill: serviceName is the bean name of the children's service,
 * pidName the child field that holds the bill's id (pid unless named). BaseServiceImpl saves the children with the
 * bill and loads them in selectById.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SubEntity {

    String serviceName();

    String pidName() default "pid";
}
