/*
 * Row of ejc_income_contract_clause linked to its contract only through contractId; no other
 * columns are mapped here.
 */
package com.lorlalio.business.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 收入合同条款
 */
@Data
@TableName("ejc_income_contract_clause")
public class IncomeContractClauseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractId;
}
