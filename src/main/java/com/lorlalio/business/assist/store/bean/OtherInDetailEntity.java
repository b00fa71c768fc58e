/*
 * Maps one line of an other-in bill to ejc_assiststore_other_in_detail. inId is the column that
 * OtherInEntity's @SubEntity names as pidName for its detail list. num, price, taxPrice, taxRate,
 * mny and taxMny are stored as given; no code here computes mny from num and price.
 */
package com.lorlalio.business.assist.store.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 其他入库单明细
 */
@Data
@TableName("ejc_assiststore_other_in_detail")
public class OtherInDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 其他入库单 */
    private Long inId;

    private Long materialCategoryId;

    private String materialCategoryName;

    private Long materialId;

    private String materialName;

    private String materialSpec;

    private Long materialUnitId;

    private String materialUnitName;

    private BigDecimal num;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal taxRate;

    private BigDecimal mny;

    private BigDecimal taxMny;

    private String memo;
}
