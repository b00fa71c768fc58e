/*
 * Holds shared constants for the material plan code: 0/1 yes-no flags in Integer and String form,
 * fixed bill-type identifier strings, a permission message, source tags, and groups of Integer
 * status codes. Each group is paired with a static HashMap from code to its Chinese display label.
 * The static blocks fill the maps when the class first loads, so lookups work from then on. The
 * maps are public and mutable, so a write by any caller changes the labels that every other caller
 * sees.
 */
package com.lorlalio.business.zdssupbusiness.material.cons;

import java.util.HashMap;
import java.util.Map;

public class PlanConstant {

    /**
     * The flags exist in both Integer and String form because Integer.equals never matches a
     * String, so a 0/1 value must be compared in the type of the field it is checked against.
     */
    public static final Integer INTEGER_NO = 0;
    public static final Integer INTEGER_YES = 1;
    public static final String STRING_NO = "0";
    public static final String STRING_YES = "1";

    public static final String NEW_BILL_TYPE = "EJCBT202311000004";
    public static final String CHANGE_BILL_TYPE = "EJCBT202311000010";
    public static final String SUM_BILL_TYPE = "EJCBT202311000011";

    //单据类型
    public static final String OUT_STORE_BILL_TYPE = "EJCBT202401000002";
    public static final String OUT_RECORD_BILL_TYPE = "EJCBT202401000003";
    public static final String DISPOSE_BILL_TYPE = "EJCBT202312000012";
    public static final String SUB_RETURN_GOODS_BILL_TYPE = "EJCBT202402000001";
    public static final String SUB_OTHER_BILL_TYPE = "EJCBT202312000020";
    public static final String SUB_ACCEPT_BILL_TYPE = "EJCBT202312000001";
    public static final String SUB_FEE_APPLY_BILL_TYPE = "EJCBT202403000001";
    public static final String SUB_INVOICE_BILL_TYPE = "EJCBT202403000011";
    public static final String MAT_INVOICE_BILL_TYPE = "EJCBT202403000013";
    public static final String SUB_RELATE_BILL_TYPE = "EJCBT202403000013";


    /**
     * Message text, in Chinese, telling the user they have no permission for the service and
     * should ask an administrator to grant access.
     */
    public static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";



    /**
     * String tags that tell data taken from an uploaded file apart from data taken from a bill.
     */
    public static final String UPLOAD_SOURCE_TYPE = "uploadFile";
    public static final String BILL_SOURCE_TYPE = "bill";

    /**
     * Change status codes start at 1, so CHANGE_STATUS.get(0) or get(null) returns null rather
     * than a label.
     */
    public static final Integer CHANGE_NO = 1;
    public static final Integer CHANGE_ING = 2;
    public static final Integer CHANGE_OVER = 3;
    /**
     * The keys are boxed Integers, and HashMap.get matches them by equals, so CHANGE_STATUS.get(2)
     * returns the label for CHANGE_ING.
     */
    public static final Map<Integer, String> CHANGE_STATUS = new HashMap<>();
    static {
        CHANGE_STATUS.put(CHANGE_NO, "未变更");
        CHANGE_STATUS.put(CHANGE_ING, "变更中");
        CHANGE_STATUS.put(CHANGE_OVER, "已变更");
    }

    /**
     * These Integer codes are separate from the String bill-type identifiers above, and each kind
     * is compared only with values of its own type.
     */
    public static final Integer BILL_TYPE_NEW = 1;
    public static final Integer BILL_TYPE_CHANGE = 2;
    public static final Map<Integer, String> BILL_TYPE = new HashMap<>();
    static {
        BILL_TYPE.put(BILL_TYPE_NEW, "编制");
        BILL_TYPE.put(BILL_TYPE_CHANGE, "变更");
    }

    public static final Integer ROW_TYPE_NEW = 1;
    public static final Integer ROW_TYPE_CHANGE = 2;
    public static final Map<Integer, String> ROW_TYPE = new HashMap<>();
    static {
        ROW_TYPE.put(ROW_TYPE_NEW, "新增");
        ROW_TYPE.put(ROW_TYPE_CHANGE, "变更");
    }

    /**
     * SOURCE_TYPE_REF and SOURCE_TYPE_NEW use the same values, 1 and 2, as SOURCE_TYPE_EL and
     * SOURCE_TYPE_SUPPLIER below, so the map used for the lookup decides which label a code gets.
     */
    public static final Integer SOURCE_TYPE_REF = 1;
    public static final Integer SOURCE_TYPE_NEW = 2;
    public static final Map<Integer, String> SOURCE_TYPE = new HashMap<>();
    static {
        SOURCE_TYPE.put(SOURCE_TYPE_REF, "档案");
        SOURCE_TYPE.put(SOURCE_TYPE_NEW, "新增");
    }

    /**
     * Same codes and labels as CheckSupplierSignStatusEnum, so the map and the enum give equal
     * results for 0 and 1.
     */
    public static final Integer SIGN_STATUS_NO = 0;
    public static final Integer SIGN_STATUS_YES = 1;
    public static final Map<Integer, String> SIGN_STATUS = new HashMap<>();
    static {
        SIGN_STATUS.put(SIGN_STATUS_NO, "未签字");
        SIGN_STATUS.put(SIGN_STATUS_YES, "已签字");
    }

    public static final Integer DISPOSE_TYPE_ONE = 1;
    public static final Integer DISPOSE_TYPE_TWO = 2;
    public static final Map<Integer, String> DISPOSE_TYPE = new HashMap<>();
    static {
        DISPOSE_TYPE.put(DISPOSE_TYPE_ONE, "战略");
        DISPOSE_TYPE.put(DISPOSE_TYPE_TWO, "询比价");
    }

    public static final Integer GOODS_STATUS_UN = 0;
    public static final Integer GOODS_STATUS_ON = 1;
    public static final Integer GOODS_STATUS_OUT = 2;
    public static final Map<Integer, String> GOODS_STATUS = new HashMap<>();
    static {
        GOODS_STATUS.put(GOODS_STATUS_UN, "待上架");
        GOODS_STATUS.put(GOODS_STATUS_ON, "已上架");
        GOODS_STATUS.put(GOODS_STATUS_OUT, "已下架");
    }

    /**
     * Removal reasons start at 0: manual removal, sold out, and expiry.
     */
    public static final Integer OUT_TYPE_HAND = 0;
    public static final Integer OUT_TYPE_SALE = 1;
    public static final Integer OUT_TYPE_DATE = 2;
    public static final Map<Integer, String> OUT_TYPE = new HashMap<>();
    static {
        OUT_TYPE.put(OUT_TYPE_HAND, "手动下架");
        OUT_TYPE.put(OUT_TYPE_SALE, "售罄下架");
        OUT_TYPE.put(OUT_TYPE_DATE, "到期下架");
    }

    /**
     * Codes are not declared in numeric order: main is 1, temporary is 2, material is 3, region is
     * 4. HashMap lookup goes by key, so the order of the put calls does not matter.
     */
    public static final Integer ATTR_FLAG_MAIN = 1;
    public static final Integer ATTR_FLAG_MATERIAL = 3;
    public static final Integer ATTR_FLAG_TEMP = 2;
    // 施工大区仓库
    public static final Integer ATTR_FLAG_ORG = 4;
    public static final Map<Integer, String> ATTR_FLAG = new HashMap<>();
    static {
        ATTR_FLAG.put(ATTR_FLAG_MAIN, "主材");
        ATTR_FLAG.put(ATTR_FLAG_MATERIAL, "甲供材");
        ATTR_FLAG.put(ATTR_FLAG_TEMP, "临建");
        ATTR_FLAG.put(ATTR_FLAG_ORG, "大区");
    }

    /**
     * Code 2 here has the same label as ATTR_FLAG_ORG, but the two maps are separate, so each code
     * is read only through its own map.
     */
    public static final Integer STORE_TYPE_PROJECT = 1;
    public static final Integer STORE_TYPE_ORG = 2;
    public static final Map<Integer, String> STORE_TYPE = new HashMap<>();
    static {
        STORE_TYPE.put(STORE_TYPE_PROJECT, "项目");
        STORE_TYPE.put(STORE_TYPE_ORG, "大区");
    }

    public static final Integer SOURCE_TYPE_EL = 1;
    public static final Integer SOURCE_TYPE_SUPPLIER = 2;
    /**
     * This map has to stay separate because its keys 1 and 2 overlap SOURCE_TYPE; putting these
     * entries into SOURCE_TYPE would overwrite its labels.
     */
    public static final Map<Integer, String> OUT_SOURCE_TYPE = new HashMap<>();
    static {
        OUT_SOURCE_TYPE.put(SOURCE_TYPE_EL, "自制");
        OUT_SOURCE_TYPE.put(SOURCE_TYPE_SUPPLIER, "供方发起");
    }

    public static final Integer CONFIRM_STATE_UN = 0;
    public static final Integer CONFIRM_STATE_FINISH = 1;
    public static final Integer CONFIRM_STATE_BACK = 2;
    public static final Map<Integer, String> CONFIRM_STATE = new HashMap<>();
    static {
        CONFIRM_STATE.put(CONFIRM_STATE_UN, "待确认");
        CONFIRM_STATE.put(CONFIRM_STATE_FINISH, "已确认");
        CONFIRM_STATE.put(CONFIRM_STATE_BACK, "已驳回");
    }

    /**
     * Codes run from 0 to 6, and 5 and 6 carry the same label as 3, so the label alone cannot tell
     * these three states apart; compare codes instead.
     */
    public static final Integer APPLY_TYPE_UN_COMMIT = 0;
    public static final Integer APPLY_TYPE_UN_PROJECT = 1;
    public static final Integer APPLY_TYPE_UN_PRINT = 2;
    public static final Integer APPLY_TYPE_PRINT = 3;
    public static final Integer APPLY_TYPE_BACK = 4;
    public static final Integer APPLY_TYPE_COMMIT = 5;
    public static final Integer APPLY_TYPE_APPROVE = 6;

    public static final Map<Integer, String> APPLY_TYPE = new HashMap<>();
    static {
        APPLY_TYPE.put(APPLY_TYPE_UN_COMMIT, "待提交");
        APPLY_TYPE.put(APPLY_TYPE_UN_PROJECT, "待审核");
        APPLY_TYPE.put(APPLY_TYPE_UN_PRINT, "分包未打印");
        APPLY_TYPE.put(APPLY_TYPE_PRINT, "分包已打印");
        APPLY_TYPE.put(APPLY_TYPE_BACK, "已驳回");
        APPLY_TYPE.put(APPLY_TYPE_COMMIT, "分包已打印");
        APPLY_TYPE.put(APPLY_TYPE_APPROVE, "分包已打印");
    }

    /**
     * Code 3 is skipped: only 0, 1, 2 and 4 have labels, and CHECK_STATE.get(3) returns null.
     */
    public static final Integer CHECK_STATE_UN = 0;
    public static final Integer CHECK_STATE_FINISH = 1;
    public static final Integer CHECK_STATE_BACK = 2;
    public static final Integer CHECK_STATE_INVALID = 4;
    public static final Map<Integer, String> CHECK_STATE = new HashMap<>();
    static {
        CHECK_STATE.put(CHECK_STATE_UN, "待审核");
        CHECK_STATE.put(CHECK_STATE_FINISH, "已审核");
        CHECK_STATE.put(CHECK_STATE_BACK, "已驳回");
        CHECK_STATE.put(CHECK_STATE_INVALID, "已作废");
    }

}
