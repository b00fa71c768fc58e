package com.lorlalio.business.fill.emum;

/**
 * The kinds of warning a light rule has a level for (the level column of ejc_progress_light_rule_level).
 */
public enum LightRuleLevelEnum {

    项目完成时间(1),
    合同节点预警(2);

    private Integer code;

    LightRuleLevelEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
