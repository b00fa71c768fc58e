/*
 * Registers outRmatContractChangeOtherService, joining the change-other mapper and entity via
 * BaseServiceImpl. Its body is empty, so all behaviour comes from that base class and the
 * interface it implements.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeOtherEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractChangeOtherMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractChangeOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRmatContractChangeOtherService")
public class OutRmatContractChangeOtherServiceImpl extends BaseServiceImpl<OutRmatContractChangeOtherMapper, OutRmatContractChangeOtherEntity> implements IOutRmatContractChangeOtherService {

}
