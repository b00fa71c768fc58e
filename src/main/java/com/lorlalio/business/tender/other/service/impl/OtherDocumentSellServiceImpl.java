/*
 * Reads the quotation rows of other tender documents. selectMaterialType hands its id straight to
 * the mapper's own query, and queryListByIds lists every row of one document.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.other.bean.OtherDocumentSellEntity;
import com.lorlalio.business.tender.other.mapper.OtherDocumentSellMapper;
import com.lorlalio.business.tender.other.service.IOtherDocumentSellService;
import com.lorlalio.business.tender.other.vo.OtherDocumentSellVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("otherDocumentSellService")
public class OtherDocumentSellServiceImpl extends BaseServiceImpl<OtherDocumentSellMapper, OtherDocumentSellEntity> implements IOtherDocumentSellService {

    @Override
    public List<OtherDocumentSellEntity> selectMaterialType(Long id) {
        // What id means and which rows come back are set by the mapper's query, not here.
        return baseMapper.selectMaterialType(id);
    }

    /**
     * The quotations of one tender document: id is the document's id.
     */
    @Override
    public List<OtherDocumentSellVO> queryListByIds(Long id) {
        // Takes every round, scheme and supplier of the document together, in no set order; a
        // document with no rows gives an empty list.
        return BeanMapper.mapList(super.list(Wrappers.<OtherDocumentSellEntity>lambdaQuery()
                .eq(OtherDocumentSellEntity::getDocumentId, id)), OtherDocumentSellVO.class);
    }
}
