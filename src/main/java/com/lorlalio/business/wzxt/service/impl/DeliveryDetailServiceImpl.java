/*
 * Provides the DeliveryDetailEntity service entirely through BaseServiceImpl, which is wired to
 * DeliveryDetailMapper, and exposes it as the Spring bean "deliveryDetailService".
 */
package com.lorlalio.business.wzxt.service.impl;

import com.lorlalio.business.wzxt.bean.DeliveryDetailEntity;
import com.lorlalio.business.wzxt.mapper.DeliveryDetailMapper;
import com.lorlalio.business.wzxt.service.IDeliveryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("deliveryDetailService")
public class DeliveryDetailServiceImpl extends BaseServiceImpl<DeliveryDetailMapper, DeliveryDetailEntity> implements IDeliveryDetailService {
}
