package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentEquipmentPlanSubEntity;
import com.lorlalio.business.rent.mapper.RentEquipmentPlanSubMapper;
import com.lorlalio.business.rent.service.IRentEquipmentPlanSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

@Service("rentEquipmentPlanSubService")
public class RentEquipmentPlanSubServiceImpl extends BaseServiceImpl<RentEquipmentPlanSubMapper, RentEquipmentPlanSubEntity> implements IRentEquipmentPlanSubService {
}
