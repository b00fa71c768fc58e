/*
 * Carries an income contract header together with its detail lines in checkList and its clauses in
 * clauseList, so one object moves a whole contract. The detail lines can nest further through
 * their own children lists.
 */
package com.lorlalio.business.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 收入合同，带分项明细（树）与条款
 */
@Data
public class IncomeContractVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String contractName;

    private Long projectId;

    private String projectName;

    private Long customerId;

    private String customerName;

    private Long contractorUnit;

    private String contractorUnitName;

    private Long orgId;

    private String orgName;

    private BigDecimal taxRate;

    private BigDecimal contractTaxMny;

    private BigDecimal contractMny;

    private List<IncomeContractDetailVo> checkList;

    private List<IncomeContractClauseVo> clauseList;
}
