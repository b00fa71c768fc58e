/*
 * Lombok value object for a won bid's row: bid, material, supplier, project and quantity values,
 * with getters, setters and equality over BaseVO's fields too. Quantities and prices are
 * BigDecimal, and any field may be null.
 */
package com.lorlalio.business.promaterial.collectPlatform.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 集采中标结果: a won bid of the collect platform for a purchase plan row, as the pages read and send
 * it (the entity's fields).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CollectPlatformDownlinkDataVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private Integer billState;
    private String biddingCode;
    private String biddingWay;
    private String purchaseType;
    private BigDecimal purchaseNum;
    private BigDecimal purchasePrice;
    private String specialPurchaseRequire;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String spec;
    private String model;
    private String def1;
    private String standardNo;
    private String unit;
    private BigDecimal demandNum;
    private Long supplierId;
    private String supplierName;
    private String picNo;
    private Date predictAogDate;
    private String brandAndModelExplain;
    private Long projectId;
    private String projectName;
    private String citeFlag;
    private String remark;
    /**
     * The plan, plan row and source ids are Strings, while the material, supplier and project ids
     * are Long, so matching them against Long keys needs a conversion.
     */
    private String purchasePlanId;
    private String purchasePlanDetailId;
    private String sourceId;
    private String purOrgType;
    private String purOrgTypeName;
    /**
     * Occupied and surplus quantities are stored as given; nothing here computes one from the
     * other or from purchaseNum.
     */
    private BigDecimal occupyNums;
    private BigDecimal surplusNums;
    private String purchaseCode;
}
