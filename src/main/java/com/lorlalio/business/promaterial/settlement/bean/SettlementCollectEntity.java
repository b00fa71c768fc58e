/*
 * Maps one collected source bill of a settlement to its own table.
 */
package com.lorlalio.business.promaterial.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A check or reconciliation collected into a settlement.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_settlement_collect")
public class SettlementCollectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settlementId;
    private Long sourceId;
    private String sourceBillCode;
    private Integer sourceType;
}
