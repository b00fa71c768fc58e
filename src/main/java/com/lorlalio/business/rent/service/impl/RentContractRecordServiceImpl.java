package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentContractRecordEntity;
import com.lorlalio.business.rent.mapper.RentContractRecordMapper;
import com.lorlalio.business.rent.service.IRentContractRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of RentContractRecordEntity; adds nothing to BaseServiceImpl.
 */
@Service("rentContractRecordService")
public class RentContractRecordServiceImpl extends BaseServiceImpl<RentContractRecordMapper, RentContractRecordEntity> implements IRentContractRecordService {
}
