/*
 * Shared public string constants, each holding text identical to its own field name, so callers
 * can reference these labels without retyping them.
 */
package com.lorlalio.business.pro.ownrmat.consts;

public class MaterialConstant {
    public static final String 周转材调出 = "周转材调出";
    public static final String 周转材处置 = "周转材处置";

    public static final String 自有材料摊销 = "自有材料摊销";

    public static final String 保存 = "保存";

    public static final String 弃审 = "弃审";
}
