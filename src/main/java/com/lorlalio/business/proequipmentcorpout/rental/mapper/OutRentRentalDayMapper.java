/*
 * Declares the MyBatis mapper for OutRentRentalDayEntity. It adds no queries of its own, so every
 * operation comes from BaseCrudMapper.
 */
package com.lorlalio.business.proequipmentcorpout.rental.mapper;

import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalDayEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRentRentalDayMapper extends BaseCrudMapper<OutRentRentalDayEntity> {

}
