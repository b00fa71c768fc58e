/*
 * Holds one damaged-material row of a restitute bill, with count, price, money, tax rate and taxed
 * money as separate fields. RestituteVO.restituteDetailList carries these rows.
 */
package com.lorlalio.business.rmat.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RestituteScrapVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal damageNum;

    private Long materialId;

    private String materialTypeName;

    private String useStatus;

    private Long restituteId;

    private String infoId;

    private Long materialTypeId;

    private String materialCode;

    private String materialName;

    private String spec;

    private Long unitId;

    private String unitName;

    private BigDecimal rentTransScale;

    private BigDecimal damagePrice;

    /**
     * These amounts are stored, not computed: nothing here derives damageMny or damageTaxMny from
     * damageNum, damagePrice and taxRate.
     */
    private BigDecimal damageMny;

    private BigDecimal taxRate;

    private BigDecimal damageTaxMny;
}
