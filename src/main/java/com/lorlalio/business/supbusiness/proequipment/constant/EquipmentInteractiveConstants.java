/*
 * Holds the relative endpoint paths on the equipment web service that supplier-side documents are
 * pushed to. These cover delivery notes, rental order received and delivery states, acceptance and
 * exit records, equipment start and stop records, purchase, rental and temporary settlements, and
 * use records. Each value is a path string that begins with a service context segment and ends in
 * an openapi route.
 */
package com.lorlalio.business.supbusiness.proequipment.constant;

/**
 * 设备模块交互常量
 */
public class EquipmentInteractiveConstants {

    /**
     * The private constructor blocks instantiation, since the class only carries static constants.
     */
    private EquipmentInteractiveConstants(){}

    //推送设备供货单
    public static final String PUSH_EQUIPMENT_DELIVERY = "/ejc-proequipment-web/openapi/delivery/supplierPushDelivery";

    //推送设备租赁订单接收状态
    public static final String PUSH_EQUIPMENT_ORDER = "/ejc-proequipment-web/openapi/rentOrder/updateReceived";

    //租赁订单更新供应商送货状态
    public static final String PUSH_EQUIPMENT_ORDER_DELIVER = "/ejc-proequipment-web/openapi/rentOrder/updateDeliverState";

    //推送设备验收单
    public static final String PUSH_EQUIPMENT_CHECK = "/ejc-proequipment-web/openapi/rentAcceptance/supSignSync";

    //推送设备退场单
    public static final String PUSH_EQUIPMENT_OUT = "/ejc-proequipment-web/openapi/appearance/supSignSync";

    //推送设备启用记录
    public static final String PUSH_EQUIPMENT_START = "/ejc-proequipment-web/openapi/rentEquipmentStart/supSignSync";

    //推送设备停用记录
    public static final String PUSH_EQUIPMENT_STOP = "/ejc-proequipment-web/openapi/rentEquipmentStop/supSignSync";

    //推送设备采购结算单
    public static final String PUSH_EQUIPMENT_PURCHASE_SETTLEMENT = "/ejc-proequipmentp-web/openapi/purchaseSettlement/supSignSync";

    //推送设备租赁结算单
    public static final String PUSH_EQUIPMENT_RENT_SETTLEMENT = "/ejc-proequipment-web/openapi/rentSettlement/supSignSync";

    //推送设备临时结算单
    public static final String PUSH_EQUIPMENT_TEMPORARY_SETTLEMENT = "/ejc-proequipment-web/openapi/temporarySettlement/supSignSync";

    //推送设备使用记录
    public static final String PUSH_EQUIPMENT_USE_RECORD = "/ejc-proequipment-web/openapi/useRecord/supSignSync";

    //推送设备临时使用记录
    public static final String PUSH_TEMPORARY_USE_RECORD = "/ejc-proequipment-web/openapi/temporaryUseRecord/supSignSync";
}
