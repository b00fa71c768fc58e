/*
 * Adds and removes the experts drawn for a subcontract document, one row per document and expert
 * pair. addBatch checks each expert against the table before saving it, and deleteByIds reads the
 * rows before removing them, so both answer the rows they changed.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.tender.sub.bean.SubDocumentExpertEntity;
import com.lorlalio.business.tender.sub.mapper.SubDocumentExpertMapper;
import com.lorlalio.business.tender.sub.service.ISubDocumentExpertService;
import com.lorlalio.business.tender.sub.vo.SubDocumentExpertVO;
import com.lorlalio.business.tender.sub.vo.SubDocumentVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The experts drawn for a subcontract document.
 */
@Service("subDocumentExpertService")
public class SubDocumentExpertServiceImpl extends BaseServiceImpl<SubDocumentExpertMapper, SubDocumentExpertEntity> implements ISubDocumentExpertService {

    /** Adds the document's experts that it does not hold yet; answers the rows added. */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<SubDocumentExpertEntity> addBatch(SubDocumentVO subDocumentVO) {
        List<SubDocumentExpertEntity> added = new ArrayList<>();
        // A null list adds nothing and returns the empty list.
        if (subDocumentVO.getDocumentExpertList() == null) {
            return added;
        }
        for (SubDocumentExpertVO expert : subDocumentVO.getDocumentExpertList()) {
            // There is one count per expert, inside the same transaction, so a save made earlier
            // in the loop is seen. For example, with [A, A, B] and none held, A is saved once and
            // B once.
            long held = super.count(new LambdaQueryWrapper<SubDocumentExpertEntity>()
                    .eq(SubDocumentExpertEntity::getDocumentId, subDocumentVO.getId()).eq(SubDocumentExpertEntity::getExpertId, expert.getExpertId()));
            if (held == 0) {
                SubDocumentExpertEntity entity = new SubDocumentExpertEntity();
                entity.setDocumentId(subDocumentVO.getId());
                entity.setExpertId(expert.getExpertId());
                super.save(entity);
                added.add(entity);
            }
        }
        return added;
    }

    /** Removes the rows; answers the rows removed. */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<SubDocumentExpertEntity> deleteByIds(List<Long> idlist) {
        // An empty list returns at once without a query. Ids with no row are simply absent from
        // the answer, and idlist must not be null.
        List<SubDocumentExpertEntity> removed = idlist.isEmpty() ? new ArrayList<>() : super.listByIds(idlist);
        if (!removed.isEmpty()) {
            super.removeByIds(idlist);
        }
        return removed;
    }
}
