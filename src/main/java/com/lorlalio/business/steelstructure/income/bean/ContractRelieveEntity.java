/*
 * Maps one row of table ejc_steel_contract_relieve through MyBatis-Plus, with Lombok writing
 * accessors and an equals and hashCode that also call BaseEntity's.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同解除: the release of a registered contract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_contract_relieve")
public class ContractRelieveEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField("register_id")
    private Long registerId;
    @TableField("review_id")
    private Long reviewId;
}
