package com.lorlalio.business.tools.refer.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记需要通过参照翻译的字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ReferJsonField {

    /**
     * 参照编号，多个以逗号分隔
     */
    String referCode() default "";

    /**
     * 参照信息字段(返回信息指定字段)
     */
    String referFields() default "";

    /**
     * 结果字段名称(写入当前对象的字段名称)
     */
    String resultFields() default "";

}
