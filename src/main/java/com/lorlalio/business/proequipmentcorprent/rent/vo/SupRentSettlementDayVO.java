/*
 * Holds one row of SupRentSettlementVO's day list, with the same seventeen fields by name as
 * RentSettlementDayVO in another order; the two classes are unrelated types, so an instance of one
 * never equals one of the other under the generated equals.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of SupRentSettlementDay that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupRentSettlementDayVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long equipmentTypeId;

    private String equipmentTypeName;

    private Long equipmentId;

    private String equipmentCode;

    private String equipmentName;

    private Long unitId;

    private String unit;

    private BigDecimal dayNum;

    private String spec;

    private BigDecimal dayMny;

    private BigDecimal dayTaxMny;

    /**
     * dayPrice, dayMny and the other BigDecimal fields are scale-sensitive under equals; compare
     * them with compareTo.
     */
    private BigDecimal dayPrice;

    private BigDecimal dayTaxPrice;

    private BigDecimal dayTaxRate;

    private Long settlementId;

    private Long subjectId;

    private Long wbsId;
}
