package com.lorlalio.business.costplan.service.impl;

import com.lorlalio.business.costplan.bean.CostClosePlanDetailEntity;
import com.lorlalio.business.costplan.mapper.CostClosePlanDetailMapper;
import com.lorlalio.business.costplan.service.ICostClosePlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Declares no behaviour of its own; all persistence is inherited from BaseServiceImpl through
 * CostClosePlanDetailMapper.
 */
@Service("costClosePlanDetailService")
public class CostClosePlanDetailServiceImpl extends BaseServiceImpl<CostClosePlanDetailMapper, CostClosePlanDetailEntity> implements ICostClosePlanDetailService {
}
