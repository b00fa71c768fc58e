/*
 * Persistence service for RentChangeContractPaymentEntity, built by parameterising BaseServiceImpl
 * with RentChangeContractPaymentMapper and the entity type.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeContractPaymentEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentChangeContractPaymentMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentChangeContractPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Spring exposes it as "rentChangeContractPaymentService"; the class body is empty, so all its
 * operations are inherited.
 */
@Service("rentChangeContractPaymentService")
public class RentChangeContractPaymentServiceImpl extends BaseServiceImpl<RentChangeContractPaymentMapper, RentChangeContractPaymentEntity> implements IRentChangeContractPaymentService {

}
