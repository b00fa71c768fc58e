package com.lorlalio.business.proequipmentcorpout.rental.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalDayEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A rent-out row of ejc_proequipmentcorp_rent_rental_day (the table the settlement's query reads), with the
 * equipment's owner.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_rental_day")
public class OutRentRentalDayEntity extends RentRentalDayEntity {

    private static final long serialVersionUID = 1L;

    @TableField("property_right_company")
    private String propertyRightCompany;
}
