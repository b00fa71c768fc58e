/*
 * Defines string codes for order receipt, delivery and void states, contract rent types, and
 * delivery-note acceptance and signature states. Each group has a HashMap from code to its Chinese
 * display label, filled in a static block. The same code means different things in different
 * groups, so "1" is full receipt in one map and pending delivery in another; a lookup must use the
 * matching group's map. COMMON_NOT_SHOW is in no map, so looking it up anywhere yields null.
 */
package com.lorlalio.business.supbusiness.prormat.common;

import java.util.HashMap;
import java.util.Map;

public class RmatCommonConstant {
    /**
     * 公共状态-不翻译
     */
    public static final String COMMON_NOT_SHOW = "-99";

    /**
     * 订单接收状态-待接收
     */
    public static final String ORDER_RECEIVE_WAIT = "0";
    /**
     * 订单接收状态-全接收
     */
    public static final String ORDER_RECEIVE_ALL = "1";
    /**
     * 订单接收状态-部分接收
     */
    public static final String ORDER_RECEIVE_PART = "2";
    /**
     * 订单接收状态-不接收
     */
    public static final String ORDER_RECEIVE_NOT = "3";

    /**
     * Keys are the four ORDER_RECEIVE codes; an unknown code such as "4" returns null from get.
     */
    public final static Map<String, String> ORDER_RECEIVE_STATE = new HashMap<>();

    static {
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_WAIT, "待接收");
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_ALL, "全部接收");
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_PART, "部分接受");
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_NOT, "不予接收");
    }

    /**
     * 订单配送状态-待送货
     */
    public static final String ORDER_DELIVER_WAIT = "1";
    /**
     * 订单配送状态-全部送货
     */
    public static final String ORDER_DELIVER_ALL = "2";
    /**
     * 订单配送状态-部分送货
     */
    public static final String ORDER_DELIVER_PART = "3";

    /**
     * Delivery codes start at "1", unlike receipt codes which start at "0", so "0" has no delivery
     * label and get returns null.
     */
    public final static Map<String, String> ORDER_DELIVER_STATE = new HashMap<>();

    static {
        ORDER_DELIVER_STATE.put(ORDER_DELIVER_WAIT, "待送货");
        ORDER_DELIVER_STATE.put(ORDER_DELIVER_ALL, "全部送货");
        ORDER_DELIVER_STATE.put(ORDER_DELIVER_PART, "部分送货");
    }

    /**
     * 订单作废状态-是
     */
    public static final String ORDER_DISABLE_YES = "1";
    /**
     * 订单作废状态-否
     */
    public static final String ORDER_DISABLE_NO = "0";

    /**
     * Holds only the two void flags; any other value, null included, returns null from get.
     */
    public final static Map<String, String> ORDER_DISABLE_STATE = new HashMap<>();

    static {
        ORDER_DISABLE_STATE.put(ORDER_DISABLE_YES, "是");
        ORDER_DISABLE_STATE.put(ORDER_DISABLE_NO, "否");
    }

	/**
     * 合同租赁计算类型-日租
     */
    public static final String CONTRACT_RENT_CALCULATION_TYPE_DAILY = "0";
    /**
     * 合同租赁计算类型-月租
     */
    public static final String CONTRACT_RENT_CALCULATION_TYPE_MONTH = "1";
	/**
	 * 合同租赁计算类型-工程量租
	 */
	public static final String CONTRACT_RENT_CALCULATION_TYPE_NUM = "2";

	/**
	 * Rent types run from "0" to "2"; "2" bills by work quantity rather than by day or month.
	 */
	public final static Map<String, String> CONTRACT_RENT_CALCULATION_TYPE = new HashMap<>();
    static {
        CONTRACT_RENT_CALCULATION_TYPE.put(CONTRACT_RENT_CALCULATION_TYPE_DAILY, "日租");
        CONTRACT_RENT_CALCULATION_TYPE.put(CONTRACT_RENT_CALCULATION_TYPE_MONTH, "月租");
		CONTRACT_RENT_CALCULATION_TYPE.put(CONTRACT_RENT_CALCULATION_TYPE_NUM, "工程量租");
    }

    /**
     * 送货单验收状态-待验收
     */
    public static final String DELIVERY_ACCEPTANCE_WAIT = "0";
    /**
     * 送货单验收状态-部分验收
     */
    public static final String DELIVERY_ACCEPTANCE_PART = "1";
    /**
     * 送货单验收状态-全部验收
     */
    public static final String DELIVERY_ACCEPTANCE_ALL = "2";
    /**
     * 送货单验收状态
     */
    public final static Map<String, String> DELIVERY_ACCEPTANCE_MAP = new HashMap<>();

    static {
        // Acceptance codes rise with progress: "0" waiting, "1" partial, "2" all, whereas the
        // receipt map uses "1" for all and "2" for partial.
        DELIVERY_ACCEPTANCE_MAP.put(DELIVERY_ACCEPTANCE_WAIT, "待验收");
        DELIVERY_ACCEPTANCE_MAP.put(DELIVERY_ACCEPTANCE_PART, "部分验收");
        DELIVERY_ACCEPTANCE_MAP.put(DELIVERY_ACCEPTANCE_ALL, "全部验收");
    }

    /**
     * 送货单签字状态-未签字
     */
    public static final String SIGNATURE_STATE_NO = "0";
    /**
     * 送货单签字状态-已签字
     */
    public static final String SIGNATURE_STATE_YES = "1";
    /**
     * 送货单签字状态
     */
    public final static Map<String, String> SIGNATURE_STATE_MAP = new HashMap<>();

    static {
        // Signature state has two values, "0" unsigned and "1" signed, the same yes/no pattern as
        // the void codes.
        SIGNATURE_STATE_MAP.put(SIGNATURE_STATE_NO, "未签字");
        SIGNATURE_STATE_MAP.put(SIGNATURE_STATE_YES, "已签字");
    }

}
