/*
 * Keeps the experts assigned to tender documents. addBatch writes at most one row for each expert
 * it adds to a document. Both write methods answer the rows left afterwards rather than only what
 * changed: addBatch re-reads the document's experts, and deleteByIds re-reads every document the
 * removed ids touched. listOf is the one per-document query, used both for the duplicate check and
 * for the answer.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentExpertEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentDocumentExpertMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentExpertService;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentExpertVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service("equipmentDocumentExpertService")
public class EquipmentDocumentExpertServiceImpl extends BaseServiceImpl<EquipmentDocumentExpertMapper, EquipmentDocumentExpertEntity> implements IEquipmentDocumentExpertService {

    /**
     * Adds the document's experts that it does not hold yet and answers all the experts it holds.
     */
    @Override
    public List<EquipmentDocumentExpertEntity> addBatch(EquipmentDocumentVO vo) {
        // Holds the expert ids the document already stores. The loop adds to this set as it goes,
        // so an expert listed twice in the VO is also saved only once. Example: stored {4}, VO
        // lists 4, 6, 6; only one row, for 6, is added.
        Set<Long> held = listOf(vo.getId()).stream().map(EquipmentDocumentExpertEntity::getExpertId).collect(Collectors.toSet());
        List<EquipmentDocumentExpertVO> experts = vo.getDocumentExpertList() == null ? new ArrayList<>() : vo.getDocumentExpertList();
        for (EquipmentDocumentExpertVO expert : experts) {
            if (held.add(expert.getExpertId())) {
                EquipmentDocumentExpertEntity entity = BeanMapper.map(expert, EquipmentDocumentExpertEntity.class);
                // Clears the id copied from the VO, so that id is not used for the new row.
                entity.setId(null);
                entity.setDocumentId(vo.getId());
                super.saveOrUpdate(entity, false);
            }
        }
        return listOf(vo.getId());
    }

    /**
     * Removes the experts by id and answers those that their documents still hold.
     */
    @Override
    public List<EquipmentDocumentExpertEntity> deleteByIds(List<Long> ids) {
        // Reads the document ids before removing the rows, because afterwards they can no longer
        // be found. Ids that match no row simply add nothing.
        Set<Long> documentIds = super.listByIds(ids).stream().map(EquipmentDocumentExpertEntity::getDocumentId).collect(Collectors.toSet());
        super.removeByIds(ids);
        // If no row matched, there is no document to re-read, so an empty list is answered without
        // a query.
        return documentIds.isEmpty() ? new ArrayList<>() : super.list(Wrappers.<EquipmentDocumentExpertEntity>lambdaQuery()
                .in(EquipmentDocumentExpertEntity::getDocumentId, documentIds));
    }

    private List<EquipmentDocumentExpertEntity> listOf(Long documentId) {
        return super.list(Wrappers.<EquipmentDocumentExpertEntity>lambdaQuery().eq(EquipmentDocumentExpertEntity::getDocumentId, documentId));
    }
}
