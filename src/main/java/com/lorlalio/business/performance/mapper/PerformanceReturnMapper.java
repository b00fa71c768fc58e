/*
 * MyBatis mapper for PerformanceReturnEntity; every statement it offers comes from BaseCrudMapper.
 */
package com.lorlalio.business.performance.mapper;

import com.lorlalio.business.performance.bean.PerformanceReturnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PerformanceReturnMapper extends BaseCrudMapper<PerformanceReturnEntity> {
}
