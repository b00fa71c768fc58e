package com.lorlalio.business.zdsmaterial.plan.purchase.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购计划明细: a material of a purchase plan (pid); materialSerialNo ("pd-" and the id) is the key the ERP's
 * expense accounts name it by.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_purchase_plan_detail")
public class PurchasePlanDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private Long projectId;
    private String materialSerialNo;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    private String propertyValue;
    private String productCode;
    private Long unitId;
    private String unitName;
    private BigDecimal num;
    private String memo;
}
