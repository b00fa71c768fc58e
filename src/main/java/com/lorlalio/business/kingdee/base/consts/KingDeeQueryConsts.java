package com.lorlalio.business.kingdee.base.consts;

/**
 * Field keys of the ERP's voucher bill query.
 */
public class KingDeeQueryConsts {

    /** 凭证内码 */
    public static final String FVOUCHERID = "FVOUCHERID";

    /** 查询返回的凭证字段 */
    public static final String FIELDKEYS = "FVOUCHERID,FVOUCHER_BillNo,FVOUCHERNUM,FAccountBookID,FDate,FAMOUNTFOR,FYEAR,FPERIOD,FDEBIT,FCREDIT";
}
