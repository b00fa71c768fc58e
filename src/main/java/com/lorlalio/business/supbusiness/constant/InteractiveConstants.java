/*
 * Holds fixed relative URL paths that all share one prefix, used for delivery, order receipt,
 * order delivery, check signing and weigh-apply calls. The private constructor keeps the class
 * from being instantiated.
 */
package com.lorlalio.business.supbusiness.constant;

public class InteractiveConstants {
    public static final String PUSH_MATERIAL_DELIVERY = "/zjkj-wzxt-web/openapi/delivery/supplierPushDelivery";
    public static final String PUSH_MATERIAL_ORDER = "/zjkj-wzxt-web/openapi/order/updateReceived";
    public static final String PUSH_MATERIAL_ORDER_DELIVER = "/zjkj-wzxt-web/openapi/order/updateDeliver";
    public static final String PUSH_MATERIAL_CHECK = "/zjkj-wzxt-web/openapi/check/supSignSync";
    public static final String PUSH_WEIGH_APPLY = "/zjkj-wzxt-web/openapi/weighApply/saveOrUpdate";
    private InteractiveConstants (){
    }
}
