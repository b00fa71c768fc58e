package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同交底: a contract confession of a project, whose approval marks the project's confession done.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_contract_confess")
public class ContractConfessEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;
}
