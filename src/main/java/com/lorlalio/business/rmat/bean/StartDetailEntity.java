package com.lorlalio.business.rmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material row of a 启用 bill (ejc_rmat_start_detail): the quantity that the quantity flow and
 * the price from which the price flow carries.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_start_detail")
public class StartDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long startId;

    private String infoId;

    private Long materialTypeId;

    private String materialTypeName;

    private Long materialId;

    private String materialCode;

    private String materialName;

    private String spec;

    private Long unitId;

    private String unitName;

    private BigDecimal rentTransScale;

    private BigDecimal num;

    private BigDecimal unitPrice;

    private BigDecimal unitTaxPrice;

    private BigDecimal taxRate;
}
