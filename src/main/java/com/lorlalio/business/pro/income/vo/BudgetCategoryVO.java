/*
 * Carries a project's budget category as a Lombok data class whose equals and hashCode also
 * include the BaseVO fields.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预算分类.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BudgetCategoryVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long projectId;
    private String code;
    private String name;
    private Integer incomeFlag;
    private String incomeFlagName;
    private String memo;
    private Long orgId;
}
