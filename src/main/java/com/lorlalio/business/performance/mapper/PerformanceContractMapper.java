/*
 * MyBatis mapper for PerformanceContractEntity; every statement it offers comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.performance.mapper;

import com.lorlalio.business.performance.bean.PerformanceContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PerformanceContractMapper extends BaseCrudMapper<PerformanceContractEntity> {
}
