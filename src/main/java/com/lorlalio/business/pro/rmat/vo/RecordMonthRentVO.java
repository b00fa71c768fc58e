/*
 * Month rent line of a record, with the same price pairs as the daily line plus the lackMonthDay
 * pair. None of the paired values is derived from another or from taxRate by this class.
 */
package com.lorlalio.business.pro.rmat.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RecordMonthRentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Price pair separate from unitPrice; no method here links the two.
     */
    private BigDecimal lackMonthDayUnitPrice;

    private BigDecimal lackMonthDayUnitTaxPrice;

    private String materialCode;

    private Long materialId;

    private String materialName;

    private Long materialTypeId;

    private String materialTypeName;

    private Long sourceBid;

    private String spec;

    private BigDecimal stopUnitPrice;

    private BigDecimal stopUnitTaxPrice;

    private BigDecimal taxRate;

    private Long unitId;

    private String unitName;

    private BigDecimal unitPrice;

    private BigDecimal unitTaxPrice;
}
