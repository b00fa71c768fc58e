/*
 * Holds one row of SupRentSettlementVO's month list, with the same seventeen field names as
 * RentSettlementMonthVO in another order; the classes share no type beyond BaseVO, so values pass
 * between them only by copying field by field.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of SupRentSettlementMonth that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupRentSettlementMonthVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long equipmentTypeId;

    private String equipmentTypeName;

    private Long equipmentId;

    private String equipmentCode;

    private String equipmentName;

    private Long unitId;

    private String unit;

    private BigDecimal monthNum;

    private String spec;

    private BigDecimal monthMny;

    private BigDecimal monthTaxMny;

    /**
     * BigDecimal equality here includes scale, so 8.0 and 8.00 are unequal under equals; use
     * compareTo.
     */
    private BigDecimal monthPrice;

    private BigDecimal monthTaxPrice;

    private BigDecimal monthTaxRate;

    private Long settlementId;

    private Long subjectId;

    private Long wbsId;
}
