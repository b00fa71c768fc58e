/*
 * Registers "outRmatContractRecordPaymentService", a Spring bean over
 * OutRmatContractRecordPaymentEntity. Its operations come only from BaseServiceImpl.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordPaymentEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractRecordPaymentMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRecordPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Defines no methods. Saves, reads and queries run through OutRmatContractRecordPaymentMapper
 * inside the inherited base implementation.
 */
@Service("outRmatContractRecordPaymentService")
public class OutRmatContractRecordPaymentServiceImpl extends BaseServiceImpl<OutRmatContractRecordPaymentMapper, OutRmatContractRecordPaymentEntity> implements IOutRmatContractRecordPaymentService {

}
