package com.lorlalio.business.promaterial.plan.enumvo;

/**
 * The first-level category of a material (its code as the out-store rows and the summary's
 * amount columns name it).
 */
public enum FirstMaterialCategoryEnum {

    装置性材料("zzxcl"),
    消耗性材料("xhxcl"),
    个人劳保("grlb"),
    小型机工具("xxjgj"),
    项目承担消耗性材料("xmcdxhxcl"),
    办公室用("bgsyp"),
    危化品("whp"),
    劳保用品("lbyp"),
    设备("sb"),
    周转性材料("zhouzxcl");

    private final String code;

    FirstMaterialCategoryEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
