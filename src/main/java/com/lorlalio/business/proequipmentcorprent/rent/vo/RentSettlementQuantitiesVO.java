/*
 * Holds one row of RentSettlementVO's quantity list: equipment, type and unit ids and names,
 * quantitiesNum, the price, amount and rate fields, and the settlement, subject and wbs ids.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentSettlementQuantities that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentSettlementQuantitiesVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long equipmentId;

    private String equipmentName;

    private String spec;

    /**
     * BigDecimal equals also compares scale, so 3.0 and 3.00 are unequal under it and under the
     * generated equals; compareTo gives the numeric comparison.
     */
    private BigDecimal quantitiesPrice;

    private BigDecimal quantitiesTaxPrice;

    private Long subjectId;

    private BigDecimal quantitiesMny;

    private BigDecimal quantitiesTaxMny;

    private Long equipmentTypeId;

    private String equipmentTypeName;

    private String equipmentCode;

    private Long unitId;

    private String unit;

    private BigDecimal quantitiesNum;

    private BigDecimal quantitiesTaxRate;

    private Long settlementId;

    private Long wbsId;
}
