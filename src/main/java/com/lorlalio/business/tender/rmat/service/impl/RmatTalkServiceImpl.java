/*
 * Manages negotiation talks, one row per tender document (billId) and round, across six services.
 * saveTalk and againSaveTalk open rounds, saveOrUpdates, publishTalk and extendTalk edit a talk,
 * and replenishSell, getSellFull and querySupplierList read or fill the offers of the talk's
 * round. Every one of them ends by rebuilding the talk through queryDetail or reads suppliers
 * through suppliersOf. Which suppliers belong to a round is not stored on the talk: it is read
 * each time from the suppliers' talkNum. againSaveTalk is the only method here that moves the
 * suppliers' and the document's talkNum forward, so rounds advance only through it.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentDetailEntity;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentEntity;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentSchemeEntity;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentSellEntity;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentSupplierEntity;
import com.lorlalio.business.tender.rmat.bean.RmatTalkDetailEntity;
import com.lorlalio.business.tender.rmat.bean.RmatTalkEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatTalkMapper;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentDetailService;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentSchemeService;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentSellService;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentService;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentSupplierService;
import com.lorlalio.business.tender.rmat.service.IRmatTalkDetailService;
import com.lorlalio.business.tender.rmat.service.IRmatTalkService;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentSupplierSellVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentSupplierVO;
import com.lorlalio.business.tender.rmat.vo.RmatTalkDetailVO;
import com.lorlalio.business.tender.rmat.vo.RmatTalkVO;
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
 * The negotiation rounds of rmat tender documents. A document supplier's talkNum is the last
 * round it is in; its schemes and prices carry the round they were offered in.
 */
@Service("rmatTalkService")
public class RmatTalkServiceImpl extends BaseServiceImpl<RmatTalkMapper, RmatTalkEntity> implements IRmatTalkService {

    /**
     * Publish flag values: 0 marks a published talk, 1 one not yet published.
     */
    private static final Integer DONE = 0;
    private static final Integer NOT_YET = 1;

    @Autowired
    private IRmatTalkDetailService talkDetailService;
    @Autowired
    private IRmatDocumentService documentService;
    @Autowired
    private IRmatDocumentSupplierService documentSupplierService;
    @Autowired
    private IRmatDocumentDetailService documentDetailService;
    @Autowired
    private IRmatDocumentSchemeService documentSchemeService;
    @Autowired
    private IRmatDocumentSellService documentSellService;

    @Override
    public RmatTalkVO saveOrUpdates(RmatTalkVO talkVO) {
        // A publish flag left out of the input defaults to not yet published, so a new talk starts
        // unpublished unless the caller says otherwise.
        RmatTalkEntity entity = BeanMapper.map(talkVO, RmatTalkEntity.class);
        if (entity.getPublishFlag() == null) {
            entity.setPublishFlag(NOT_YET);
        }
        super.saveOrUpdate(entity, false);
        // Re-reads by id, so the returned view carries stored values and the round's suppliers
        // rather than the input.
        return queryDetail(entity.getId());
    }

    @Override
    public RmatTalkVO queryDetail(Long id) {
        RmatTalkVO vo = BeanMapper.map(super.selectById(id), RmatTalkVO.class);
        if (vo == null) {
            return null;
        }
        vo.setTalkDetailList(BeanMapper.mapList(talkDetailService.list(Wrappers.<RmatTalkDetailEntity>lambdaQuery()
                .eq(RmatTalkDetailEntity::getTalkId, id)), RmatTalkDetailVO.class));
        vo.setDocumentSupplierList(BeanMapper.mapList(suppliersOf(vo.getBillId(), vo.getTalkNum()), RmatDocumentSupplierVO.class));
        return vo;
    }

    @Override
    public RmatTalkVO publishTalk(Long id) {
        RmatTalkEntity entity = super.selectById(id);
        // Sets the flag to published and stores the whole entity back.
        entity.setPublishFlag(DONE);
        super.updateById(entity);
        return queryDetail(id);
    }

    /**
     * Moves the round's end time to the detail's new time and keeps the change, with the old time.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RmatTalkVO extendTalk(RmatTalkDetailVO detailVO) {
        RmatTalkEntity entity = super.selectById(detailVO.getTalkId());
        RmatTalkDetailEntity detail = BeanMapper.map(detailVO, RmatTalkDetailEntity.class);
        // The old end time must be read before it is overwritten below, so the detail row keeps
        // what the end time was before this change.
        detail.setOldTime(entity.getTalkEndTime());
        talkDetailService.saveOrUpdate(detail, false);
        entity.setTalkEndTime(detail.getNewTime());
        super.updateById(entity);
        return queryDetail(entity.getId());
    }

    /**
     * The next step after a document: the talk of the document's round, begun the first time.
     */
    @Override
    public RmatTalkVO saveTalk(Long documentId) {
        RmatDocumentEntity document = documentService.selectById(documentId);
        // A document with no round yet counts as round 1; the document's talkNum itself is not
        // written here.
        Integer round = document.getTalkNum() == null ? 1 : document.getTalkNum();
        RmatTalkEntity entity = super.getOne(Wrappers.<RmatTalkEntity>lambdaQuery()
                .eq(RmatTalkEntity::getBillId, documentId).eq(RmatTalkEntity::getTalkNum, round), false);
        // Only the first call for a round inserts a talk; later calls return the one already
        // stored.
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
    public RmatTalkVO againSaveTalk(Long id) {
        RmatTalkEntity talk = super.selectById(id);
        RmatDocumentEntity document = documentService.selectById(talk.getBillId());
        Integer current = document.getTalkNum() == null ? 1 : document.getTalkNum();
        // When the talk is not of the document's current round, no new round is opened: the call
        // returns the current round's talk, creating it if needed, just as saveTalk does.
        if (!current.equals(talk.getTalkNum())) {
            return saveTalk(talk.getBillId());
        }
        // For example, with the document at round 2 and this talk of round 2, every supplier at
        // round 2 moves to round 3, the document becomes round 3 and a talk for round 3 is
        // inserted. Suppliers left at round 1 stay out.
        Integer round = talk.getTalkNum() + 1;
        List<RmatDocumentSupplierEntity> suppliers = suppliersOf(talk.getBillId(), talk.getTalkNum());
        suppliers.forEach(supplier -> supplier.setTalkNum(round));
        // Skips the batch update when no supplier is in the round; the document still moves to the
        // next round.
        if (!suppliers.isEmpty()) {
            documentSupplierService.updateBatchById(suppliers);
        }
        document.setTalkNum(round);
        documentService.updateById(document);
        return queryDetail(newTalk(document, round).getId());
    }

    /**
     * Inserts an unpublished talk for the document and round, copying the document's org, and
     * returns the saved entity so callers can use its id.
     */
    private RmatTalkEntity newTalk(RmatDocumentEntity document, Integer round) {
        RmatTalkEntity entity = new RmatTalkEntity();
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
    public RmatTalkVO replenishSell(Long id) {
        RmatTalkEntity talk = super.selectById(id);
        // Only suppliers of the talk's round with no price at all in that round get copies; one
        // that has priced anything keeps its own offer unchanged.
        for (RmatDocumentSupplierEntity supplier : suppliersOf(talk.getBillId(), talk.getTalkNum())) {
            if (sellsOf(supplier, talk.getTalkNum()).isEmpty()) {
                // Finds the latest earlier round with a scheme for this supplier: in round 3, with
                // schemes in rounds 1 and 2, it picks 2. With no earlier scheme nothing is copied.
                RmatDocumentSchemeEntity lastScheme = documentSchemeService.getOne(Wrappers.<RmatDocumentSchemeEntity>lambdaQuery()
                        .eq(RmatDocumentSchemeEntity::getDocumentSupplierId, supplier.getId())
                        .lt(RmatDocumentSchemeEntity::getTalkNum, talk.getTalkNum())
                        .orderByDesc(RmatDocumentSchemeEntity::getTalkNum).last("limit 1"), false);
                Integer last = lastScheme == null ? null : lastScheme.getTalkNum();
                List<RmatDocumentSchemeEntity> schemes = last == null ? new ArrayList<>() : documentSchemeService.list(
                        Wrappers.<RmatDocumentSchemeEntity>lambdaQuery().eq(RmatDocumentSchemeEntity::getDocumentSupplierId, supplier.getId())
                                .eq(RmatDocumentSchemeEntity::getTalkNum, last));
                for (RmatDocumentSchemeEntity scheme : schemes) {
                    // The old id is kept before clearing it, because the prices are looked up by
                    // the old scheme while the copy is inserted as a new row.
                    Long oldSchemeId = scheme.getId();
                    scheme.setId(null);
                    scheme.setTalkNum(talk.getTalkNum());
                    // The scheme copy must be saved before its prices are copied, so that they can
                    // point at the new scheme's id.
                    documentSchemeService.saveOrUpdate(scheme, false);
                    for (RmatDocumentSellEntity sell : documentSellService.list(Wrappers.<RmatDocumentSellEntity>lambdaQuery()
                            .eq(RmatDocumentSellEntity::getDocumentSchemeId, oldSchemeId))) {
                        sell.setId(null);
                        sell.setDocumentSchemeId(scheme.getId());
                        sell.setTalkNum(talk.getTalkNum());
                        documentSellService.saveOrUpdate(sell, false);
                    }
                }
            }
        }
        return queryDetail(id);
    }

    /**
     * Whether each supplier still in the talk's round has priced every rmat row of the
     * document in that round.
     */
    @Override
    public Boolean getSellFull(Long packageDetailId) {
        RmatTalkEntity talk = super.selectById(packageDetailId);
        long rows = documentDetailService.count(Wrappers.<RmatDocumentDetailEntity>lambdaQuery()
                .eq(RmatDocumentDetailEntity::getDocumentId, talk.getBillId()));
        for (RmatDocumentSupplierEntity supplier : suppliersOf(talk.getBillId(), talk.getTalkNum())) {
            // Counts distinct priced rows, so repeated prices for one row do not help: with 5
            // rows, 6 prices covering 4 rows gives 4 and the method returns false.
            if (sellsOf(supplier, talk.getTalkNum()).stream().map(RmatDocumentSellEntity::getDocumentDetailId).distinct().count() < rows) {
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
        RmatTalkVO talk = queryDetail(id);
        List<RmatDocumentSupplierSellVO> suppliers = new ArrayList<>();
        // One scheme and price view per supplier of the round, built by the document service from
        // the supplier's id and this talk's id.
        for (RmatDocumentSupplierVO supplier : talk.getDocumentSupplierList()) {
            suppliers.add(documentService.getSupplierSchemeDetailTalk(supplier.getId(), id));
        }
        Map<String, Object> result = new HashMap<>();
        result.put("talk", talk);
        result.put("supplierList", suppliers);
        return result;
    }

    /**
     * Suppliers of the document whose talkNum equals the round, the suppliers still in it; those
     * dropped earlier keep a lower talkNum and are left out.
     */
    private List<RmatDocumentSupplierEntity> suppliersOf(Long documentId, Integer round) {
        return documentSupplierService.list(Wrappers.<RmatDocumentSupplierEntity>lambdaQuery()
                .eq(RmatDocumentSupplierEntity::getDocumentId, documentId).eq(RmatDocumentSupplierEntity::getTalkNum, round));
    }

    /**
     * Prices are matched by document, supplier and round, not by the document supplier row's own
     * id.
     */
    private List<RmatDocumentSellEntity> sellsOf(RmatDocumentSupplierEntity supplier, Integer round) {
        return documentSellService.list(Wrappers.<RmatDocumentSellEntity>lambdaQuery()
                .eq(RmatDocumentSellEntity::getDocumentId, supplier.getDocumentId())
                .eq(RmatDocumentSellEntity::getSupplierId, supplier.getSupplierId())
                .eq(RmatDocumentSellEntity::getTalkNum, round));
    }
}
