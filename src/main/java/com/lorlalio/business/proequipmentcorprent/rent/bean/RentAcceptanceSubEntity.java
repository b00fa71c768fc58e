/*
 * Maps one line of an acceptance to the table ejc_proequipmentcorp_rent_acceptance_sub through
 * MyBatis-Plus, with each field bound to the column in its TableField. Its pid field is the one
 * named by the SubEntity annotation on RentAcceptanceEntity. Lombok supplies the accessors, and
 * its equality includes the BaseEntity fields.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_acceptance_sub, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_acceptance_sub")
public class RentAcceptanceSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("factory_code")
    private String factoryCode;

    @TableField("category_id")
    private Long categoryId;

    @TableField("category_name")
    private String categoryName;

    @TableField("specs")
    private String specs;

    @TableField("unit_name")
    private String unitName;

    /**
     * No order between planIntoDate and planOutDate is checked here.
     */
    @TableField("plan_into_date")
    private Date planIntoDate;

    @TableField("plan_out_date")
    private Date planOutDate;

    @TableField("production_manufactor")
    private String productionManufactor;

    @TableField("memo")
    private String memo;

    @TableField("equipment_code")
    private String equipmentCode;

    @TableField("equipment_id")
    private Long equipmentId;

    @TableField("name")
    private String name;

    /**
     * BigDecimal keeps quantities exact. Compare them with compareTo, since equals also weighs
     * scale, so 2 and 2.0 differ under equals.
     */
    @TableField("num")
    private BigDecimal num;

    @TableField("rent_type_id")
    private Long rentTypeId;

    @TableField("rent_type_name")
    private String rentTypeName;

    /**
     * price and notTaxPrice are stored apart and neither is worked out from the other, so a caller
     * who changes one must also set the other.
     */
    @TableField("price")
    private BigDecimal price;

    @TableField("not_tax_price")
    private BigDecimal notTaxPrice;

    @TableField("meter_rent_date")
    private Date meterRentDate;

    @TableField("quantities_num")
    private BigDecimal quantitiesNum;

    @TableField("pid")
    private Long pid;

    @TableField("check_after_flag")
    private Integer checkAfterFlag;

    @TableField("check_before_id")
    private Long checkBeforeId;

    @TableField("check_before_name")
    private String checkBeforeName;

    @TableField("install_location")
    private String installLocation;
}
