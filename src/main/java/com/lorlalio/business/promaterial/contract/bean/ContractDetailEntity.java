/*
 * Maps one contract row in ejc_promaterial_contract_detail, with its material, material type,
 * quantity and change type. Each row belongs to a ContractEntity through contractId.
 */
package com.lorlalio.business.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ContractDetail: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract_detail")
public class ContractDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("material_id")
    private Long materialId;

    @TableField("material_type_id")
    private Long materialTypeId;

    @TableField("num")
    private BigDecimal num;

    @TableField("change_type")
    private String changeType;
}
