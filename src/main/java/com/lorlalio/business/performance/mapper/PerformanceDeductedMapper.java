/*
 * MyBatis mapper for PerformanceDeductedEntity; every statement it offers comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.performance.mapper;

import com.lorlalio.business.performance.bean.PerformanceDeductedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PerformanceDeductedMapper extends BaseCrudMapper<PerformanceDeductedEntity> {
}
