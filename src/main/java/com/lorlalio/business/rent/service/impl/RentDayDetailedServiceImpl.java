package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentDayDetailedEntity;
import com.lorlalio.business.rent.mapper.RentDayDetailedMapper;
import com.lorlalio.business.rent.service.IRentDayDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of RentDayDetailedEntity; adds nothing to BaseServiceImpl.
 */
@Service("rentDayDetailedService")
public class RentDayDetailedServiceImpl extends BaseServiceImpl<RentDayDetailedMapper, RentDayDetailedEntity> implements IRentDayDetailedService {
}
