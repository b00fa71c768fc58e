package com.lorlalio.business.probuilddiary.project.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a conversion of the dtomapper package whose implementation is written out beside it
 * (ProjectLog*MapperImpl): it copies the members named there and nothing else.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface MappingIgnore {
}
