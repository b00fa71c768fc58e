package com.lorlalio.business.supplier.service;

import com.lorlalio.business.supplier.bean.HistoricalPerformanceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商历史业绩
 */
public interface IhistoricalPerformanceService extends IBaseService<HistoricalPerformanceEntity> {
}
