package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 税目税率: a tax category (code, name) and its rate, which the suppliers' side references.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_tax_category")
public class TaxCategoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String categoryCode;
    private String categoryName;
    private BigDecimal taxRate;
}
