/*
 * Gives fixed code values that records store as strings or integers, each group paired with a map
 * from a stored code to its display label. Callers compare a stored value with these constants
 * using equals and look up a label by code.
 */
package com.lorlalio.business.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members, and the maps are filled once, when the class is initialized.
 */
public class CommonConstant {
    //订单接收状况 租赁
    public static final String ORDER_RECEIVE_WAIT = "0"; //待接收
    public static final String ORDER_RECEIVE_ALL = "1"; //全部接收
    public static final String ORDER_RECEIVE_PART = "2"; //部分接受
    public static final String ORDER_RECEIVE_NOT = "3";  //不予接收

    //货物占用情况
    public static final Integer UN_OCCUPY_STATE = 0;    //未占用
    public static final Integer OCCUPY_STATE = 1;       //占用中

    /**
     * NO and YES hold the same strings as ORDER_DISABLE_NO and ORDER_DISABLE_YES, so either pair
     * matches a stored "0" or "1".
     */
    public static final String NO = "0";
    public static final String YES = "1";

    /**
     * Calling get with an unknown code, or with null, returns null, so callers need their own
     * fallback label.
     */
    public static final Map<String,String> ORDER_RECEIVE_STATE = new HashMap<String,String>() {{
        put(ORDER_RECEIVE_WAIT,"待接收");
        put(ORDER_RECEIVE_ALL,"全部接收");
        put(ORDER_RECEIVE_PART,"部分接受");
        put(ORDER_RECEIVE_NOT,"不予接收");
    }};

    /**
     * Delivery codes start at "1", while the receive and acceptance codes start at "0", so the
     * same string means a different state in each group.
     */
    public static final String ORDER_DELIVER_WAIT = "1"; //待送货
    public static final String ORDER_DELIVER_ALL = "2"; //全部送货
    public static final String ORDER_DELIVER_PART = "3"; //部分送货

    public static final Map<String,String> ORDER_DELIVER_STATE = new HashMap<String,String>() {{
        put(ORDER_DELIVER_WAIT,"待送货");
        put(ORDER_DELIVER_ALL,"全部送货");
        put(ORDER_DELIVER_PART,"部分送货");
    }};

    public static final String ORDER_DISABLE_YES = "1"; //已失效
    public static final String ORDER_DISABLE_NO = "0"; //未失效

    public static final Map<String,String> ORDER_DISABLE_STATE = new HashMap<String,String>(){{
        put(ORDER_DISABLE_YES,"是");
        put(ORDER_DISABLE_NO,"否");
    }};

    public static final String CONTRACT_RENT_CALCULATION_TYPE_DAILY = "0"; //日租
    public static final String CONTRACT_RENT_CALCULATION_TYPE_MONTH = "1"; //月租
    public static final String CONTRACT_RENT_CALCULATION_TYPE_NUM = "2"; //工程量租

    public static final Map<String,String> CONTRACT_RENT_CALCULATION_TYPE = new HashMap<String,String>(){{
        put(CONTRACT_RENT_CALCULATION_TYPE_DAILY,"日租");
        put(CONTRACT_RENT_CALCULATION_TYPE_MONTH,"月租");
        put(CONTRACT_RENT_CALCULATION_TYPE_NUM,"工程量租");
    }};

    public static final String DELIVERY_ACCEPTANCE_WAIT = "0"; //待验收
    public static final String DELIVERY_ACCEPTANCE_PART = "1"; //部分验收
    public static final String DELIVERY_ACCEPTANCE_ALL = "2"; //全部验收

    public static final Map<String,String> DELIVERY_ACCEPTANCE_MAP = new HashMap<String,String>() {{
        put(DELIVERY_ACCEPTANCE_WAIT, "待验收");
        put(DELIVERY_ACCEPTANCE_PART, "部分验收");
        put(DELIVERY_ACCEPTANCE_ALL, "全部验收");
    }};

    //查询调拨来源：0 租转自，1 盈数
    public static final String CHECK_SOURCE_ZZ = "0";

    public static final String CHECK_SOURCE_YS = "1";

}
