/*
 * Holds the relative endpoint paths used when supplier-side data is pushed back: deliveries, order
 * and delivery state, acceptance, equipment entry/exit, start/stop, settlements and usage records.
 * The first four paths share one leading service segment; the rest use other segments. The class
 * carries only constants.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.constant;

public class EquipmentInteractiveConstants {
    /**
     * 供应商回传交货数据
     */
    public static final String PUSH_EQUIPMENT_DELIVERY = "/ejc-proequipmentcorp-web/openapi/delivery/supplierPushDelivery";
    /**
     * 供应商回传设备机长信息
     */
    public static final String PUSH_EQUIPMENT_ORDER = "/ejc-proequipmentcorp-web/openapi/rentOrder/updateReceived";
    /**
     * 供应商回传订单发货状态
     */
    public static final String PUSH_EQUIPMENT_ORDER_DELIVER = "/ejc-proequipmentcorp-web/openapi/rentOrder/updateDeliverState";
    /**
     * 供应商推送验收信息
     */
    public static final String PUSH_EQUIPMENT_CHECK = "/ejc-proequipmentcorp-web/openapi/rentAcceptance/supSignSync";

    /**
     * 设备推出场
     */
    public static final String PUSH_EQUIPMENT_OUT = "/ejc-proequipment-web/openapi/appearance/supSignSync";
    /**
     * 设备启用
     */
    public static final String PUSH_EQUIPMENT_START = "/ejc-proequipment-web/openapi/rentEquipmentStart/supSignSync";
    /**
     * 设备停用
     */
    public static final String PUSH_EQUIPMENT_STOP = "/ejc-proequipment-web/openapi/rentEquipmentStop/supSignSync";

    /**
     * 采购结算
     */
    public static final String PUSH_EQUIPMENT_PURCHASE_SETTLEMENT = "/ejc-proequipmentp-web/openapi/purchaseSettlement/supSignSync";

    /**
     * 租赁结算
     */
    public static final String PUSH_EQUIPMENT_RENT_SETTLEMENT = "/ejc-proequipment-web/openapi/rentSettlement/supSignSync";

    /**
     * 临时结算
     */
    public static final String PUSH_EQUIPMENT_TEMPORARY_SETTLEMENT = "/ejc-proequipment-web/openapi/temporarySettlement/supSignSync";

    /**
     * 日常使用记录
     */
    public static final String PUSH_EQUIPMENT_USE_RECORD = "/ejc-proequipment-web/openapi/useRecord/supSignSync";

    /**
     * 临时使用记录
     */
    public static final String PUSH_TEMPORARY_USE_RECORD = "/ejc-proequipment-web/openapi/temporaryUseRecord/supSignSync";

    /**
     * The private constructor keeps this constants holder from being instantiated.
     */
    private EquipmentInteractiveConstants() {
    }
}
