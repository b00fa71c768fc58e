package com.lorlalio.business.zdsmaterial.cons.enums;

/**
 * Flags and states of the zds material bills and archives: each constant is a field's value (code) and its text.
 */
public enum ZDSMaterialCommonEnums {

    停启用_停用(0, "停用"),
    停启用_启用(1, "启用"),
    封存_正常(0, "正常"),
    封存_封存(1, "封存"),
    物资是否生效_否(0, "未生效"),
    物资是否生效_是(1, "生效"),
    物资是否生效_作废(2, "作废"),
    分类设置属性_是(1, "是"),
    分类设置属性值是否生效_否(0, "否"),
    分类设置属性值是否生效_是(1, "是"),
    属性分类是否启用产品代码_是(1, "是"),
    属性是否必选_是(1, "是"),
    物料自定义产品代码_否(0, "否"),
    协同验收_否(0, "否"),
    协同验收_是(1, "是"),
    总价合同(1, "总价合同"),
    签章确认状态_未签字(0, "未签字"),
    业务环节_发送指令(1, "发送指令");

    private final Integer code;
    private final String name;

    ZDSMaterialCommonEnums(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
