/*
 * Maps one amortization row to the table ejc_assistownrmat_own_detail. It holds the material,
 * quantity, original value, net worth, residual value, tax rate and period counts, each amount in
 * an untaxed and a taxed form. OwnServiceImpl.saveOrUpdate builds these rows by copying fields by
 * name, then saves them in one batch.
 */
package com.lorlalio.business.assist.ownrmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistownrmat_own_detail")
public class OwnDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal amortizationMny;

    private BigDecimal amortizationMnyTax;

    /**
     * Worked out in OwnServiceImpl as the number of months between the business month or the last
     * share month and the cycle. A never-amortized row adds one to count its starting month.
     */
    private Integer amortizationNum;

    private BigDecimal amortizationRate;

    /**
     * Stored as yyyy-MM text produced by OwnServiceImpl, or null when the row was never amortized.
     */
    private String lastAmortizationCycle;

    private Long materialId;

    private String materialTypeName;

    private BigDecimal netWorth;

    private BigDecimal netWorthTax;

    private BigDecimal num;

    private BigDecimal originalValue;

    private BigDecimal originalValuePrice;

    private BigDecimal originalValuePriceTax;

    private BigDecimal originalValueTax;

    /**
     * Set to the saved header's id just before the batch insert. On edit, the old rows for that id
     * are deleted first.
     */
    private Long ownId;

    private BigDecimal residualValue;

    private BigDecimal residualValueRate;

    private BigDecimal residualValueTax;

    private Long sourceId;

    private BigDecimal taxRate;

    private Integer usedAmortizationNum;

    private Long flowSourceDetailId;

    private Long flowSourceId;

    private String materialCode;

    private String materialName;

    private String materialTypeCode;

    private Long materialTypeId;

    private String memo;

    private String sourceCode;

    private String spec;

    private String unit;

    private Long unitId;

    private String usePeriod;
}
