/*
 * Mapped row of an other-cost line in a change bill. changeId links it back to its
 * ContractChangeEntity, as that entity's otherCostList declares.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 材料合同变更的其他费用
 */
@Data
@TableName("ejc_zypms_material_contract_other_cost_change")
public class ContractOtherCostChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long changeId;
}
