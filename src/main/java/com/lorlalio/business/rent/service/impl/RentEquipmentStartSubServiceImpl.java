package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentEquipmentStartSubEntity;
import com.lorlalio.business.rent.mapper.RentEquipmentStartSubMapper;
import com.lorlalio.business.rent.service.IRentEquipmentStartSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of RentEquipmentStartSubEntity; adds nothing to BaseServiceImpl.
 */
@Service("rentEquipmentStartSubService")
public class RentEquipmentStartSubServiceImpl extends BaseServiceImpl<RentEquipmentStartSubMapper, RentEquipmentStartSubEntity> implements IRentEquipmentStartSubService {
}
