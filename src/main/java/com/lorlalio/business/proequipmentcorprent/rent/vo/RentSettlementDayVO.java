/*
 * Holds one row of RentSettlementVO's day list: equipment, type and unit ids and names, dayNum,
 * the price, amount and rate fields, and the settlement, subject and wbs ids.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentSettlementDay that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentSettlementDayVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long equipmentId;

    private String equipmentName;

    private String spec;

    /**
     * These BigDecimal values are unequal under equals when only the scale differs, so 5.0 and
     * 5.00 do not match; compare amounts with compareTo.
     */
    private BigDecimal dayPrice;

    private BigDecimal dayTaxPrice;

    private Long subjectId;

    private BigDecimal dayMny;

    private BigDecimal dayTaxMny;

    private Long equipmentTypeId;

    private String equipmentTypeName;

    private String equipmentCode;

    private Long unitId;

    private String unit;

    private BigDecimal dayNum;

    private BigDecimal dayTaxRate;

    private Long settlementId;

    private Long wbsId;
}
