/*
 * Exposes the delivery detail table as a service that has only the inherited base-service
 * operations and adds none of its own.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.DeliveryDetailEntity;
import com.lorlalio.business.assist.rmat.mapper.DeliveryDetailMapper;
import com.lorlalio.business.assist.rmat.service.IDeliveryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("deliveryDetailService")
public class DeliveryDetailServiceImpl extends BaseServiceImpl<DeliveryDetailMapper, DeliveryDetailEntity> implements IDeliveryDetailService {
}
