/*
 * MyBatis mapper for rent cost rows; it adds no methods, so every query comes from BaseCrudMapper.
 */
package com.lorlalio.business.equipment.mapper;

import com.lorlalio.business.equipment.bean.RentCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentCostMapper extends BaseCrudMapper<RentCostEntity> {

}
