package com.lorlalio.business.proequipmentcorprent.check.service.impl;

import com.lorlalio.business.proequipmentcorprent.check.bean.RentCheckBeforeDetailEntity;
import com.lorlalio.business.proequipmentcorprent.check.mapper.RentCheckBeforeDetailMapper;
import com.lorlalio.business.proequipmentcorprent.check.service.IRentCheckBeforeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The equipment lines of a check before entrance (saved with their bill as its child rows).
 */
@Service("rentCheckBeforeDetailService")
public class RentCheckBeforeDetailServiceImpl extends BaseServiceImpl<RentCheckBeforeDetailMapper, RentCheckBeforeDetailEntity> implements IRentCheckBeforeDetailService {
}
