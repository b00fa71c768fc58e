/*
 * Carries one row of a procurement ledger keyed by material and by project or organisation.
 * Alongside the material's category and property text, it holds the organisation chain: org,
 * parent, and the belonging org with its type. The BigDecimal figures cover planned, changed,
 * excess, ordered, delivered, entered, out and unarchived quantities, stock quantity and money,
 * entry and out money, and purchase and out rates. Every figure is an object type, so any of them
 * is null when nothing was filled in.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 工程物资采购台账: a material of a project or org with its control plan, change, order, stock and out figures.
 */
@Data
public class PurchaseAnalysisVo implements Serializable {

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
    private Long belongOrgId;
    private String belongOrgCode;
    private String belongOrgName;
    private Integer belongOrgType;
    /** false: left out of the answer */
    private Boolean validFlag;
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
    /**
     * The two rates are stored as given; this class does not compute them from the quantities or
     * money above.
     */
    private BigDecimal purchaseRate;
    private BigDecimal outRate;
}
