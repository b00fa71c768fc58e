package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentAcceptanceSubEntity;
import com.lorlalio.business.rent.mapper.RentAcceptanceSubMapper;
import com.lorlalio.business.rent.service.IRentAcceptanceSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of RentAcceptanceSubEntity; adds nothing to BaseServiceImpl.
 */
@Service("rentAcceptanceSubService")
public class RentAcceptanceSubServiceImpl extends BaseServiceImpl<RentAcceptanceSubMapper, RentAcceptanceSubEntity> implements IRentAcceptanceSubService {
}
