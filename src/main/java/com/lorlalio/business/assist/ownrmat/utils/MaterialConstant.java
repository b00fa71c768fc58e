/*
 * Holds shared string constants for owned-material business and action types, each value spelled
 * exactly like its constant's name.
 */
package com.lorlalio.business.assist.ownrmat.utils;

/**
 * @description: 自有材料常量类
 */
public class MaterialConstant {

    /**
     * 周转材调出类型
     */
    public static final String 周转材调出 = "周转材调出";

    /**
     * 周转材处置类型
     */
    public static final String 周转材处置 = "周转材处置";

    /**
     * 自有材料摊销类型
     */
    public static final String 自有材料摊销 = "自有材料摊销";

    /**
     * Action-type constant without a type comment; its string value is identical to its
     * identifier.
     */
    public static final String 保存 = "保存";

    public static final String 弃审 = "弃审";

}
