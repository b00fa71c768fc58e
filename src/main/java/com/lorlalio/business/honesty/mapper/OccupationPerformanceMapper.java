package com.lorlalio.business.honesty.mapper;

import com.lorlalio.business.honesty.bean.OccupationPerformanceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper for OccupationPerformanceEntity. It is an empty interface whose data operations
 * come from BaseCrudMapper.
 */
@Mapper
public interface OccupationPerformanceMapper extends BaseCrudMapper<OccupationPerformanceEntity> {
}
