/*
 * Maps one row of table ejc_steel_contract_suspend through MyBatis-Plus, with Lombok writing
 * accessors and an equals and hashCode that also call BaseEntity's.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同中止/中止解除: suspendType "0" freezes the contract, any other type lets it run again.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_contract_suspend")
public class ContractSuspendEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    /**
     * A String, so test it with "0".equals(suspendType), which also holds for null, rather than
     * with ==.
     */
    @TableField("suspend_type")
    private String suspendType;
}
