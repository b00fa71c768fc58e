/*
 * Entity for ejc_material_inventory_summary. MaterialInventorySummaryServiceImpl writes it,
 * filling the book figures from dynamic inventory and deriving the differences.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 盘点汇总：盘点日一种材料的账面库存、实盘数量和盘盈（负为盘亏）
 */
@Data
@TableName("ejc_material_inventory_summary")
public class MaterialInventorySummaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date inventoryDate;

    private Long materialId;

    private String materialName;

    private Long materialVarietiesId;

    private String materialVarietiesName;

    private Long orgId;

    private String orgName;

    /** 账面数量、金额、单价 */
    private BigDecimal bookAccount;

    /**
     * Copied from the dynamic inventory row, not recomputed from quantity times price.
     */
    private BigDecimal bookAmount;

    private BigDecimal bookPrice;

    /** 实盘数量 */
    private BigDecimal inventoryAccount;

    /** 盘盈数量、金额 */
    private BigDecimal differenceAccount;

    /**
     * Difference quantity times book price, rounded half-up to 2 places. For example, -3 × 12.345
     * = -37.035, which rounds to -37.04.
     */
    private BigDecimal differenceAmount;
}
