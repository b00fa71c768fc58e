/*
 * Marks a field for copying by BeanConvertorUtil, and names its target field or fields and whether
 * the value is a nested object.
 */
package com.lorlalio.business.contractpub.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段属性转换的自定义注解，作用与class的属性字段上
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ConvertField {

    public String targetField() default "";

    public TargetType targetFieldType() default TargetType.FIELD;

    public static enum TargetType {
        FIELD, CLASS
    }

}
