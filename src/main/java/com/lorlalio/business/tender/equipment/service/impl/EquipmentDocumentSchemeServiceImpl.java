/*
 * Service for the schemes suppliers offer on a document, registered as
 * equipmentDocumentSchemeService. The document service writes and reads schemes through it, and it
 * only inherits BaseServiceImpl's methods.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSchemeEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentDocumentSchemeMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentSchemeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentDocumentSchemeService")
public class EquipmentDocumentSchemeServiceImpl extends BaseServiceImpl<EquipmentDocumentSchemeMapper, EquipmentDocumentSchemeEntity> implements IEquipmentDocumentSchemeService {

}
