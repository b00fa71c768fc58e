/*
 * Expert service for ProsubDocumentExpertEntity with a batch add and a batch delete, both of which
 * return lists of the entity.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentExpertEntity;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 文件管理-专家评审专家信息
 */
public interface IProsubDocumentExpertService extends IBaseService<ProsubDocumentExpertEntity> {
    /**
     * Takes a whole ProsubDocumentVO rather than an expert list, and returns
     * ProsubDocumentExpertEntity records.
     */
    List<ProsubDocumentExpertEntity> addBatch(ProsubDocumentVO documentVO);

    /**
     * Returns entities rather than a count or a flag.
     */
    List<ProsubDocumentExpertEntity> deleteByIds(List<Long> ids);
}
