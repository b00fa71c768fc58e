/*
 * Gives the transporterpayment entity its service, which TransporterpaymentBpmServiceImpl uses to
 * load and save payments. All behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.TransporterpaymentEntity;
import com.lorlalio.business.purchasingmanagement.mapper.TransporterpaymentMapper;
import com.lorlalio.business.purchasingmanagement.service.ITransporterpaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * This bean name stays distinct from the hook bean transporterpayment.
 */
@Service("transporterpaymentService")
public class TransporterpaymentServiceImpl extends BaseServiceImpl<TransporterpaymentMapper, TransporterpaymentEntity> implements ITransporterpaymentService {

}
