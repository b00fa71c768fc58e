/*
 * Gives MyBatis a mapper for OutRentRentalQuantitiesEntity, with no statements beyond the generic
 * CRUD ones inherited from BaseCrudMapper.
 */
package com.lorlalio.business.proequipmentcorpout.rental.mapper;

import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRentRentalQuantitiesMapper extends BaseCrudMapper<OutRentRentalQuantitiesEntity> {

}
