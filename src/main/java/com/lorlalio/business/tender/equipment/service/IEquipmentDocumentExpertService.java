/*
 * Service contract for EquipmentDocumentExpertEntity on top of IBaseService. It adds batch
 * insertion driven by a whole EquipmentDocumentVO and batch deletion by a list of ids, both
 * returning entity lists.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentExpertEntity;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IEquipmentDocumentExpertService extends IBaseService<EquipmentDocumentExpertEntity> {
    List<EquipmentDocumentExpertEntity> addBatch(EquipmentDocumentVO vo);

    List<EquipmentDocumentExpertEntity> deleteByIds(List<Long> ids);

}
