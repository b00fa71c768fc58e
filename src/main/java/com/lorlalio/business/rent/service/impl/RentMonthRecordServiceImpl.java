package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentMonthRecordEntity;
import com.lorlalio.business.rent.mapper.RentMonthRecordMapper;
import com.lorlalio.business.rent.service.IRentMonthRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of RentMonthRecordEntity; adds nothing to BaseServiceImpl.
 */
@Service("rentMonthRecordService")
public class RentMonthRecordServiceImpl extends BaseServiceImpl<RentMonthRecordMapper, RentMonthRecordEntity> implements IRentMonthRecordService {
}
