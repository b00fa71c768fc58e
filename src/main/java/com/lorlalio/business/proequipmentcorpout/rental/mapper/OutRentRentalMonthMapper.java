/*
 * Gives MyBatis a mapper for OutRentRentalMonthEntity whose only operations are the generic ones
 * inherited from BaseCrudMapper, typed to that entity.
 */
package com.lorlalio.business.proequipmentcorpout.rental.mapper;

import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalMonthEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRentRentalMonthMapper extends BaseCrudMapper<OutRentRentalMonthEntity> {

}
