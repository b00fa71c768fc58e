/*
 * Reads the quotation (sell) rows of rent tender documents. The material-type query is handed to
 * the mapper's own selectMaterialType, and queryListByIds lists every row whose documentId
 * matches, mapped to view objects.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.rent.bean.RentDocumentSellEntity;
import com.lorlalio.business.tender.rent.mapper.RentDocumentSellMapper;
import com.lorlalio.business.tender.rent.service.IRentDocumentSellService;
import com.lorlalio.business.tender.rent.vo.RentDocumentSellVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("rentDocumentSellService")
public class RentDocumentSellServiceImpl extends BaseServiceImpl<RentDocumentSellMapper, RentDocumentSellEntity> implements IRentDocumentSellService {

    @Override
    public List<RentDocumentSellEntity> selectMaterialType(Long docId) {
        // Returns whatever the mapper's custom query gives for the document id.
        return baseMapper.selectMaterialType(docId);
    }

    /**
     * The quotations of one tender document: docId is the document's id.
     */
    @Override
    public List<RentDocumentSellVO> queryListByIds(Long docId) {
        // The only filter is documentId, so prices from every supplier and every round of the
        // document come back.
        return BeanMapper.mapList(super.list(Wrappers.<RentDocumentSellEntity>lambdaQuery()
                .eq(RentDocumentSellEntity::getDocumentId, docId)), RentDocumentSellVO.class);
    }
}
