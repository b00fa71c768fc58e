/*
 * Holds one row of SupRentSettlementVO's quantity list, with the same seventeen field names as
 * RentSettlementQuantitiesVO in another order; the classes are unrelated types, so an instance of
 * one is never equal to one of the other.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of SupRentSettlementQuantities that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupRentSettlementQuantitiesVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long equipmentTypeId;

    private String equipmentTypeName;

    private Long equipmentId;

    private String equipmentCode;

    private String equipmentName;

    private Long unitId;

    private String unit;

    private BigDecimal quantitiesNum;

    private String spec;

    private BigDecimal quantitiesMny;

    private BigDecimal quantitiesTaxMny;

    /**
     * Price, amount and rate are BigDecimal, scale-sensitive under equals: 2.0 and 2.00 differ
     * there, so use compareTo.
     */
    private BigDecimal quantitiesPrice;

    private BigDecimal quantitiesTaxPrice;

    private BigDecimal quantitiesTaxRate;

    private Long settlementId;

    private Long subjectId;

    private Long wbsId;
}
