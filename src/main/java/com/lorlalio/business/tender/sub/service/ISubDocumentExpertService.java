/*
 * Declares the expert service for sub-package tender documents, with batch add and batch delete
 * methods that each return a list of SubDocumentExpertEntity.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubDocumentExpertEntity;
import com.lorlalio.business.tender.sub.vo.SubDocumentVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 标段分包招标文件专家服务类
 *
 */
public interface ISubDocumentExpertService extends IBaseService<SubDocumentExpertEntity> {


    /**
     * The batch input comes wrapped in a SubDocumentVO, not as an entity list.
     */
    List<SubDocumentExpertEntity> addBatch(SubDocumentVO subDocumentVO);

    List<SubDocumentExpertEntity> deleteByIds(List<Long> idlist);
}
