/*
 * Serves OutRmatContractRepairEntity rows by binding BaseServiceImpl to
 * OutRmatContractRepairMapper; the empty body means all behaviour is inherited.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRepairEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractRepairMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Spring registers this bean as outRmatContractRepairService, dropping the Impl suffix that the
 * default name would carry.
 */
@Service("outRmatContractRepairService")
public class OutRmatContractRepairServiceImpl extends BaseServiceImpl<OutRmatContractRepairMapper, OutRmatContractRepairEntity> implements IOutRmatContractRepairService {

}
