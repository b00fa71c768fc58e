/*
 * MyBatis mapper for rent detail rows; it adds no methods, so every query comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.equipment.mapper;

import com.lorlalio.business.equipment.bean.RentDetailsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentDetailsMapper extends BaseCrudMapper<RentDetailsEntity> {

}
