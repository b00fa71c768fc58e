package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentRentalMonth that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentRentalMonthVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long subjectId;

    private BigDecimal rentMonthMny;

    private BigDecimal rentMonthTaxMny;

    private Long sourceDetailId;

    private Integer sourceType;

    private Integer rentNum;

    private Integer rentDayDate;

    private Integer rentMonthDate;

    private Long sourceId;

    private Long wbsId;

    private BigDecimal notTaxStopPrice;

    private BigDecimal stopRentPrice;

    private Date chargingStartDate;

    private Date chargingEndDate;

    private BigDecimal monthRentNotTaxPrice;

    private BigDecimal monthRentPrice;

    private BigDecimal insufficientMonthNotTaxRentPrice;

    private BigDecimal insufficientMonthDayRentPrice;

    private BigDecimal rentMonthTax;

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

    private String monthFactoryCode;

    private Date planIntoDate;

    private Date planOutDate;

    private String productionManufactor;

    private BigDecimal dayTaxPrice;

    private BigDecimal taxMny;

    private BigDecimal notTaxMonthPrice;

    private BigDecimal dayRentNotTaxPrice;

    private Integer equipmentState;
}
