/*
 * Data service for contract freeze bills that adds nothing to the generic methods it inherits from
 * BaseServiceImpl.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractFreezeEntity;
import com.lorlalio.business.proequipmentcorpout.contract.mapper.OutRentContractFreezeMapper;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractFreezeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("outRentContractFreezeService")
public class OutRentContractFreezeServiceImpl extends BaseServiceImpl<OutRentContractFreezeMapper, OutRentContractFreezeEntity> implements IOutRentContractFreezeService {
}
