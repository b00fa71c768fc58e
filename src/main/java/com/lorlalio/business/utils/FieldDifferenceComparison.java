package com.lorlalio.business.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description 差异判定 属性是否参与判断,特殊处理标识,
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldDifferenceComparison {

    /**属性是否比较*/
    boolean isCompare() default true;

    /** 记录变更日志 中文字段描述*/
    String name() default "";

}
