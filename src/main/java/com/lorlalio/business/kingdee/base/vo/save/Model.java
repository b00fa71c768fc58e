/*
 * Carries one voucher's header fields and its entry lines as a plain Lombok data holder with no
 * behaviour.
 */
package com.lorlalio.business.kingdee.base.vo.save;

import lombok.Data;

import java.util.List;

@Data
public class  Model {
    private Integer FVOUCHERID;//凭证
    private FAccountBookID FAccountBookID;
    private String FDate;//凭证日期
    private String FBUSDATE;//业务日期
    private Integer FYEAR;//会计年度
    private Integer FPERIOD;//会计期间
    private FVOUCHERGROUPID FVOUCHERGROUPID;//凭证字
    private String FVOUCHERGROUPNO;//凭证字号

    private Integer FATTACHMENTS;//附件
    private String FISADJUSTVOUCHER;//是否调整期凭证
    private FSourceBillKey FSourceBillKey;

    private String FIMPORTVERSION;
    private String FDocumentStatus;//单据状态

    /**
     * Entry lines of the voucher; the list stays null until a caller sets it.
     */
    private List<FEntity> FEntity;
}
