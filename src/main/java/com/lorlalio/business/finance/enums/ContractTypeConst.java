package com.lorlalio.business.finance.enums;

/**
 * 付款申请的合同类型（与 BillTypeCodeEnum 的合同单据类型同序）
 */
public class ContractTypeConst {

    /** 分包合同 */
    public static final Long SUB = 1L;
    /** 设备采购合同 */
    public static final Long EQUIPMENT_PURCHASE = 2L;
    /** 设备租赁合同 */
    public static final Long EQUIPMENT_RENT = 3L;
    /** 物资采购合同 */
    public static final Long MATERIAL = 4L;
    /** 周转材租赁合同 */
    public static final Long RMAT = 5L;
    /** 其他支出合同 */
    public static final Long OTHER = 6L;
}
