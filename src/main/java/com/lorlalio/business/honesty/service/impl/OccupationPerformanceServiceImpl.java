/*
 * Spring bean occupationPerformanceService for OccupationPerformanceEntity. The class is empty;
 * all IOccupationPerformanceService operations are inherited from BaseServiceImpl, working through
 * OccupationPerformanceMapper.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.OccupationPerformanceEntity;
import com.lorlalio.business.honesty.mapper.OccupationPerformanceMapper;
import com.lorlalio.business.honesty.service.IOccupationPerformanceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("occupationPerformanceService")
public class OccupationPerformanceServiceImpl extends BaseServiceImpl<OccupationPerformanceMapper, OccupationPerformanceEntity> implements IOccupationPerformanceService {
}
