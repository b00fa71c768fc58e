/*
 * MyBatis mapper for PowderDetailEntity rows; it declares nothing, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.PowderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PowderDetailMapper extends BaseCrudMapper<PowderDetailEntity> {

}
