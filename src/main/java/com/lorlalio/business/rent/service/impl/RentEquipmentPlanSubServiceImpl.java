package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentEquipmentPlanSubEntity;
import com.lorlalio.business.rent.mapper.RentEquipmentPlanSubMapper;
import com.lorlalio.business.rent.service.IRentEquipmentPlanSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of RentEquipmentPlanSubEntity; adds nothing to BaseServiceImpl.
 */
@Service("rentEquipmentPlanSubService")
public class RentEquipmentPlanSubServiceImpl extends BaseServiceImpl<RentEquipmentPlanSubMapper, RentEquipmentPlanSubEntity> implements IRentEquipmentPlanSubService {
}
