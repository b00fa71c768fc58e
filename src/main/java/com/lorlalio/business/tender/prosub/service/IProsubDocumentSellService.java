/*
 * Sell-scheme service for ProsubDocumentSellEntity: each added query takes at least one Long id
 * and returns a list of entities, ProsubDocumentSellVO or ProsubSupplierDataVO.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSellEntity;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSellVO;
import com.lorlalio.business.tender.prosub.vo.ProsubSupplierDataVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 文件管理-随售方案
 */
public interface IProsubDocumentSellService extends IBaseService<ProsubDocumentSellEntity> {
    List<ProsubDocumentSellEntity> selectMaterialType(Long id);

    /**
     * Takes three Long keys at once (id, talk id and supplier id); since all three share a type,
     * swapping them still compiles.
     */
    List<ProsubDocumentSellVO> queryListByIds(Long id, Long talkId, Long supplierId);

    List<ProsubDocumentSellVO> queryTreeByIds(Long id);

    List<ProsubSupplierDataVO> queryTreeList(Long id);
}
