/*
 * Fixed cost types, each pairing an integer code with a display name.
 */
package com.lorlalio.business.budget.vo.cons;

/**
 * 成本类型
 */
public enum CostTypeEnum {

    LABOR_COST_TYPE(1, "人工费"),
    MATERIAL_COST_TYPE(2, "材料费"),
    MECHANICAL_COST_TYPE(3, "机械费"),
    /**
     * No constant uses code 4, so a lookup by code must not assume the codes run in sequence.
     */
    INDIRECTION_COST_TYPE(5, "间接费");

    private final Integer type;
    private final String name;

    CostTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
