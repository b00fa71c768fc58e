package com.lorlalio.business.proequipmentcorpout.rental.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_rental_quantities, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_rental_quantities")
public class OutRentRentalQuantitiesEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("source_detail_id")
    private Long sourceDetailId;

    @TableField("source_type")
    private Integer sourceType;

    @TableField("source_id")
    private Long sourceId;

    @TableField("rent_num")
    private Integer rentNum;

    @TableField("subject_id")
    private Long subjectId;

    @TableField("wbs_id")
    private Long wbsId;

    @TableField("rent_quantities_tax_mny")
    private BigDecimal rentQuantitiesTaxMny;

    @TableField("rent_quantities_mny")
    private BigDecimal rentQuantitiesMny;

    @TableField("equipment_id")
    private Long equipmentId;

    @TableField("charging_start_date")
    private Date chargingStartDate;

    @TableField("rent_quantities_tax")
    private BigDecimal rentQuantitiesTax;

    @TableField("category_id")
    private Long categoryId;

    @TableField("category_name")
    private String categoryName;

    @TableField("equipment_code")
    private String equipmentCode;

    @TableField("equipment_name")
    private String equipmentName;

    @TableField("unit_name")
    private String unitName;

    @TableField("spec")
    private String spec;

    @TableField("not_tax_quantities_price")
    private BigDecimal notTaxQuantitiesPrice;

    @TableField("quantities_price")
    private BigDecimal quantitiesPrice;

    @TableField("tax")
    private BigDecimal tax;

    @TableField("rental_id")
    private Long rentalId;

    @TableField("quantities_num")
    private BigDecimal quantitiesNum;

    @TableField("source_name")
    private String sourceName;

    @TableField("quantities_factory_code")
    private String quantitiesFactoryCode;

    @TableField("billing_unit_name")
    private String billingUnitName;

    @TableField("charging_end_date")
    private Date chargingEndDate;
}
