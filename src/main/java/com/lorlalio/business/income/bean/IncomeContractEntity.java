/*
 * Maps the same ejc_income_contract table as ContractEntity, but with the columns the reports and
 * APIs read. These cover the parties, org, signing, tax rate, base and pre-change amounts, status,
 * and collected and invoiced totals. The four fields marked exist = false are not columns;
 * MyBatis-Plus leaves them out of its generated SQL, so they stay null unless a query or caller
 * fills them.
 */
package com.lorlalio.business.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.promaterial.finance.vo.ReceiveVO;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 收入合同（施工合同），表与 087 的 ContractEntity 相同
 */
@Data
@TableName("ejc_income_contract")
public class IncomeContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String contractName;

    private Long projectId;

    private String projectName;

    private Long customerId;

    private String customerName;

    private Long contractorUnit;

    private String contractorUnitName;

    private Long orgId;

    private String orgName;

    private String address;

    private Date signDate;

    private BigDecimal taxRate;

    /**
     * Taxed and untaxed amounts are separate columns; nothing here derives one from the other
     * through taxRate.
     */
    private BigDecimal contractTaxMny;

    private BigDecimal contractMny;

    /** 基准含税、未税金额；变更前含税、未税金额 */
    private BigDecimal baseTaxMoney;

    private BigDecimal baseMoney;

    private BigDecimal beforeChangeTaxMny;

    private BigDecimal beforeChangeMny;

    /** 终结状态：2 未终结，3 已终结 */
    private String contractStatus;

    private Integer changeStatus;

    /** 累计收款、累计开票（未税、含税） */
    private BigDecimal sumCollectMny;

    private BigDecimal sumInvoicingMny;

    private BigDecimal sumInvoicingTaxMny;

    /** 质保到期日期、质保金额 */
    private Date qualityAssuranceEndDate;

    private BigDecimal qualityAssuranceMny;

    /** 收款记录、结算金额、结算未收回、回款占比：查询时填充 */
    @TableField(exist = false)
    private List<ReceiveVO> receiveVOList;

    @TableField(exist = false)
    private BigDecimal endSettleMny;

    @TableField(exist = false)
    private BigDecimal endSettleUnRecMny;

    @TableField(exist = false)
    private BigDecimal sumCollectScale;
}
