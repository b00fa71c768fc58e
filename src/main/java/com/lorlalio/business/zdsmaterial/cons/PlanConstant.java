package com.lorlalio.business.zdsmaterial.cons;

import java.util.HashMap;
import java.util.Map;

/**
 * Codes of the zds material bills (those of the suppliers' side, which the bills are synced with, where both have them).
 */
public class PlanConstant {

    private PlanConstant() {
    }

    public static final Integer INTEGER_NO = 0;
    public static final Integer INTEGER_YES = 1;

    // 变更状态
    public static final Integer CHANGE_NO = 1;
    public static final Integer CHANGE_ING = 2;
    public static final Integer CHANGE_OVER = 3;

    // 单据类型
    public static final Integer BILL_TYPE_NEW = 1;
    public static final Integer BILL_TYPE_CHANGE = 2;

    // 行类型
    public static final Integer ROW_TYPE_NEW = 1;

    // 明细来源：新增
    public static final Integer SOURCE_TYPE_NEW = 2;

    // 签字状态：未签字
    public static final Integer SIGN_STATUS_NO = 0;

    // 材料属性：主材
    public static final Integer ATTR_FLAG_MAIN = 1;

    // 单据来源：自制、供方发起
    public static final Integer SOURCE_TYPE_EL = 1;
    public static final Integer SOURCE_TYPE_SUPPLIER = 2;

    // 领料申请状态
    public static final Integer APPLY_TYPE_UN_PROJECT = 1;
    public static final Integer APPLY_TYPE_PRINT = 3;
    public static final Integer APPLY_TYPE_BACK = 4;
    public static final String APPLY_TYPE_COMMIT = "5";
    public static final Integer APPLY_TYPE_APPROVE = 6;

    // 审核状态（按状态码的文本）
    public static final Map<String, String> CHECK_STATE = new HashMap<>();
    static {
        CHECK_STATE.put("0", "待审核");
        CHECK_STATE.put("1", "已审核");
        CHECK_STATE.put("2", "已驳回");
        CHECK_STATE.put("4", "已作废");
    }

    // 发票种类（发票的 invoiceCty）推给 ERP 的票据类型
    public static final Map<Integer, String> INVOICE_TYPE = new HashMap<>();
    static {
        INVOICE_TYPE.put(1, "增值税专用发票");
        INVOICE_TYPE.put(2, "增值税普通发票");
    }

    // 采购费用支出的付款方式（paymentTypeId）推给 ERP 的付款方式；未知的方式推空
    public static final Map<String, String> MAT_FEE_PATY_TYPE = new HashMap<>();
}
