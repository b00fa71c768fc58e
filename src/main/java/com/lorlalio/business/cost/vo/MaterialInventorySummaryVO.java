/*
 * Holds one 盘点汇总 row for a material, variety and organisation on an inventory date. It sets the
 * book figures (bookAccount, bookAmount, bookPrice) beside inventoryAccount and the difference
 * fields. Every figure is stored as given, and nothing here derives one from another.
 */
package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 盘点汇总
 */
@Data
public class MaterialInventorySummaryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date inventoryDate;

    private Long materialId;

    private String materialName;

    private Long materialVarietiesId;

    private String materialVarietiesName;

    private Long orgId;

    private String orgName;

    private BigDecimal bookAccount;

    private BigDecimal bookAmount;

    private BigDecimal bookPrice;

    private BigDecimal inventoryAccount;

    private BigDecimal differenceAccount;

    private BigDecimal differenceAmount;
}
