package com.lorlalio.business.supplier.mapper;

import com.lorlalio.business.supplier.bean.HistoricalPerformanceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商历史业绩
 */
@Mapper
public interface historicalPerformanceMapper extends BaseCrudMapper<HistoricalPerformanceEntity> {
}
