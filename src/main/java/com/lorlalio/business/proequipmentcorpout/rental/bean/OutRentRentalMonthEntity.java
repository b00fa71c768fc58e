package com.lorlalio.business.proequipmentcorpout.rental.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_rental_month, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_rental_month")
public class OutRentRentalMonthEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("source_detail_id")
    private Long sourceDetailId;

    @TableField("source_type")
    private Integer sourceType;

    @TableField("rent_num")
    private Integer rentNum;

    @TableField("rent_day_date")
    private Integer rentDayDate;

    @TableField("rent_month_mny")
    private BigDecimal rentMonthMny;

    @TableField("rent_month_tax_mny")
    private BigDecimal rentMonthTaxMny;

    @TableField("rent_month_date")
    private Integer rentMonthDate;

    @TableField("source_id")
    private Long sourceId;

    @TableField("subject_id")
    private Long subjectId;

    @TableField("wbs_id")
    private Long wbsId;

    @TableField("not_tax_stop_price")
    private BigDecimal notTaxStopPrice;

    @TableField("stop_rent_price")
    private BigDecimal stopRentPrice;

    @TableField("charging_start_date")
    private Date chargingStartDate;

    @TableField("charging_end_date")
    private Date chargingEndDate;

    @TableField("month_rent_not_tax_price")
    private BigDecimal monthRentNotTaxPrice;

    @TableField("month_rent_price")
    private BigDecimal monthRentPrice;

    @TableField("insufficient_month_not_tax_rent_price")
    private BigDecimal insufficientMonthNotTaxRentPrice;

    @TableField("insufficient_month_day_rent_price")
    private BigDecimal insufficientMonthDayRentPrice;

    @TableField("rent_month_tax")
    private BigDecimal rentMonthTax;

    @TableField("category_id")
    private Long categoryId;

    @TableField("category_name")
    private String categoryName;

    @TableField("equipment_id")
    private Long equipmentId;

    @TableField("equipment_code")
    private String equipmentCode;

    @TableField("equipment_name")
    private String equipmentName;

    @TableField("unit_name")
    private String unitName;

    @TableField("spec")
    private String spec;

    @TableField("tax")
    private BigDecimal tax;

    @TableField("rental_id")
    private Long rentalId;

    @TableField("source_name")
    private String sourceName;

    @TableField("source_code")
    private String sourceCode;

    @TableField("month_factory_code")
    private String monthFactoryCode;

    @TableField("plan_into_date")
    private Date planIntoDate;

    @TableField("plan_out_date")
    private Date planOutDate;

    @TableField("production_manufactor")
    private String productionManufactor;

    @TableField("day_tax_price")
    private BigDecimal dayTaxPrice;

    @TableField("tax_mny")
    private BigDecimal taxMny;

    @TableField("not_tax_month_price")
    private BigDecimal notTaxMonthPrice;

    @TableField("day_rent_not_tax_price")
    private BigDecimal dayRentNotTaxPrice;

    @TableField("equipment_state")
    private Integer equipmentState;

    @TableField("property_right_company")
    private String propertyRightCompany;
}
