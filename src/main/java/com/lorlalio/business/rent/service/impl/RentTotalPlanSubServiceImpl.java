package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentTotalPlanSubEntity;
import com.lorlalio.business.rent.mapper.RentTotalPlanSubMapper;
import com.lorlalio.business.rent.service.IRentTotalPlanSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of RentTotalPlanSubEntity; adds nothing to BaseServiceImpl.
 */
@Service("rentTotalPlanSubService")
public class RentTotalPlanSubServiceImpl extends BaseServiceImpl<RentTotalPlanSubMapper, RentTotalPlanSubEntity> implements IRentTotalPlanSubService {
}
