package com.lorlalio.business.costplan.service.impl;

import com.lorlalio.business.costplan.bean.CostClosePlanEntity;
import com.lorlalio.business.costplan.mapper.CostClosePlanMapper;
import com.lorlalio.business.costplan.service.ICostClosePlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Adds nothing to BaseServiceImpl; plan reads and writes go through CostClosePlanMapper only.
 */
@Service("costClosePlanService")
public class CostClosePlanServiceImpl extends BaseServiceImpl<CostClosePlanMapper, CostClosePlanEntity> implements ICostClosePlanService {
}
