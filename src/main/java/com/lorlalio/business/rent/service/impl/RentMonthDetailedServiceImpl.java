package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentMonthDetailedEntity;
import com.lorlalio.business.rent.mapper.RentMonthDetailedMapper;
import com.lorlalio.business.rent.service.IRentMonthDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of RentMonthDetailedEntity; adds nothing to BaseServiceImpl.
 */
@Service("rentMonthDetailedService")
public class RentMonthDetailedServiceImpl extends BaseServiceImpl<RentMonthDetailedMapper, RentMonthDetailedEntity> implements IRentMonthDetailedService {
}
