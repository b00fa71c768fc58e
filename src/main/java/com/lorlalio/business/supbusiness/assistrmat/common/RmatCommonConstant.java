/*
 * Defines the string state codes for the auxiliary-material business. Each group of codes also
 * gets a public static HashMap from code to display label, and static blocks fill these maps when
 * the class loads. Entities store the raw codes, and controllers either compare those codes as
 * literals or look up labels in these shared maps. For example, OrderController names the rent
 * calculation type of each order line through CONTRACT_RENT_CALCULATION_TYPE.
 */
package com.lorlalio.business.supbusiness.assistrmat.common;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 辅材辅机相关业务常量
 */
public class RmatCommonConstant {

    /**
     * 不规范数据显示
     */
    public static final String COMMON_NOT_SHOW = "-99";

    /**
     * 订单接收状态
     */
    public static final String ORDER_RECEIVE_WAIT = "0";

    public static final String ORDER_RECEIVE_ALL = "1";

    public static final String ORDER_RECEIVE_PART = "2";

    public static final String ORDER_RECEIVE_NOT = "3";

    /**
     * Maps a receive code to its label. A code that is not in the map, such as COMMON_NOT_SHOW,
     * gives null from get.
     */
    public static final Map<String, String> ORDER_RECEIVE_STATE = new HashMap<>();

    static {
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_WAIT, "待接收");
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_ALL, "全部接收");
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_PART, "部分接受");
        ORDER_RECEIVE_STATE.put(ORDER_RECEIVE_NOT, "不予接收");
    }

    /**
     * 订单送货状态
     */
    public static final String ORDER_DELIVER_WAIT = "1";

    /**
     * Delivery codes start at "1" while receive codes start at "0", so the same string means
     * different things in different groups. OrderController's receive actions set deliver state
     * "1" (waiting), and deliveryValidate treats "2" as fully delivered.
     */
    public static final String ORDER_DELIVER_ALL = "2";

    public static final String ORDER_DELIVER_PART = "3";

    public static final Map<String, String> ORDER_DELIVER_STATE = new HashMap<>();

    static {
        ORDER_DELIVER_STATE.put(ORDER_DELIVER_WAIT, "待送货");
        ORDER_DELIVER_STATE.put(ORDER_DELIVER_ALL, "全部送货");
        ORDER_DELIVER_STATE.put(ORDER_DELIVER_PART, "部分送货");
    }

    /**
     * 订单作废是否
     */
    public static final String ORDER_DISABLE_YES = "1";

    /**
     * OrderController and DeliveryController compare the literal "1" against this flag to reject
     * work on a closed order.
     */
    public static final String ORDER_DISABLE_NO = "0";

    public static final Map<String, String> ORDER_DISABLE_STATE = new HashMap<>();

    static {
        ORDER_DISABLE_STATE.put(ORDER_DISABLE_YES, "是");
        ORDER_DISABLE_STATE.put(ORDER_DISABLE_NO, "否");
    }

    //合同租金计算方式
    public static final String CONTRACT_RENT_CALCULATION_TYPE_DAILY = "0";

    public static final String CONTRACT_RENT_CALCULATION_TYPE_MONTH = "1";

    public static final String CONTRACT_RENT_CALCULATION_TYPE_NUM = "2";

    /**
     * OrderController reads this map to label each order line by the line's rent calculation type.
     */
    public static final Map<String, String> CONTRACT_RENT_CALCULATION_TYPE = new HashMap<>();

    static {
        CONTRACT_RENT_CALCULATION_TYPE.put(CONTRACT_RENT_CALCULATION_TYPE_DAILY, "日租");
        CONTRACT_RENT_CALCULATION_TYPE.put(CONTRACT_RENT_CALCULATION_TYPE_MONTH, "月租");
        CONTRACT_RENT_CALCULATION_TYPE.put(CONTRACT_RENT_CALCULATION_TYPE_NUM, "工程量租");
    }

    /**
     * DeliveryController writes the literal "0" (waiting) into this field when it creates a new
     * delivery.
     */
    public static final String DELIVERY_ACCEPTANCE_WAIT = "0";

    public static final String DELIVERY_ACCEPTANCE_PART = "1";

    public static final String DELIVERY_ACCEPTANCE_ALL = "2";

    public static final Map<String, String> DELIVERY_ACCEPTANCE_MAP = new HashMap<>();

    static {
        DELIVERY_ACCEPTANCE_MAP.put(DELIVERY_ACCEPTANCE_WAIT, "待验收");
        DELIVERY_ACCEPTANCE_MAP.put(DELIVERY_ACCEPTANCE_PART, "部分验收");
        DELIVERY_ACCEPTANCE_MAP.put(DELIVERY_ACCEPTANCE_ALL, "全部验收");
    }
    //签收状态
    public static final String SIGNATURE_STATE_NO = "0";

    /**
     * These are the codes behind the signature labels shown for a bill.
     */
    public static final String SIGNATURE_STATE_YES = "1";

    public static final Map<String, String> SIGNATURE_STATE_MAP = new HashMap<>();

    static {
        SIGNATURE_STATE_MAP.put(SIGNATURE_STATE_NO, "未签字");
        SIGNATURE_STATE_MAP.put(SIGNATURE_STATE_YES, "已签字");
    }

}
