package com.lorlalio.business.zdsmaterial.erp.enums;

/**
 * 订单发货状态 (delivery_status of ejc_material_order), the codes the suppliers' side keeps for its orders.
 */
public enum OrderDeliveryStatusEnums {
    待发货(0, "待发货"),
    部分发货(1, "部分发货"),
    全部发货(2, "全部发货"),
    发货中(3, "发货中");

    private final Integer code;
    private final String name;

    OrderDeliveryStatusEnums(Integer code, String name) {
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
