/*
 * Holds one month-rented equipment line: the equipment's identity, category and unit, the month
 * rent, the part-month day price and the stop rent, each beside a tax-free counterpart, plus the
 * tax values, the planned dates and the equipment and record ids.
 */
package com.lorlalio.business.proequipmentcorpout.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentMonthRecord that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentMonthRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String equipmentCode;

    private String code;

    private String name;

    private String monthFactoryCode;

    private Long categoryId;

    private String categoryName;

    private String spec;

    private String unitName;

    private BigDecimal monthRentPrice;

    private BigDecimal insufficientMonthDayRentPrice;

    private BigDecimal stopRentPrice;

    private BigDecimal tax;

    private BigDecimal monthRentNotTaxPrice;

    private BigDecimal insufficientMonthNotTaxRentPrice;

    private Date planIntoDate;

    private Date planOutDate;

    private String productionManufactor;

    private Long equipmentId;

    /**
     * No field here is derived from another, so whoever fills the record keeps each taxed price
     * and its tax-free pair consistent.
     */
    private BigDecimal dayTaxPrice;

    private BigDecimal taxMny;

    private BigDecimal notTaxMonthPrice;

    private BigDecimal dayRentNotTaxPrice;

    private BigDecimal notTaxStopPrice;

    private Long recordId;
}
