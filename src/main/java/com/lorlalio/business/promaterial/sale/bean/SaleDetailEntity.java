package com.lorlalio.business.promaterial.sale.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of a sale: the material, how much of it and at what price; sourceDetailId is the store's
 * surplus row it is sold from.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_sale_detail")
public class SaleDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long saleId;
    private Long materialCategoryId;
    private String materialCategoryName;
    private Long materialId;
    private String materialName;
    private String spec;
    private String model;
    private Long unitId;
    private String unit;
    private BigDecimal num;
    private BigDecimal price;
    private BigDecimal taxPrice;
    private BigDecimal money;
    private BigDecimal outTax;
    private Long invoiceTypeId;
    private Long requirePlanDetailId;
    private Long checkDetailId;
    private Long sourceDetailId;
    private String def1;
    private String memo;
}
