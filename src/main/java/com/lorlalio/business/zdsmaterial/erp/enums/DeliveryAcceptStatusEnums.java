package com.lorlalio.business.zdsmaterial.erp.enums;

/**
 * 发货单验收状态 (accept_status of ejc_material_delivery): the suppliers' side's codes (待验收 0, 部分验收 1 — here 验收中,
 * 全部验收 2 — here 验收完成), and 部分退回 3 (chosen).
 */
public enum DeliveryAcceptStatusEnums {
    待验收(0, "待验收"),
    验收中(1, "验收中"),
    验收完成(2, "验收完成"),
    部分退回(3, "部分退回");

    private final Integer code;
    private final String name;

    DeliveryAcceptStatusEnums(Integer code, String name) {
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
