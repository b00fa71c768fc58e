/*
 * Spring service bean named temporaryChangePaymentService binding BaseServiceImpl to
 * TemporaryChangePaymentMapper and TemporaryChangePaymentEntity; every
 * ITemporaryChangePaymentService operation comes from that base class, since it declares no
 * members.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryChangePaymentEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryChangePaymentMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryChangePaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporaryChangePaymentService")
public class TemporaryChangePaymentServiceImpl extends BaseServiceImpl<TemporaryChangePaymentMapper, TemporaryChangePaymentEntity> implements ITemporaryChangePaymentService {


}
