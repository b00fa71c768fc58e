/*
 * Registers the delivery service as a Spring bean whose operations all come from BaseServiceImpl
 * over OutRmatDeliveryMapper.
 */
package com.lorlalio.business.outrmat.delivery.service.impl;

import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryEntity;
import com.lorlalio.business.outrmat.delivery.mapper.OutRmatDeliveryMapper;
import com.lorlalio.business.outrmat.delivery.service.IOutRmatDeliveryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name lets other code look the service up by that name.
 */
@Service("outRmatDeliveryService")
public class OutRmatDeliveryServiceImpl extends BaseServiceImpl<OutRmatDeliveryMapper, OutRmatDeliveryEntity> implements IOutRmatDeliveryService {

}
