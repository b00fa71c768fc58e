package com.lorlalio.business.zdsmaterial.pick.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包材料: a material a subcontract (contractorId, the pick setting's subcontract row) may take, num its
 * allowance, planDetailId the control plan sum row it comes from.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_subset_material")
public class SubsetMaterialEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractorId;
    private Long contractId;
    private Long projectId;
    private Long orgId;
    private Long planDetailId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    private String propertyValue;
    private Long unitId;
    private String unitName;
    private BigDecimal num;
    private String memo;
}
