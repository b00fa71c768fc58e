/*
 * Registers outRmatContractChangePaymentService, joining the change payment mapper and entity via
 * BaseServiceImpl. Its body is empty, so all behaviour comes from that base class and the
 * interface it implements.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangePaymentEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractChangePaymentMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractChangePaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRmatContractChangePaymentService")
public class OutRmatContractChangePaymentServiceImpl extends BaseServiceImpl<OutRmatContractChangePaymentMapper, OutRmatContractChangePaymentEntity> implements IOutRmatContractChangePaymentService {

}
