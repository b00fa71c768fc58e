package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentDayRecordEntity;
import com.lorlalio.business.rent.mapper.RentDayRecordMapper;
import com.lorlalio.business.rent.service.IRentDayRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of RentDayRecordEntity; adds nothing to BaseServiceImpl.
 */
@Service("rentDayRecordService")
public class RentDayRecordServiceImpl extends BaseServiceImpl<RentDayRecordMapper, RentDayRecordEntity> implements IRentDayRecordService {
}
