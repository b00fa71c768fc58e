/*
 * Implements the order-delivery service entirely through BaseServiceImpl and
 * OutRmatOrderDeliveryMapper.
 */
package com.lorlalio.business.outrmat.order.service.impl;

import com.lorlalio.business.outrmat.order.bean.OutRmatOrderDeliveryEntity;
import com.lorlalio.business.outrmat.order.mapper.OutRmatOrderDeliveryMapper;
import com.lorlalio.business.outrmat.order.service.IOutRmatOrderDeliveryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under an explicit name so other code can look the bean up by it.
 */
@Service("outRmatOrderDeliveryService")
public class OutRmatOrderDeliveryServiceImpl extends BaseServiceImpl<OutRmatOrderDeliveryMapper, OutRmatOrderDeliveryEntity> implements IOutRmatOrderDeliveryService {

}
