/*
 * Mapped material line of a contract.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 材料合同物资明细
 */
@Data
@TableName("ejc_zypms_material_contract_detail")
public class MaterialContractDetailSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning contract; MaterialContractEntity.materialDetailList uses this as pidName.
     */
    private Long materialContractId;

    private String materialTypeName;
}
