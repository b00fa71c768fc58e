package com.lorlalio.business.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description 差异判定 类上的比较设置（CompareDifferenceUtil 读取）
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DifferenceComparison {

    /** 变更标识属性名 */
    String changeFlag() default "";

    /** 差异列详细数据属性名 */
    String differnceList() default "";

    /** 原值属性名前缀 */
    String beforeKeyPrefix() default "";

    /** 列表比较的主键属性名 */
    String compareKey() default "";
}
