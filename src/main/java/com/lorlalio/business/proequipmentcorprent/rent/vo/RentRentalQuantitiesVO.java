package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentRentalQuantities that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentRentalQuantitiesVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private Long subjectId;

    private BigDecimal rentQuantitiesMny;

    private BigDecimal rentQuantitiesTaxMny;

    private Long sourceDetailId;

    private Integer sourceType;

    private Integer rentNum;

    private Long wbsId;

    private Long equipmentId;

    private Date chargingStartDate;

    private BigDecimal rentQuantitiesTax;

    private Long categoryId;

    private String categoryName;

    private String equipmentCode;

    private String equipmentName;

    private String unitName;

    private String spec;

    private BigDecimal notTaxQuantitiesPrice;

    private BigDecimal quantitiesPrice;

    private BigDecimal tax;

    private Long rentalId;

    private BigDecimal quantitiesNum;

    private String sourceName;

    private String quantitiesFactoryCode;

    private String billingUnitName;

    private Date chargingEndDate;
}
