/*
 * Holds one day-rented equipment line: the equipment's identity, category, spec and unit, its day
 * rent and stop rent prices with and without tax, the tax value, the planned entry and exit dates,
 * and the ids of the equipment and its record.
 */
package com.lorlalio.business.proequipmentcorpout.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentDayRecord that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentDayRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String equipmentCode;

    private String code;

    private String name;

    private String dayFactoryCode;

    private Long categoryId;

    private String categoryName;

    private String spec;

    private String unitName;

    private BigDecimal dayRentPrice;

    private BigDecimal stopRentPrice;

    private BigDecimal tax;

    private BigDecimal dayRentNotTaxPrice;

    private BigDecimal stopRentNotTaxPrice;

    private Date planIntoDate;

    private Date planOutDate;

    private String productionManufactor;

    private Long equipmentId;

    private Long recordId;
}
