package com.lorlalio.business.proequipmentcorpout.order.vo;

import java.util.HashMap;
import java.util.Map;

/**
 * The states of a rent-out order: closed or not, received by the renter, delivered. The receive and
 * deliver codes are those of the other order services (com.lorlalio.business.common.CommonConstant).
 */
public class CommonConstant {

    /** 订单未关闭 / 已关闭 */
    public static final String ORDER_FlAG_NO = "0";
    public static final String ORDER_FlAG_YES = "1";

    public static final String ORDER_RECEIVE_WAIT = "0";
    public static final String ORDER_RECEIVE_ALL = "1";
    public static final String ORDER_RECEIVE_PART = "2";
    public static final String ORDER_RECEIVE_NOT = "3";
    public static final Map<String, String> ORDER_RECEIVE_STATE = new HashMap<>();

    static {
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_WAIT, "待接收");
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_ALL, "全部接收");
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_PART, "部分接受");
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_NOT, "不予接收");
    }

    public static final String ORDER_DELIVER_WAIT = "1";
}
