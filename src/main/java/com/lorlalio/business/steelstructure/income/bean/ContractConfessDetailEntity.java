/*
 * Maps one row of table ejc_steel_contract_confess_detail through MyBatis-Plus, with Lombok
 * writing accessors and an equals and hashCode that also call BaseEntity's.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of a contract confession (合同确认明细).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_contract_confess_detail")
public class ContractConfessDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("org_id")
    private Long orgId;
}
