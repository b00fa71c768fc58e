/*
 * Holds one acceptance detail row: equipment identity, category, spec, unit, planned in and out
 * dates, rent type and prices. Lombok generates accessors, and an equals and hashCode over these
 * fields plus BaseVO's.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import java.math.BigDecimal;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The fields of this bill that its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentAcceptanceSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String factoryCode;

    private Long categoryId;

    private String categoryName;

    private String specs;

    private String unitName;

    private Date planIntoDate;

    private Date planOutDate;

    private String productionManufactor;

    private String memo;

    private String equipmentCode;

    private Long equipmentId;

    private String name;

    private BigDecimal num;

    private Long rentTypeId;

    private String rentTypeName;

    /**
     * Lombok equality uses BigDecimal.equals, which counts scale, so a price of 1.0 and one of
     * 1.00 make two rows unequal.
     */
    private BigDecimal price;

    private BigDecimal notTaxPrice;

    private Date meterRentDate;

    private BigDecimal quantitiesNum;

    private Long pid;
}
