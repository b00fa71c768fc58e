/*
 * Maps a row of ejc_promaterial_check_store_detail: material, category, spec, unit, quantity,
 * prices, amounts and tax rate for one booked line.
 */
package com.lorlalio.business.promaterial.check.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of a check-store bill (pid): one checked material booked into the store.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_check_store_detail")
public class CheckStoreDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Id of the CheckStoreEntity bill. That entity's SubEntity names the checkStoreDetailService
     * bean for these rows.
     */
    private Long pid;
    private Long checkDetailId;
    private Long materialCategoryId;
    private String materialCategoryName;
    private Long materialId;
    private String materialName;
    private String spec;
    private Long unitId;
    private String unit;
    /**
     * Quantity, prices and amounts are stored as given; nothing here keeps mny equal to num times
     * price.
     */
    private BigDecimal num;
    private BigDecimal price;
    private BigDecimal taxPrice;
    private BigDecimal mny;
    private BigDecimal taxMny;
    private BigDecimal taxRate;
    private String memo;
}
