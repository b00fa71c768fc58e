package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentRentalDay that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentRentalDayVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long subjectId;

    private BigDecimal rentDayMny;

    private BigDecimal rentDayTaxMny;

    private Long sourceDetailId;

    private Integer sourceType;

    private Integer rentNum;

    private Long sourceId;

    private Long wbsId;

    private BigDecimal dayRentNotTaxPrice;

    private Integer rentDayDate;

    private BigDecimal dayRentPrice;

    private BigDecimal stopRentNotTaxPrice;

    private BigDecimal stopRentPrice;

    private Date chargingStartDate;

    private BigDecimal rentDayTax;

    private Long categoryId;

    private String categoryName;

    private Long equipmentId;

    private String equipmentCode;

    private String equipmentName;

    private String unitName;

    private String spec;

    private BigDecimal tax;

    private Long rentalId;

    private String sourceName;

    private String sourceCode;

    private String dayFactoryCode;

    private Date planIntoDate;

    private Date planOutDate;

    private String productionManufactor;

    private Date chargingEndDate;

    private Integer equipmentState;
}
