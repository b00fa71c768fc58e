/*
 * Mapped row of an other-cost line kept in a change record.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 材料合同变更记录的其他费用：原合同的其他费用 contractOtherCostId
 */
@Data
@TableName("ejc_zypms_material_contract_other_cost_record")
public class ContractOtherCostRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning ContractRecordEntity; its otherCostList uses this as pidName.
     */
    private Long recordId;

    private Long contractOtherCostId;
}
