/*
 * Mapped row of a material line kept in a contract change record.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 材料合同变更记录（变更前的合同）的物资明细：原合同明细 contractDetailId
 */
@Data
@TableName("ejc_zypms_material_contract_detail_record")
public class ContractDetailRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning ContractRecordEntity; its materialDetailList uses this as pidName.
     */
    private Long recordId;

    private Long contractDetailId;
}
