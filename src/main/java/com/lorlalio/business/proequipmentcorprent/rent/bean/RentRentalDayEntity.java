package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_rental_day: the columns of 011's rental day record.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_rental_day")
public class RentRentalDayEntity extends com.lorlalio.business.rent.bean.RentRentalDayEntity {

    private static final long serialVersionUID = 1L;
}
