/*
 * Data-access service bean for RentAcceptanceSubEntity rows, tying RentAcceptanceSubMapper to the
 * generic BaseServiceImpl.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentAcceptanceSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentAcceptanceSubMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentAcceptanceSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Declares no members, so every operation it exposes is inherited from BaseServiceImpl.
 */
@Service("rentAcceptanceSubService")
public class RentAcceptanceSubServiceImpl extends BaseServiceImpl<RentAcceptanceSubMapper, RentAcceptanceSubEntity> implements IRentAcceptanceSubService {

}
