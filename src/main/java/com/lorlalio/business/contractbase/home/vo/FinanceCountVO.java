package com.lorlalio.business.contractbase.home.vo;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * The money figures of an org (or a project) in the leaders' capital count, with the orgs below it.
 */
@Data
public class FinanceCountVO {

    private Long orgId;
    private String orgName;
    private Integer orgType;
    private Long parentId;
    private String innerCode;
    private Long projectId;
    private String projectCode;
    private String projectName;
    /** 收入合同额 */
    private BigDecimal inContractMoney;
    /** 产值 */
    private BigDecimal productionMoney;
    /** 成本调整 */
    private BigDecimal costAdjustMoney;
    /** 累计收款 */
    private BigDecimal totalReceiveMoney;
    /** 收款率 */
    private BigDecimal receiveRate;
    /** 支出合同额 */
    private BigDecimal outContractMoney;
    /** 履约额 */
    private BigDecimal performanceMoney;
    /** 累计结算 */
    private BigDecimal totalSettleMoney;
    /** 累计支出 */
    private BigDecimal totalOutMoney;
    /** 累计计量 */
    private BigDecimal totalQuoteMoney;
    /** 结算支付率 */
    private BigDecimal settleOutRate;
    private List<FinanceCountVO> children;
}
