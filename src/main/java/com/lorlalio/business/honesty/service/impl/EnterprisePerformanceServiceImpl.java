/*
 * Spring bean enterprisePerformanceService for EnterprisePerformanceEntity. It is empty;
 * BaseServiceImpl, typed with EnterprisePerformanceMapper, provides every
 * IEnterprisePerformanceService operation.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.EnterprisePerformanceEntity;
import com.lorlalio.business.honesty.mapper.EnterprisePerformanceMapper;
import com.lorlalio.business.honesty.service.IEnterprisePerformanceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("enterprisePerformanceService")
public class EnterprisePerformanceServiceImpl extends BaseServiceImpl<EnterprisePerformanceMapper, EnterprisePerformanceEntity> implements IEnterprisePerformanceService {
}
