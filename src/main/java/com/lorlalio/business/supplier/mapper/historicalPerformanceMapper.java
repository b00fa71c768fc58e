package com.lorlalio.business.supplier.mapper;

import com.lorlalio.business.supplier.bean.HistoricalPerformanceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

/**
 * 供应商历史业绩
 */
public interface historicalPerformanceMapper extends BaseCrudMapper<HistoricalPerformanceEntity> {
}
