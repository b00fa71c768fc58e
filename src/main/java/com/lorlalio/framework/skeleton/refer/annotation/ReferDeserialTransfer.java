package com.lorlalio.framework.skeleton.refer.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the setter of an id that points into reference data, the pair of
 * {@link ReferSerialTransfer}.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ReferDeserialTransfer {
}
