/*
 * Service contract for RmatDocumentExpertEntity that adds a batch add driven by a RmatDocumentVO
 * and a delete by a list of ids.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentExpertEntity;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRmatDocumentExpertService extends IBaseService<RmatDocumentExpertEntity> {

    public List<RmatDocumentExpertEntity> addBatch(RmatDocumentVO documentVO);

    /**
     * Returns the expert entities instead of a count or a boolean.
     */
    public List<RmatDocumentExpertEntity> deleteByIds(List<Long> ids);
}
