/*
 * Registers a MyBatis mapper for MeasureDetailEntity whose whole interface is inherited unchanged
 * from BaseCrudMapper.
 */
package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.MeasureDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MeasureDetailMapper extends BaseCrudMapper<MeasureDetailEntity> {

}
