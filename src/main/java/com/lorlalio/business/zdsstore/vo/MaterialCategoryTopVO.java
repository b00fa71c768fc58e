/*
 * Holds one material category's row in the amount ranking: its quantity, amount, name and weight.
 */
package com.lorlalio.business.zdsstore.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 物资分类的金额排行
 */
@Data
public class MaterialCategoryTopVO {

    private BigDecimal num;

    private BigDecimal amount;

    private String materialCategoryName;

    private BigDecimal weight;
}
