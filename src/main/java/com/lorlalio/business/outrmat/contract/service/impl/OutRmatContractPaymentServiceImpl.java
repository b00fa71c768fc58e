/*
 * Serves OutRmatContractPaymentEntity rows by binding BaseServiceImpl to
 * OutRmatContractPaymentMapper; the class overrides nothing, so all its behaviour is inherited.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractPaymentEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractPaymentMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Spring registers this bean as outRmatContractPaymentService, the name to use with a qualifier or
 * a lookup by name.
 */
@Service("outRmatContractPaymentService")
public class OutRmatContractPaymentServiceImpl extends BaseServiceImpl<OutRmatContractPaymentMapper, OutRmatContractPaymentEntity> implements IOutRmatContractPaymentService {

}
