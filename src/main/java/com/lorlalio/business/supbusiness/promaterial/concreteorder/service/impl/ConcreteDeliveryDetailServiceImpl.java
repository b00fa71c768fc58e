/*
 * Plain data service for concrete delivery detail rows, with all behavior from BaseServiceImpl
 * over ConcreteDeliveryDetailMapper.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.service.impl;

import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteDeliveryDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.mapper.ConcreteDeliveryDetailMapper;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.service.IConcreteDeliveryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Adds no methods; every call goes to the inherited base service logic.
 */
@Service("concreteDeliveryDetailService")
public class ConcreteDeliveryDetailServiceImpl extends BaseServiceImpl<ConcreteDeliveryDetailMapper, ConcreteDeliveryDetailEntity> implements IConcreteDeliveryDetailService {

}
