/*
 * Data service for HistoricalPerformanceEntity, registered as historicalPerformanceService. Every
 * operation comes from BaseServiceImpl over historicalPerformanceMapper.
 */
package com.lorlalio.business.supplier.service.impl;

import com.lorlalio.business.supplier.bean.HistoricalPerformanceEntity;
import com.lorlalio.business.supplier.mapper.historicalPerformanceMapper;
import com.lorlalio.business.supplier.service.IhistoricalPerformanceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("historicalPerformanceService")
public class historicalPerformanceServiceImpl extends BaseServiceImpl<historicalPerformanceMapper, HistoricalPerformanceEntity> implements IhistoricalPerformanceService {
}
