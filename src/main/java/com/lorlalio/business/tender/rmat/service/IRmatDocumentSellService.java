/*
 * Service contract for RmatDocumentSellEntity that adds two lookups by one document id.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentSellEntity;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentSellVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRmatDocumentSellService extends IBaseService<RmatDocumentSellEntity> {


    List<RmatDocumentSellEntity> selectMaterialType(Long docId);
    /**
     * Returns view objects for the same docId for which selectMaterialType returns entities.
     */
    List<RmatDocumentSellVO> queryListByIds(Long docId);
}
