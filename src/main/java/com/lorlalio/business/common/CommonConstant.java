/*
 * Shared status codes, business-type strings and code-to-label maps for contracts, delivery,
 * acceptance and rent calculation. Most codes are strings; the yes/no and occupancy flags also
 * exist as Integer. Each label map is a plain HashMap filled by the static block after it when the
 * class loads. The maps are public and mutable, so a put by any caller changes the label every
 * other caller sees.
 */
package com.lorlalio.business.common;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName CommonConstant
 * @Description 公共静态常量
 */
public class CommonConstant {

    /**
    * 是，是否
    * */
    public static final Integer YES_INT = 1;
    public static final Integer NO_INT = 0;

    /**
     * String forms of the same flag: YES_STR and YES both hold "1", NO_STR and NO both hold "0",
     * so either name matches the same stored value.
     */
    public static final String YES_STR = "1";
    public static final String NO_STR = "0";

    public static final String NO = "0";
    public static final String YES = "1";

    /**
    * 合同收货状态
    * */
    public static final String ORDER_RECEIVE_WAIT = "0";
    /**
     * Receive states run from "0" to "3". Here "1" means all received and "2" partly received, the
     * reverse of the acceptance codes further down.
     */
    public static final String ORDER_RECEIVE_ALL = "1";
    public static final String ORDER_RECEIVE_PART = "2";
    public static final String ORDER_RECEIVE_NOT = "3";

    /**
    * 档案是否被占用
    * */
    public static final Integer UN_OCCUPY_STATE = 0;
    public static final Integer OCCUPY_STATE = 1;

    /**
     * 合同编码（联查iuap）
     * */
    public static final String CONTRACT_REFCODE = "arri_contract";
    /**
     * Reference codes for linked queries come in a plain set for contracts and an out_-prefixed
     * set for lease-out contracts, each with change, record and relieve variants.
     */
    public static final String CONTRACT_REFCODE_CHANGE = "arri_contract_change";
    public static final String CONTRACT_RECORD_REFCODE = "arri_contract_record";
    public static final String CONTRACT_RECORD_RELIEVE = "arri_contract_relieve";

    /**
     * 租赁出租合同编码（联查iuap）
     * */
    public static final String OUT_RMAT_CONTRACT_REFCODE = "out_arri_contract";
    public static final String OUT_RMAT_CONTRACT_REFCODE_CHANGE = "out_arri_contract_change";
    public static final String OUT_RMAT_CONTRACT_RECORD_REFCODE = "out_arri_contract_record";
    public static final String OUT_RMAT_CONTRACT_RECORD_RELIEVE = "out_arri_contract_relieve";

    /**
     * 合同关联档案/附件 业务类型
     * */
    public static final String CONTRACT_FILE_SOURCE_TYPE = "arriContractFile";
    /**
     * In each business-type pair, the name ending in File tags linked archives and the name
     * without it tags attachments, for the contract, its changes and its records.
     */
    public static final String CONTRACT_ATTACH_SOURCE_TYPE = "arriContract";

    public static final String CONTRACT_CHANGE_FILE_SOURCE_TYPE = "arriContractChangeFile";
    public static final String CONTRACT_CHANGE_ATTACH_SOURCE_TYPE = "arriContractChange";

    public static final String CONTRACT_RECORD_FILE_SOURCE_TYPE = "arriContractRecordFile";
    public static final String CONTRACT_RECORD_ATTACH_SOURCE_TYPE = "arriContractRecord";

    /**
    * 合同收货情况
    * */
    public static final Map<String, String> ORDER_RECEIVE_STATE = new HashMap<>();

    static {
        // Static blocks run in source order, so this block must stay after the map field it fills.
        // Moved above it, the qualified reference would still compile but would meet a null map
        // and fail class loading.
        CommonConstant.ORDER_RECEIVE_STATE.put(CommonConstant.ORDER_RECEIVE_WAIT, "待接收");
        CommonConstant.ORDER_RECEIVE_STATE.put(CommonConstant.ORDER_RECEIVE_ALL, "全部接收");
        CommonConstant.ORDER_RECEIVE_STATE.put(CommonConstant.ORDER_RECEIVE_PART, "部分接受");
        CommonConstant.ORDER_RECEIVE_STATE.put(CommonConstant.ORDER_RECEIVE_NOT, "不予接收");
    }

    /**
     * 合同送货状态
     * */
    public static final String ORDER_DELIVER_WAIT = "1";
    /**
     * Delivery codes start at "1", not "0", so "0" has no label in ORDER_DELIVER_STATE and a get
     * for it returns null.
     */
    public static final String ORDER_DELIVER_ALL = "2";
    public static final String ORDER_DELIVER_PART = "3";
    public static final Map<String, String> ORDER_DELIVER_STATE = new HashMap<>();

    static {
        CommonConstant.ORDER_DELIVER_STATE.put(CommonConstant.ORDER_DELIVER_WAIT, "待送货");
        CommonConstant.ORDER_DELIVER_STATE.put(CommonConstant.ORDER_DELIVER_ALL, "全部送货");
        CommonConstant.ORDER_DELIVER_STATE.put(CommonConstant.ORDER_DELIVER_PART, "部分送货");
    }

    /**
     * 周转材送货通知单-计划批次责任: 承租方、租赁方
     * */
    public static final String BATCH_PLAN_RESPONSIBLE_TYPE_TENANT = "1";
    /**
     * Responsibility for a planned batch: "1" is the tenant side and "2" the leasing side.
     */
    public static final String BATCH_PLAN_RESPONSIBLE_TYPE_RENT = "2";
    public static final Map<String, String> BATCH_PLAN_RESPONSIBLE_TYPE = new HashMap<>();

    static {
        CommonConstant.BATCH_PLAN_RESPONSIBLE_TYPE.put(CommonConstant.BATCH_PLAN_RESPONSIBLE_TYPE_TENANT, "承租方");
        CommonConstant.BATCH_PLAN_RESPONSIBLE_TYPE.put(CommonConstant.BATCH_PLAN_RESPONSIBLE_TYPE_RENT, "租赁方");
    }

    /**
    * 周转材送货通知单-草稿禁用
    * */
    public static final String ORDER_DISABLE_YES = "1";
    /**
     * Disable flag for draft notices, labelled 是 for "1" and 否 for "0".
     */
    public static final String ORDER_DISABLE_NO = "0";
    public static final Map<String, String> ORDER_DISABLE_STATE = new HashMap<>();

    static {
        CommonConstant.ORDER_DISABLE_STATE.put(CommonConstant.ORDER_DISABLE_YES, "是");
        CommonConstant.ORDER_DISABLE_STATE.put(CommonConstant.ORDER_DISABLE_NO, "否");
    }

    /**
    * 合同租赁计算方式: 日租、月租、工程量租
    * */
    public static final String CONTRACT_RENT_CALCULATION_TYPE_DAILY = "0";
    /**
     * Rent calculation method: "0" daily, "1" monthly, "2" by work quantity. A code outside these
     * has no label.
     */
    public static final String CONTRACT_RENT_CALCULATION_TYPE_MONTH = "1";
    public static final String CONTRACT_RENT_CALCULATION_TYPE_NUM = "2";
    public static final Map<String, String> CONTRACT_RENT_CALCULATION_TYPE = new HashMap<>();

    static {
        CommonConstant.CONTRACT_RENT_CALCULATION_TYPE.put(CommonConstant.CONTRACT_RENT_CALCULATION_TYPE_DAILY, "日租");
        CommonConstant.CONTRACT_RENT_CALCULATION_TYPE.put(CommonConstant.CONTRACT_RENT_CALCULATION_TYPE_MONTH, "月租");
        CommonConstant.CONTRACT_RENT_CALCULATION_TYPE.put(CommonConstant.CONTRACT_RENT_CALCULATION_TYPE_NUM, "工程量租");
    }

    /**
    * 合同收货的 出入库
    * */
    public static final String DELIVERY_ACCEPTANCE_WAIT = "0";
    /**
     * Acceptance codes grow with progress: "0" waiting, "1" partial, "2" complete.
     * ORDER_RECEIVE_STATE uses "1" for complete, so each code must be looked up in its own map.
     */
    public static final String DELIVERY_ACCEPTANCE_PART = "1";
    public static final String DELIVERY_ACCEPTANCE_ALL = "2";

    public static final Map<String, String> DELIVERY_ACCEPTANCE_MAP = new HashMap<>();
    static {
        CommonConstant.DELIVERY_ACCEPTANCE_MAP.put(CommonConstant.DELIVERY_ACCEPTANCE_WAIT, "待验收");
        CommonConstant.DELIVERY_ACCEPTANCE_MAP.put(CommonConstant.DELIVERY_ACCEPTANCE_PART, "部分验收");
        CommonConstant.DELIVERY_ACCEPTANCE_MAP.put(CommonConstant.DELIVERY_ACCEPTANCE_ALL, "全部验收");
    }

    /**
     * 台账实收验收单出入库
     * 0 周转材计划到达收货,1源头周转材
     */
    public static final String CHECK_SOURCE_ZZ = "0";
    /**
     * Source of a ledger acceptance record, "0" or "1". This pair and the CHECK_TYPE pair below
     * have no label maps.
     */
    public static final String CHECK_SOURCE_YS = "1";

    public static final String CHECK_TYPE_SLRK = "0";
    public static final String CHECK_TYPE_ZRZC = "1";
}
