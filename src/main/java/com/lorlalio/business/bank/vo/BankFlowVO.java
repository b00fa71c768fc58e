/*
 * Carries one bank flow between callers and BankFlowServiceImpl, with the same field names as
 * BankFlowEntity so BeanMapper can copy between them. The static factories create a VO with
 * sourceType already set from a BankFlowSourceType.
 */
package com.lorlalio.business.bank.vo;

import com.lorlalio.business.bank.consts.BankFlowSourceType;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class BankFlowVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String tradeAccountNum;

    private Date billDate;

    /**
     * sourceId and billId together identify the flows that delFlowBySource removes when a source
     * is undone.
     */
    private Long sourceId;

    private String accountOrgName;

    private BigDecimal receiveMoney;

    private Long billId;

    private String memo;

    private String billCode;

    private Long orgId;

    private String orgName;

    private Long accountOrgId;

    private Long accountId;

    private String accountName;

    private String accountBank;

    private String accountNum;

    private Long tradeOrgId;

    private String tradeOrgName;

    private BigDecimal payMoney;

    private String tradeAccountName;

    private String tradeAccountBank;

    /** 来源单据类型（BankFlowSourceType 的名称） */
    private String sourceType;

    /** 某类来源单据的流水 */
    public static BankFlowVO instanceVOBySourceType(BankFlowSourceType sourceType) {
        BankFlowVO vo = new BankFlowVO();
        // name() stores the constant's declared name, so renaming a constant changes the string
        // that new flows carry.
        vo.setSourceType(sourceType.name());
        return vo;
    }

    /** 某类来源单据的流水，带摘要 */
    public static BankFlowVO instanceVOBySourceType(BankFlowSourceType sourceType, String memo) {
        // Delegates to the one-argument factory, so sourceType is set before memo is added.
        BankFlowVO vo = instanceVOBySourceType(sourceType);
        vo.setMemo(memo);
        return vo;
    }
}
