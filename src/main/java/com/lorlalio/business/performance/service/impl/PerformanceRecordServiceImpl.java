/*
 * Concrete service for PerformanceRecordEntity, registered as bean "performanceRecordService". All
 * of its CRUD comes from BaseServiceImpl working over PerformanceRecordMapper, and it adds no
 * logic of its own.
 */
package com.lorlalio.business.performance.service.impl;

import com.lorlalio.business.performance.bean.PerformanceRecordEntity;
import com.lorlalio.business.performance.mapper.PerformanceRecordMapper;
import com.lorlalio.business.performance.service.IPerformanceRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("performanceRecordService")
public class PerformanceRecordServiceImpl extends BaseServiceImpl<PerformanceRecordMapper, PerformanceRecordEntity> implements IPerformanceRecordService {
}
