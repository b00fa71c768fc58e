/*
 * Service for the equipment rows of tender documents, registered as
 * equipmentDocumentDetailService. saveOrUpdates and detail() in the document service use it, and
 * every method is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentDetailEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentDocumentDetailMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentDocumentDetailService")
public class EquipmentDocumentDetailServiceImpl extends BaseServiceImpl<EquipmentDocumentDetailMapper, EquipmentDocumentDetailEntity> implements IEquipmentDocumentDetailService {

}
