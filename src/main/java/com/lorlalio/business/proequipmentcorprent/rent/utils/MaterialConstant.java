/*
 * Holds bill type and action labels as string constants, each value identical to its own
 * identifier, so callers pass or compare these labels through compile-checked names instead of
 * repeating the literals.
 */
package com.lorlalio.business.proequipmentcorprent.rent.utils;

public class MaterialConstant {

    public static final String 验收单 = "验收单";

    public static final String 启用单 = "启用单";

    public static final String 停用单 = "停用单";

    public static final String 退赔单 = "退赔单";

    public static final String 遗失单 = "遗失单";

    public static final String 租金计算单 = "租金计算单";

    public static final String 补充协议 = "补充协议";

    public static final String 变更单 = "变更单";

    public static final String 冻结单 = "冻结单";

    public static final String 解除单 = "解除单";

    public static final String 保存 = "保存";

    public static final String 弃审 = "弃审";
}
