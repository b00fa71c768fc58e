/*
 * Handles the negotiation rounds (talks) of an "other" tender document; a talk stores the document
 * as billId with its round number. saveTalk finds or starts the talk of the document's current
 * round. againSaveTalk carries that round's suppliers and the document into a fresh round.
 * replenishSell fills a silent supplier's round from its latest earlier offer, and getSellFull
 * checks that each supplier priced every row. Most calls end in queryDetail, which rebuilds the
 * talk with its extension records and its round's suppliers, and querySupplierList adds each
 * supplier's schemes and prices itself.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.other.bean.OtherDocumentDetailEntity;
import com.lorlalio.business.tender.other.bean.OtherDocumentEntity;
import com.lorlalio.business.tender.other.bean.OtherDocumentSchemeEntity;
import com.lorlalio.business.tender.other.bean.OtherDocumentSellEntity;
import com.lorlalio.business.tender.other.bean.OtherDocumentSupplierEntity;
import com.lorlalio.business.tender.other.bean.OtherTalkDetailEntity;
import com.lorlalio.business.tender.other.bean.OtherTalkEntity;
import com.lorlalio.business.tender.other.mapper.OtherTalkMapper;
import com.lorlalio.business.tender.other.service.IOtherDocumentDetailService;
import com.lorlalio.business.tender.other.service.IOtherDocumentSchemeService;
import com.lorlalio.business.tender.other.service.IOtherDocumentSellService;
import com.lorlalio.business.tender.other.service.IOtherDocumentService;
import com.lorlalio.business.tender.other.service.IOtherDocumentSupplierService;
import com.lorlalio.business.tender.other.service.IOtherTalkDetailService;
import com.lorlalio.business.tender.other.service.IOtherTalkService;
import com.lorlalio.business.tender.other.vo.OtherDocumentSchemeVO;
import com.lorlalio.business.tender.other.vo.OtherDocumentSellVO;
import com.lorlalio.business.tender.other.vo.OtherDocumentSupplierSellVO;
import com.lorlalio.business.tender.other.vo.OtherDocumentSupplierVO;
import com.lorlalio.business.tender.other.vo.OtherTalkDetailVO;
import com.lorlalio.business.tender.other.vo.OtherTalkVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The negotiation rounds of other tender documents. A document supplier's talkNum is the last
 * round it is in; its schemes and prices carry the round they were offered in.
 */
@Service("otherTalkService")
public class OtherTalkServiceImpl extends BaseServiceImpl<OtherTalkMapper, OtherTalkEntity> implements IOtherTalkService {

    /**
     * The publishFlag value publishTalk sets; 0 means the talk is published.
     */
    private static final Integer DONE = 0;
    /**
     * The unpublished publishFlag, used by saveOrUpdates when none is sent and by every talk
     * newTalk creates.
     */
    private static final Integer NOT_YET = 1;

    /**
     * talkDetailService keeps the talk's own extension records; the other services reach document,
     * supplier, detail, scheme and price rows.
     */
    @Autowired
    private IOtherTalkDetailService talkDetailService;
    @Autowired
    private IOtherDocumentService documentService;
    @Autowired
    private IOtherDocumentSupplierService documentSupplierService;
    @Autowired
    private IOtherDocumentDetailService documentDetailService;
    @Autowired
    private IOtherDocumentSchemeService documentSchemeService;
    @Autowired
    private IOtherDocumentSellService documentSellService;

    /**
     * A caller's publishFlag is kept, and only a null one becomes NOT_YET. The answer is reread by
     * entity's id, so the save must leave it set.
     */
    @Override
    public OtherTalkVO saveOrUpdates(OtherTalkVO talkVO) {
        OtherTalkEntity entity = BeanMapper.map(talkVO, OtherTalkEntity.class);
        if (entity.getPublishFlag() == null) {
            entity.setPublishFlag(NOT_YET);
        }
        super.saveOrUpdate(entity, false);
        return queryDetail(entity.getId());
    }

    /**
     * Answers null when nothing maps from id. The supplier list holds rows whose talkNum equals
     * the talk's round, so once againSaveTalk has moved them, an earlier round's talk shows none
     * of them.
     */
    @Override
    public OtherTalkVO queryDetail(Long id) {
        OtherTalkVO vo = BeanMapper.map(super.selectById(id), OtherTalkVO.class);
        if (vo == null) {
            return null;
        }
        vo.setTalkDetailList(BeanMapper.mapList(talkDetailService.list(Wrappers.<OtherTalkDetailEntity>lambdaQuery()
                .eq(OtherTalkDetailEntity::getTalkId, id)), OtherTalkDetailVO.class));
        vo.setDocumentSupplierList(BeanMapper.mapList(suppliersOf(vo.getBillId(), vo.getTalkNum()), OtherDocumentSupplierVO.class));
        return vo;
    }

    /**
     * Changes publishFlag alone; the end time and the round stay as they are.
     */
    @Override
    public OtherTalkVO publishTalk(Long id) {
        OtherTalkEntity entity = super.selectById(id);
        entity.setPublishFlag(DONE);
        super.updateById(entity);
        return queryDetail(id);
    }

    /**
     * Moves the round's end time to the detail's new time and keeps the change, with the old time.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public OtherTalkVO extendTalk(OtherTalkDetailVO detailVO) {
        OtherTalkEntity entity = super.selectById(detailVO.getTalkId());
        OtherTalkDetailEntity detail = BeanMapper.map(detailVO, OtherTalkDetailEntity.class);
        // The current end time goes into the record before it is replaced; reversing the order
        // would store the new time as the old one too.
        detail.setOldTime(entity.getTalkEndTime());
        // This save and the talk update run in one transaction and roll back together.
        talkDetailService.saveOrUpdate(detail, false);
        entity.setTalkEndTime(detail.getNewTime());
        super.updateById(entity);
        return queryDetail(entity.getId());
    }

    /**
     * The next step after a document: the talk of the document's round, begun the first time.
     */
    @Override
    public OtherTalkVO saveTalk(Long documentId) {
        OtherDocumentEntity document = documentService.selectById(documentId);
        // A null talkNum means negotiation has not begun and counts as round 1, but it is not
        // written back here.
        Integer round = document.getTalkNum() == null ? 1 : document.getTalkNum();
        // Searching by document and round before creating keeps one talk per round however often
        // this is called.
        OtherTalkEntity entity = super.getOne(Wrappers.<OtherTalkEntity>lambdaQuery()
                .eq(OtherTalkEntity::getBillId, documentId).eq(OtherTalkEntity::getTalkNum, round), false);
        if (entity == null) {
            entity = newTalk(document, round);
        }
        return queryDetail(entity.getId());
    }

    /**
     * Negotiates again: a new round of the talk's document, which the suppliers still in the
     * talk's round go on to.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public OtherTalkVO againSaveTalk(Long id) {
        OtherTalkEntity talk = super.selectById(id);
        OtherDocumentEntity document = documentService.selectById(talk.getBillId());
        // Applies the same round-1 default as saveTalk, so for a document without talkNum, its
        // round-1 talk is current.
        Integer current = document.getTalkNum() == null ? 1 : document.getTalkNum();
        // A talk behind the document's round starts nothing new. Example: called with round 1
        // while the document is at round 2, it answers the round-2 talk and makes no round 3.
        if (!current.equals(talk.getTalkNum())) {
            return saveTalk(talk.getBillId());
        }
        // Example: from round 2 with suppliers A and B at talkNum 2, both are set to 3, the
        // document moves to 3, and a new unpublished round-3 talk is answered. Suppliers at lower
        // rounds stay where they are.
        Integer round = talk.getTalkNum() + 1;
        List<OtherDocumentSupplierEntity> suppliers = suppliersOf(talk.getBillId(), talk.getTalkNum());
        suppliers.forEach(supplier -> supplier.setTalkNum(round));
        // With no suppliers in the round the batch update is skipped, yet the document and the new
        // talk still advance.
        if (!suppliers.isEmpty()) {
            documentSupplierService.updateBatchById(suppliers);
        }
        document.setTalkNum(round);
        documentService.updateById(document);
        return queryDetail(newTalk(document, round).getId());
    }

    /**
     * Creates an unpublished talk for the round with the document's id as billId and its orgId; it
     * carries no end time yet.
     */
    private OtherTalkEntity newTalk(OtherDocumentEntity document, Integer round) {
        OtherTalkEntity entity = new OtherTalkEntity();
        entity.setBillId(document.getId());
        entity.setTalkNum(round);
        entity.setOrgId(document.getOrgId());
        entity.setPublishFlag(NOT_YET);
        super.saveOrUpdate(entity, false);
        return entity;
    }

    /**
     * The next step's data: a supplier of the round that has offered nothing in it keeps the
     * schemes and prices of its last round before.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public OtherTalkVO replenishSell(Long id) {
        OtherTalkEntity talk = super.selectById(id);
        for (OtherDocumentSupplierEntity supplier : suppliersOf(talk.getBillId(), talk.getTalkNum())) {
            // Only a supplier with no price row in the round is filled. The match is by document
            // and supplier id, so any row it already has for the round means nothing is copied.
            if (sellsOf(supplier, talk.getTalkNum()).isEmpty()) {
                // Finds the latest earlier round in which this document supplier row has a scheme;
                // with none there is nothing to copy.
                OtherDocumentSchemeEntity lastScheme = documentSchemeService.getOne(Wrappers.<OtherDocumentSchemeEntity>lambdaQuery()
                        .eq(OtherDocumentSchemeEntity::getDocumentSupplierId, supplier.getId())
                        .lt(OtherDocumentSchemeEntity::getTalkNum, talk.getTalkNum())
                        .orderByDesc(OtherDocumentSchemeEntity::getTalkNum).last("limit 1"), false);
                Integer last = lastScheme == null ? null : lastScheme.getTalkNum();
                // Example: at round 4, a supplier with schemes in rounds 1 and 2 gets last = 2.
                // Its round-2 schemes and their prices are copied into round 4, and rounds 1 and 3
                // are not used.
                List<OtherDocumentSchemeEntity> schemes = last == null ? new ArrayList<>() : documentSchemeService.list(
                        Wrappers.<OtherDocumentSchemeEntity>lambdaQuery().eq(OtherDocumentSchemeEntity::getDocumentSupplierId, supplier.getId())
                                .eq(OtherDocumentSchemeEntity::getTalkNum, last));
                for (OtherDocumentSchemeEntity scheme : schemes) {
                    // The old id must be read before it is cleared, because the price rows are
                    // found by it after the copy is saved.
                    Long oldSchemeId = scheme.getId();
                    scheme.setId(null);
                    scheme.setTalkNum(talk.getTalkNum());
                    documentSchemeService.saveOrUpdate(scheme, false);
                    for (OtherDocumentSellEntity sell : documentSellService.list(Wrappers.<OtherDocumentSellEntity>lambdaQuery()
                            .eq(OtherDocumentSellEntity::getDocumentSchemeId, oldSchemeId))) {
                        sell.setId(null);
                        // The copied price row is tied to the new scheme's id, so the scheme save
                        // above must have set it.
                        sell.setDocumentSchemeId(scheme.getId());
                        sell.setTalkNum(talk.getTalkNum());
                        documentSellService.saveOrUpdate(sell, false);
                    }
                }
            }
        }
        // Answers the talk as queryDetail builds it, without the copied rows.
        return queryDetail(id);
    }

    /**
     * Whether each supplier still in the talk's round has priced every row of the
     * document in that round.
     */
    @Override
    public Boolean getSellFull(Long packageDetailId) {
        // The parameter holds a talk id; rows counts the document's detail rows.
        OtherTalkEntity talk = super.selectById(packageDetailId);
        long rows = documentDetailService.count(Wrappers.<OtherDocumentDetailEntity>lambdaQuery()
                .eq(OtherDocumentDetailEntity::getDocumentId, talk.getBillId()));
        for (OtherDocumentSupplierEntity supplier : suppliersOf(talk.getBillId(), talk.getTalkNum())) {
            // Each detail id counts once, so pricing one row twice does not make up for a missing
            // row. Example: 3 rows priced as 1, 1 and 2 give 2 < 3, so false. No suppliers in the
            // round gives true.
            if (sellsOf(supplier, talk.getTalkNum()).stream().map(OtherDocumentSellEntity::getDocumentDetailId).distinct().count() < rows) {
                return false;
            }
        }
        return true;
    }

    /**
     * The talk and, under supplierList, each supplier still in its round with the schemes and
     * prices it offered in it.
     */
    @Override
    public Map<String, Object> querySupplierList(Long id) {
        // queryDetail runs first. Each entry is then built here from the entity rows: the
        // supplier, its schemes matched by document supplier row id and the talk's round, and its
        // prices from sellsOf.
        OtherTalkVO talk = queryDetail(id);
        List<OtherDocumentSupplierSellVO> suppliers = new ArrayList<>();
        for (OtherDocumentSupplierEntity supplier : suppliersOf(talk.getBillId(), talk.getTalkNum())) {
            OtherDocumentSupplierSellVO supplierSell = new OtherDocumentSupplierSellVO();
            supplierSell.setSupplier(BeanMapper.map(supplier, OtherDocumentSupplierVO.class));
            supplierSell.setSchemeList(BeanMapper.mapList(documentSchemeService.list(Wrappers.<OtherDocumentSchemeEntity>lambdaQuery()
                    .eq(OtherDocumentSchemeEntity::getDocumentSupplierId, supplier.getId())
                    .eq(OtherDocumentSchemeEntity::getTalkNum, talk.getTalkNum())), OtherDocumentSchemeVO.class));
            supplierSell.setSellList(BeanMapper.mapList(sellsOf(supplier, talk.getTalkNum()), OtherDocumentSellVO.class));
            suppliers.add(supplierSell);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("talk", talk);
        result.put("supplierList", suppliers);
        return result;
    }

    /**
     * These are the suppliers a round still holds: once againSaveTalk moves a round on, only the
     * ones carried forward match the new round.
     */
    private List<OtherDocumentSupplierEntity> suppliersOf(Long documentId, Integer round) {
        return documentSupplierService.list(Wrappers.<OtherDocumentSupplierEntity>lambdaQuery()
                .eq(OtherDocumentSupplierEntity::getDocumentId, documentId).eq(OtherDocumentSupplierEntity::getTalkNum, round));
    }

    /**
     * Matches by the supplier's document and supplier ids, not by the document supplier row id, so
     * any row of that supplier in the document for the round counts.
     */
    private List<OtherDocumentSellEntity> sellsOf(OtherDocumentSupplierEntity supplier, Integer round) {
        return documentSellService.list(Wrappers.<OtherDocumentSellEntity>lambdaQuery()
                .eq(OtherDocumentSellEntity::getDocumentId, supplier.getDocumentId())
                .eq(OtherDocumentSellEntity::getSupplierId, supplier.getSupplierId())
                .eq(OtherDocumentSellEntity::getTalkNum, round));
    }
}
