package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_rental_month: the columns of 011's rental month record.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_rental_month")
public class RentRentalMonthEntity extends com.lorlalio.business.rent.bean.RentRentalMonthEntity {

    private static final long serialVersionUID = 1L;
}
