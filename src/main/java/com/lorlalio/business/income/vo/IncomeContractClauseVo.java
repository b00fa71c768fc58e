/*
 * Links a contract clause to its contract through contractId, while the common fields such as id
 * come from BaseVO.
 */
package com.lorlalio.business.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * 收入合同条款
 */
@Data
public class IncomeContractClauseVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;
}
