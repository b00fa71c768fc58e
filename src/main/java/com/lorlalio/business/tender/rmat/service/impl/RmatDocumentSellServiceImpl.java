/*
 * Reads supplier price rows of tender documents: one method delegates to the mapper's
 * selectMaterialType query, the other lists the rows with a given documentId and maps them to VOs.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentSellEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatDocumentSellMapper;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentSellService;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentSellVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("rmatDocumentSellService")
public class RmatDocumentSellServiceImpl extends BaseServiceImpl<RmatDocumentSellMapper, RmatDocumentSellEntity> implements IRmatDocumentSellService {

    @Override
    public List<RmatDocumentSellEntity> selectMaterialType(Long docId) {
        return baseMapper.selectMaterialType(docId);
    }

    /**
     * The quotations of one tender document: docId is the document's id.
     */
    @Override
    public List<RmatDocumentSellVO> queryListByIds(Long docId) {
        // A null docId makes eq compare the column with null, which SQL matches to no rows, so the
        // list comes back empty.
        return BeanMapper.mapList(super.list(Wrappers.<RmatDocumentSellEntity>lambdaQuery()
                .eq(RmatDocumentSellEntity::getDocumentId, docId)), RmatDocumentSellVO.class);
    }
}
