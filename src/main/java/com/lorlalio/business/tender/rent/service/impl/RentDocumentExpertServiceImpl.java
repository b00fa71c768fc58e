/*
 * Keeps the expert list of a rent tender document so that no expert appears twice per document.
 * addBatch reads the document's current expert ids, inserts only the posted experts whose id is
 * not yet among them and returns the refreshed list. deleteByIds removes rows and returns the
 * remaining experts of every document those rows belonged to.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.rent.bean.RentDocumentExpertEntity;
import com.lorlalio.business.tender.rent.mapper.RentDocumentExpertMapper;
import com.lorlalio.business.tender.rent.service.IRentDocumentExpertService;
import com.lorlalio.business.tender.rent.vo.RentDocumentExpertVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service("rentDocumentExpertService")
public class RentDocumentExpertServiceImpl extends BaseServiceImpl<RentDocumentExpertMapper, RentDocumentExpertEntity> implements IRentDocumentExpertService {

    /**
     * Adds the document's experts that it does not hold yet and answers all the experts it holds.
     */
    @Override
    public List<RentDocumentExpertEntity> addBatch(RentDocumentVO vo) {
        // The set is seeded with the experts already stored, so a posted expert that is already
        // held, or posted twice in the batch, is skipped: Set.add returns false in both cases.
        Set<Long> held = listOf(vo.getId()).stream().map(RentDocumentExpertEntity::getExpertId).collect(Collectors.toSet());
        // A missing list counts as empty, so the method only rereads the document's experts.
        List<RentDocumentExpertVO> experts = vo.getDocumentExpertList() == null ? new ArrayList<>() : vo.getDocumentExpertList();
        for (RentDocumentExpertVO expert : experts) {
            if (held.add(expert.getExpertId())) {
                RentDocumentExpertEntity entity = BeanMapper.map(expert, RentDocumentExpertEntity.class);
                // The id is cleared so each copy is inserted as a new row tied to this document
                // and never overwrites the row that the client's id named.
                entity.setId(null);
                entity.setDocumentId(vo.getId());
                super.saveOrUpdate(entity, false);
            }
        }
        // Reread after the inserts so the result holds the stored rows with their ids.
        return listOf(vo.getId());
    }

    /**
     * Removes the experts by id and answers those that their documents still hold.
     */
    @Override
    public List<RentDocumentExpertEntity> deleteByIds(List<Long> ids) {
        // Document ids are gathered before the delete because the rows are gone afterwards.
        // Example: deleting two experts of document 5 and one of document 8 returns what is left
        // of documents 5 and 8.
        Set<Long> documentIds = super.listByIds(ids).stream().map(RentDocumentExpertEntity::getDocumentId).collect(Collectors.toSet());
        super.removeByIds(ids);
        // An empty set would give an empty IN clause, so the method returns an empty list directly
        // when none of the ids matched a row.
        return documentIds.isEmpty() ? new ArrayList<>() : super.list(Wrappers.<RentDocumentExpertEntity>lambdaQuery()
                .in(RentDocumentExpertEntity::getDocumentId, documentIds));
    }

    private List<RentDocumentExpertEntity> listOf(Long documentId) {
        return super.list(Wrappers.<RentDocumentExpertEntity>lambdaQuery().eq(RentDocumentExpertEntity::getDocumentId, documentId));
    }
}
