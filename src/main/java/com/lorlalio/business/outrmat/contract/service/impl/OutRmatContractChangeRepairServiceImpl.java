/*
 * Registers outRmatContractChangeRepairService, joining the change repair mapper and entity via
 * BaseServiceImpl. Its body is empty, so all behaviour comes from that base class and the
 * interface it implements.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeRepairEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractChangeRepairMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractChangeRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRmatContractChangeRepairService")
public class OutRmatContractChangeRepairServiceImpl extends BaseServiceImpl<OutRmatContractChangeRepairMapper, OutRmatContractChangeRepairEntity> implements IOutRmatContractChangeRepairService {

}
