/*
 * MyBatis mapper for PerformanceRecordEntity; every statement it offers comes from BaseCrudMapper.
 */
package com.lorlalio.business.performance.mapper;

import com.lorlalio.business.performance.bean.PerformanceRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PerformanceRecordMapper extends BaseCrudMapper<PerformanceRecordEntity> {
}
