/*
 * Service contract for EquipmentDocumentSellEntity on top of IBaseService. Both added queries take
 * a document id: one returns entities, the other EquipmentDocumentSellVO views.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSellEntity;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentSellVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IEquipmentDocumentSellService extends IBaseService<EquipmentDocumentSellEntity> {
    List<EquipmentDocumentSellEntity> selectMaterialType(Long documentId);

    List<EquipmentDocumentSellVO> queryListByIds(Long documentId);
}
