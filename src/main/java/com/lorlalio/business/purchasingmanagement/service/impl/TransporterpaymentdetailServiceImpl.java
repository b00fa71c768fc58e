/*
 * Gives the transporterpaymentdetail entity its service, which TransporterpaymentBpmServiceImpl
 * uses to save detail rows. All behaviour is inherited from BaseServiceImpl, typed to its mapper
 * and entity.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.TransporterpaymentdetailEntity;
import com.lorlalio.business.purchasingmanagement.mapper.TransporterpaymentdetailMapper;
import com.lorlalio.business.purchasingmanagement.service.ITransporterpaymentdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * This bean name stays distinct from the hook bean transporterpaymentdetail.
 */
@Service("transporterpaymentdetailService")
public class TransporterpaymentdetailServiceImpl extends BaseServiceImpl<TransporterpaymentdetailMapper, TransporterpaymentdetailEntity> implements ITransporterpaymentdetailService {

}
