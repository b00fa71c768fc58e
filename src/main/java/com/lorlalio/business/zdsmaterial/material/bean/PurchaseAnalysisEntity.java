package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购分析表: a material of a project (with its org) as the reload of the purchase analysis finds it: its control
 * plan and purchase plan quantities, what the main stores took in and gave out, what is left in them, and what was
 * disposed of.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_purchase_analysis")
public class PurchaseAnalysisEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    private String propertyValue;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private BigDecimal sumNum;
    private BigDecimal num;
    private BigDecimal planNum;
    private BigDecimal changeNum;
    private BigDecimal changeAmount;
    private BigDecimal excessNum;
    private BigDecimal excessAmount;
    private BigDecimal orderNum;
    private BigDecimal deliveryNum;
    private BigDecimal alreadyEntryNum;
    private BigDecimal alreadyOutNum;
    private BigDecimal unarchivedQuantityNum;
    private BigDecimal inventoryNum;
    private BigDecimal inventoryMny;
    private BigDecimal entryMny;
    private BigDecimal outMny;
    private BigDecimal disposeMny;
    private BigDecimal purchaseRate;
    private BigDecimal outRate;
}
