/*
 * Spring bean "temporaryEquipmentDetailedService" for detailed equipment rows; it adds nothing to
 * BaseServiceImpl, so any lookup, insert or update on TemporaryEquipmentDetailedEntity runs
 * through the inherited template and TemporaryEquipmentDetailedMapper.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryEquipmentDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryEquipmentDetailedMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryEquipmentDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporaryEquipmentDetailedService")
public class TemporaryEquipmentDetailedServiceImpl extends BaseServiceImpl<TemporaryEquipmentDetailedMapper, TemporaryEquipmentDetailedEntity> implements ITemporaryEquipmentDetailedService {
}
