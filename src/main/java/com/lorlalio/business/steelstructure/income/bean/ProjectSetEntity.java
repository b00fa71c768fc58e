package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目设置: a project of the market's project set (its id is the project id the income bills carry),
 * with the flags the margin warning line reads: income contract signed, contract reviewed,
 * contract confessed (1 yes, 0 no).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promarket_project_set")
public class ProjectSetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("income_contract_flag")
    private Integer incomeContractFlag;

    @TableField("income_contract_review_flag")
    private Integer incomeContractReviewFlag;

    @TableField("confess_flag")
    private Integer confessFlag;
}
