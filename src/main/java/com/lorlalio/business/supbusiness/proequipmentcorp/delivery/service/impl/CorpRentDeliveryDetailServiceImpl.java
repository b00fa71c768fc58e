/*
 * Spring service for delivery detail entities whose behaviour is wholly inherited from
 * BaseServiceImpl, which the generic parameters wire to CorpRentDeliveryDetailMapper.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.delivery.service.impl;

import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.bean.CorpRentDeliveryDetailEntity;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.mapper.CorpRentDeliveryDetailMapper;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.service.ICorpRentDeliveryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the explicit bean name corpRentDeliveryDetailService.
 */
@Service("corpRentDeliveryDetailService")
public class CorpRentDeliveryDetailServiceImpl extends BaseServiceImpl<CorpRentDeliveryDetailMapper, CorpRentDeliveryDetailEntity> implements ICorpRentDeliveryDetailService {
}
