/*
 * Maintains the expert list of a tender document. addBatch merges incoming experts into the stored
 * ones, skipping expert ids already present, and answers the full list. deleteByIds removes rows
 * by id and then reports what remains for the documents they belonged to.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentExpertEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatDocumentExpertMapper;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentExpertService;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentExpertVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service("rmatDocumentExpertService")
public class RmatDocumentExpertServiceImpl extends BaseServiceImpl<RmatDocumentExpertMapper, RmatDocumentExpertEntity> implements IRmatDocumentExpertService {

    /**
     * Adds the document's experts that it does not hold yet and answers all the experts it holds.
     */
    @Override
    public List<RmatDocumentExpertEntity> addBatch(RmatDocumentVO vo) {
        // Seeding the set with stored expert ids and calling add for each incoming one skips both
        // saved experts and repeats within the request; for example, stored {5} with incoming 5,
        // 7, 7 saves only 7, once.
        Set<Long> held = listOf(vo.getId()).stream().map(RmatDocumentExpertEntity::getExpertId).collect(Collectors.toSet());
        List<RmatDocumentExpertVO> experts = vo.getDocumentExpertList() == null ? new ArrayList<>() : vo.getDocumentExpertList();
        for (RmatDocumentExpertVO expert : experts) {
            if (held.add(expert.getExpertId())) {
                RmatDocumentExpertEntity entity = BeanMapper.map(expert, RmatDocumentExpertEntity.class);
                // Clearing the id forces an insert even when the incoming VO carries the id of
                // another row.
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
    public List<RmatDocumentExpertEntity> deleteByIds(List<Long> ids) {
        // Document ids are read before removal because the rows are gone afterwards; unknown ids
        // add nothing, and an empty set returns an empty list instead of running an in() query
        // with no values.
        Set<Long> documentIds = super.listByIds(ids).stream().map(RmatDocumentExpertEntity::getDocumentId).collect(Collectors.toSet());
        super.removeByIds(ids);
        return documentIds.isEmpty() ? new ArrayList<>() : super.list(Wrappers.<RmatDocumentExpertEntity>lambdaQuery()
                .in(RmatDocumentExpertEntity::getDocumentId, documentIds));
    }

    private List<RmatDocumentExpertEntity> listOf(Long documentId) {
        return super.list(Wrappers.<RmatDocumentExpertEntity>lambdaQuery().eq(RmatDocumentExpertEntity::getDocumentId, documentId));
    }
}
