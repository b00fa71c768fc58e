/*
 * Holds one row of RentSettlementVO's month list: equipment, type and unit ids and names,
 * monthNum, the price, amount and rate fields, and the settlement, subject and wbs ids.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentSettlementMonth that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentSettlementMonthVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long equipmentId;

    private String equipmentName;

    private String spec;

    /**
     * Amounts here are BigDecimal and scale-sensitive under equals: 12.5 and 12.50 are unequal
     * there, so use compareTo for numeric checks.
     */
    private BigDecimal monthPrice;

    private BigDecimal monthTaxPrice;

    private Long subjectId;

    private BigDecimal monthMny;

    private BigDecimal monthTaxMny;

    private Long equipmentTypeId;

    private String equipmentTypeName;

    private String equipmentCode;

    private Long unitId;

    private String unit;

    private BigDecimal monthNum;

    private BigDecimal monthTaxRate;

    private Long settlementId;

    private Long wbsId;
}
