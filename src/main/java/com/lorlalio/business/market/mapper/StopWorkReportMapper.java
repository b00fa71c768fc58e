/*
 * MyBatis mapper for stop work report entities; it declares nothing itself, so every operation
 * comes from BaseCrudMapper.
 */
package com.lorlalio.business.market.mapper;

import com.lorlalio.business.market.bean.StopWorkReportEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StopWorkReportMapper extends BaseCrudMapper<StopWorkReportEntity> {
}
