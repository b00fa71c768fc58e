/*
 * Assembles a SubDocumentVO from the document row and its child tables: queryDetail adds its
 * supplier and expert rows, and queryDocDetail adds its quotation and scheme rows. Each method
 * reads the document by id, maps it with BeanMapper, then runs one query per child list filtered
 * by documentId and maps those rows into VOs. Nothing is written, and no order is asked for, so
 * child rows come in whichever order the database returns.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.sub.bean.SubDocumentEntity;
import com.lorlalio.business.tender.sub.bean.SubDocumentExpertEntity;
import com.lorlalio.business.tender.sub.bean.SubDocumentSchemeEntity;
import com.lorlalio.business.tender.sub.bean.SubDocumentSellEntity;
import com.lorlalio.business.tender.sub.bean.SubDocumentSupplierEntity;
import com.lorlalio.business.tender.sub.mapper.SubDocumentMapper;
import com.lorlalio.business.tender.sub.service.ISubDocumentExpertService;
import com.lorlalio.business.tender.sub.service.ISubDocumentSchemeService;
import com.lorlalio.business.tender.sub.service.ISubDocumentSellService;
import com.lorlalio.business.tender.sub.service.ISubDocumentService;
import com.lorlalio.business.tender.sub.service.ISubDocumentSupplierService;
import com.lorlalio.business.tender.sub.vo.SubDocumentExpertVO;
import com.lorlalio.business.tender.sub.vo.SubDocumentSchemeVO;
import com.lorlalio.business.tender.sub.vo.SubDocumentSellVO;
import com.lorlalio.business.tender.sub.vo.SubDocumentSupplierVO;
import com.lorlalio.business.tender.sub.vo.SubDocumentVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 分包招标文件: a document with its suppliers and experts, or with the quotations and schemes of a negotiation round.
 */
@Service("subDocumentService")
public class SubDocumentServiceImpl extends BaseServiceImpl<SubDocumentMapper, SubDocumentEntity> implements ISubDocumentService {

    /**
     * There is one service per child table. Each list call below is a separate query, so either
     * detail method costs three queries.
     */
    @Autowired
    private ISubDocumentSupplierService subDocumentSupplierService;
    @Autowired
    private ISubDocumentExpertService subDocumentExpertService;
    @Autowired
    private ISubDocumentSellService subDocumentSellService;
    @Autowired
    private ISubDocumentSchemeService subDocumentSchemeService;

    /** The document with its suppliers and drawn experts. */
    @Override
    public SubDocumentVO queryDetail(Long id) {
        SubDocumentVO vo = BeanMapper.map(super.selectById(id), SubDocumentVO.class);
        vo.setDocumentSupplierList(BeanMapper.mapList(subDocumentSupplierService.list(Wrappers.<SubDocumentSupplierEntity>lambdaQuery()
                .eq(SubDocumentSupplierEntity::getDocumentId, id)), SubDocumentSupplierVO.class));
        // The expert rows are those that addBatch in SubDocumentExpertServiceImpl saves, one per
        // document and expert pair.
        vo.setDocumentExpertList(BeanMapper.mapList(subDocumentExpertService.list(Wrappers.<SubDocumentExpertEntity>lambdaQuery()
                .eq(SubDocumentExpertEntity::getDocumentId, id)), SubDocumentExpertVO.class));
        return vo;
    }

    /** The document with its quotations and the suppliers' schemes of negotiation round talkNum (all rounds if null). */
    @Override
    public SubDocumentVO queryDocDetail(Long id, Integer talkNum) {
        SubDocumentVO vo = BeanMapper.map(super.selectById(id), SubDocumentVO.class);
        // Quotations are not narrowed by talkNum: every round's quotations of the document come
        // back, and only schemes are filtered.
        vo.setSubDocumentDetailSellList(BeanMapper.mapList(subDocumentSellService.list(Wrappers.<SubDocumentSellEntity>lambdaQuery()
                .eq(SubDocumentSellEntity::getDocumentId, id)), SubDocumentSellVO.class));
        // eq(talkNum != null, ...) adds the condition only when talkNum is given. talkNum 2 yields
        // the schemes with talk_num = 2, and null yields them all.
        vo.setSubDocumentSupplierSchemeList(BeanMapper.mapList(subDocumentSchemeService.list(Wrappers.<SubDocumentSchemeEntity>lambdaQuery()
                .eq(SubDocumentSchemeEntity::getDocumentId, id)
                .eq(talkNum != null, SubDocumentSchemeEntity::getTalkNum, talkNum)), SubDocumentSchemeVO.class));
        return vo;
    }
}
