/*
 * Provides persistence for freeze bills entirely through the inherited base service, bound to the
 * freeze mapper and entity, with no behaviour of its own.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractFreezeEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentContractFreezeMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractFreezeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentContractFreezeService")
public class RentContractFreezeServiceImpl extends BaseServiceImpl<RentContractFreezeMapper, RentContractFreezeEntity> implements IRentContractFreezeService {
}
