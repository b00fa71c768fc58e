/*
 * Concrete service for PerformanceContractEntity, registered as bean "performanceContractService".
 * All of its CRUD comes from BaseServiceImpl working over PerformanceContractMapper. The deducted
 * and return approval hooks use it to read and update contracts.
 */
package com.lorlalio.business.performance.service.impl;

import com.lorlalio.business.performance.bean.PerformanceContractEntity;
import com.lorlalio.business.performance.mapper.PerformanceContractMapper;
import com.lorlalio.business.performance.service.IPerformanceContractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("performanceContractService")
public class PerformanceContractServiceImpl extends BaseServiceImpl<PerformanceContractMapper, PerformanceContractEntity> implements IPerformanceContractService {
}
