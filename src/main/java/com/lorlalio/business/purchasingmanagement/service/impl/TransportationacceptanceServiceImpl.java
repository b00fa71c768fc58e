/*
 * Implements ITransportationacceptanceService purely by inheriting BaseServiceImpl with
 * TransportationacceptanceMapper for TransportationacceptanceEntity; no code of its own.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.TransportationacceptanceEntity;
import com.lorlalio.business.purchasingmanagement.mapper.TransportationacceptanceMapper;
import com.lorlalio.business.purchasingmanagement.service.ITransportationacceptanceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name transportationacceptanceService is set explicitly, so lookups by name must match
 * it.
 */
@Service("transportationacceptanceService")
public class TransportationacceptanceServiceImpl extends BaseServiceImpl<TransportationacceptanceMapper, TransportationacceptanceEntity> implements ITransportationacceptanceService {

}
