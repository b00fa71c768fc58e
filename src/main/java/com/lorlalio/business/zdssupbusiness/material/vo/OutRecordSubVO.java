/*
 * Holds one line of OutRecordVO's outStoreSubList: material and brand ids, store, num and
 * storeNum, prices, money, tax rate and tax figures, plus sourceId and sourceDetailId. Lombok
 * @Data supplies accessors and equality that includes BaseVO's fields. Equality compares
 * BigDecimal scale too.
 */
package com.lorlalio.business.zdssupbusiness.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * The page's and the far side's view of OutRecordSubEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRecordSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long brandId;

    private Long materialId;

    private BigDecimal money;

    private BigDecimal num;

    private Long outStoreId;

    private BigDecimal outTax;

    private BigDecimal price;

    private Long sourceDetailId;

    private Long sourceId;

    private Long storeId;

    private String storeName;

    private BigDecimal storeNum;

    private BigDecimal taxMoney;

    private BigDecimal taxPrice;

    private BigDecimal taxRate;
}
