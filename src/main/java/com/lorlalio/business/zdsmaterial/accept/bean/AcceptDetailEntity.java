/*
 * Maps one row of table ejc_material_accept_detail through MyBatis-Plus; AcceptEntity's detailList
 * collects these rows via acceptDetailService, matching their acceptId to the bill's id.
 */
package com.lorlalio.business.zdsmaterial.accept.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of an acceptance bill: the material accepted (detailNum), checkNum the quantity written back to the
 * delivery or order it comes from (sourceDetailId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_accept_detail")
public class AcceptDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long acceptId;
    private Long sourceId;
    private Long sourceDetailId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    private String propertyValue;
    private String productCode;
    private Long detailUnitId;
    private String detailUnitName;
    /**
     * detailNum and checkNum are BigDecimal, so compare them with compareTo, since equals also
     * weighs scale (1.0 is not equal to 1.00).
     */
    private BigDecimal detailNum;
    private BigDecimal checkNum;
    private BigDecimal detailPrice;
    private BigDecimal detailTaxPrice;
    private BigDecimal detailTaxRate;
    private BigDecimal detailMny;
    private BigDecimal detailTax;
    private BigDecimal detailTaxMny;
    private String memo;
}
