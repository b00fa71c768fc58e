/*
 * Service for quotation rows whose one added method reads every row of one tender document and
 * maps the rows to views.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentSellEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffDocumentSellMapper;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentSellService;
import com.lorlalio.business.tender.stuff.vo.StuffDocumentSellVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("stuffDocumentSellService")
public class StuffDocumentSellServiceImpl extends BaseServiceImpl<StuffDocumentSellMapper, StuffDocumentSellEntity> implements IStuffDocumentSellService {

    /**
     * The quotations of one tender document: id is the document's id.
     */
    @Override
    public List<StuffDocumentSellVO> queryListByIds(Long id) {
        // Builds a lambda query on documentId, runs it through the base list call, then maps each
        // entity with BeanMapper. No order clause is set, so the rows come back in whatever order
        // the database returns.
        return BeanMapper.mapList(super.list(Wrappers.<StuffDocumentSellEntity>lambdaQuery()
                .eq(StuffDocumentSellEntity::getDocumentId, id)), StuffDocumentSellVO.class);
    }
}
