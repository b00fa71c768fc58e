/*
 * Holds the string codes stored for assist-material order, delivery, contract and signature
 * states, and pairs each group with a map from code to its Chinese display label. The maps are
 * plain HashMaps filled once by static initializers when the class loads, so looking up an unknown
 * code yields null. Codes are compared as strings, and one string can mean different things in
 * different groups: "1" is full receipt in ORDER_RECEIVE_STATE but waiting for delivery in
 * ORDER_DELIVER_STATE.
 */
package com.lorlalio.business.supbusiness.assistmaterial.common;

import java.util.HashMap;
import java.util.Map;

public class AmCommonConstant {
    public static final String COMMON_NOT_SHOW = "-99";

    //订单接受方式  0 待接收 1 全部接收 2 部分接受 3 不予接受
    public static final String ORDER_RECEIVE_WAIT = "0";
    public static final String ORDER_RECEIVE_ALL = "1";
    public static final String ORDER_RECEIVE_PART = "2";
    public static final String ORDER_RECEIVE_NOT = "3";

    /**
     * Keyed by the ORDER_RECEIVE_* codes "0" to "3"; callers turn a stored receive code into
     * display text with get.
     */
    public static final Map<String, String> ORDER_RECEIVE_STATE = new HashMap<>();

    static {
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_WAIT, "待接收");
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_ALL, "全部接收");
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_PART, "部分接受");
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_NOT, "不予接收");
    }

    //订单送货状态  1 待送货 2 全部送货 3 部分送货
    public static final String ORDER_DELIVER_WAIT = "1";
    public static final String ORDER_DELIVER_ALL = "2";
    public static final String ORDER_DELIVER_PART = "3";
    public static final Map<String, String> ORDER_DELIVER_STATE = new HashMap<>();

    static {
        ORDER_DELIVER_STATE.put(ORDER_DELIVER_WAIT, "待送货");
        ORDER_DELIVER_STATE.put(ORDER_DELIVER_ALL, "全部送货");
        ORDER_DELIVER_STATE.put(ORDER_DELIVER_PART, "部分送货");
    }

    //订单关闭状态  1: 是 ， 0 否
    public static final String ORDER_DISABLE_YES = "1";
    public static final String ORDER_DISABLE_NO = "0";

    public static final Map<String, String> ORDER_DISABLE_STATE = new HashMap<>();

    static {
        ORDER_DISABLE_STATE.put(ORDER_DISABLE_YES, "是");
        ORDER_DISABLE_STATE.put(ORDER_DISABLE_NO, "否");
    }

    //订单合同字典--计价方式
    public static final String CONTRACT_RENT_CALCULATION_TYPE_DAILY = "0";// 日租

    public static final String CONTRACT_RENT_CALCULATION_TYPE_MONTH = "1";// 月租

    public static final String CONTRACT_RENT_CALCULATION_TYPE_NUM = "2";// 工程量租

    public static final Map<String, String> CONTRACT_RENT_CALCULATION_TYPE = new HashMap<>();

    static {
        CONTRACT_RENT_CALCULATION_TYPE.put(CONTRACT_RENT_CALCULATION_TYPE_DAILY, "日租");
        CONTRACT_RENT_CALCULATION_TYPE.put(CONTRACT_RENT_CALCULATION_TYPE_MONTH, "月租");
        CONTRACT_RENT_CALCULATION_TYPE.put(CONTRACT_RENT_CALCULATION_TYPE_NUM, "工程量租");
    }

    /**
     * The delivery controller gives a new delivery bill the acceptance state "0", the value of
     * DELIVERY_ACCEPTANCE_WAIT.
     */
    public static final String DELIVERY_ACCEPTANCE_WAIT = "0";//待验收
    public static final String DELIVERY_ACCEPTANCE_PART = "1";//部分验收
    public static final String DELIVERY_ACCEPTANCE_ALL = "2";//全部验收

    public static final Map<String, String> DELIVERY_ACCEPTANCE_MAP = new HashMap<>();

    static {
        DELIVERY_ACCEPTANCE_MAP.put(DELIVERY_ACCEPTANCE_WAIT, "待验收");
        DELIVERY_ACCEPTANCE_MAP.put(DELIVERY_ACCEPTANCE_PART, "部分验收");
        DELIVERY_ACCEPTANCE_MAP.put(DELIVERY_ACCEPTANCE_ALL, "全部验收");
    }

    //签署状态  0 未签署 1 已签字
    public static final String SIGNATURE_STATE_NO = "0";
    public static final String SIGNATURE_STATE_YES = "1";
    public static final Map<String, String> SIGNATURE_STATE_MAP = new HashMap<>();

    static {
        SIGNATURE_STATE_MAP.put(SIGNATURE_STATE_NO, "未签署");
        SIGNATURE_STATE_MAP.put(SIGNATURE_STATE_YES, "已签字");
    }
}
