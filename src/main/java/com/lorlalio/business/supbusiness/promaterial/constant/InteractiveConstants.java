/*
 * Holds the relative request paths used to push supply documents to the remote web service's open
 * API. They are grouped into building material and concrete sets of delivery, receiver, deliverer
 * and check paths, plus reconciliation, settlement and out-store sync paths. Every entry shares
 * the same service prefix, so a change to that prefix must be made on each constant.
 */
package com.lorlalio.business.supbusiness.promaterial.constant;

public class InteractiveConstants {
    /**
     * Private so the class serves only as a holder of static constants and is never instantiated.
     */
    private InteractiveConstants(){
    }

    //推送建材发货单
    public static final String PUSH_MATERIAL_DELIVERY = "/ejc-promaterial-web/openapi/delivery/supplierPushDelivery";
    //推送建材收货方
    public static final String PUSH_MATERIAL_ORDER = "/ejc-promaterial-web/openapi/order/updateReceived";
    //推送建材送货方
    public static final String PUSH_MATERIAL_ORDER_DELIVER = "/ejc-promaterial-web/openapi/order/updateDeliver";
    //推送建材验收单
    public static final String PUSH_MATERIAL_CHECK = "/ejc-promaterial-web/openapi/check/supSignSync";

    //推送混凝土发货单
    public static final String PUSH_CONCRETE_DELIVERY = "/ejc-promaterial-web/openapi/concreteDelivery/supplierPushDelivery";
    //推送混凝土收货方
    public static final String PUSH_CONCRETE_ORDER = "/ejc-promaterial-web/openapi/concreteOrder/updateReceived";
    //推送混凝土送货方
    public static final String PUSH_CONCRETE_ORDER_DELIVER = "/ejc-promaterial-web/openapi/concreteOrder/updateDeliverState";
    //推送混凝土验收单
    public static final String PUSH_CONCRETE_CHECK = "/ejc-promaterial-web/openapi/concreteCheck/supSignSync";

    //推送对账协同服务
    public static final String PUSH_RECONCILIATION = "/ejc-promaterial-web/openapi/reconciliation/supSignSync";

    //推送结算协同服务
    public static final String PUSH_SETTLEMENT = "/ejc-promaterial-web/openapi/settlement/supSignSync";

    //推送出库协同服务
    public static final String PUSH_OUT_STORE = "/ejc-promaterial-web/openapi/outStore/supSignSync";

}
