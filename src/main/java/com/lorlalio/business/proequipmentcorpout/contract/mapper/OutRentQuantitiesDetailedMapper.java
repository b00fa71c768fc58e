/*
 * MyBatis mapper for OutRentQuantitiesDetailedEntity; it declares no methods, so every statement
 * it offers comes from BaseCrudMapper.
 */
package com.lorlalio.business.proequipmentcorpout.contract.mapper;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentQuantitiesDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRentQuantitiesDetailedMapper extends BaseCrudMapper<OutRentQuantitiesDetailedEntity> {
}
