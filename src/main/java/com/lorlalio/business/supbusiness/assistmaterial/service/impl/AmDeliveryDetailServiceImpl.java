/*
 * Exposes delivery-detail persistence as the "amDeliveryDetailService" bean, with all behaviour
 * inherited from BaseServiceImpl and typed to AmDeliveryDetailMapper and AmDeliveryDetailEntity.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service.impl;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmDeliveryDetailEntity;
import com.lorlalio.business.supbusiness.assistmaterial.mapper.AmDeliveryDetailMapper;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmDeliveryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The empty body means IAmDeliveryDetailService is met by inherited or default methods.
 */
@Service("amDeliveryDetailService")
public class AmDeliveryDetailServiceImpl extends BaseServiceImpl<AmDeliveryDetailMapper, AmDeliveryDetailEntity> implements IAmDeliveryDetailService {

}
