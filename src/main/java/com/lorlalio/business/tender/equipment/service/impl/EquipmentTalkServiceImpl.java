/*
 * Runs the negotiation rounds (talks) of an equipment tender document, each talk row holding the
 * document as billId and a round number. saveTalk finds or opens the talk of the document's
 * current round. againSaveTalk moves that round's suppliers and the document on to a new round.
 * replenishSell copies a silent supplier's latest earlier offer into the round, and getSellFull
 * checks that every supplier has priced every row. Most calls end by rebuilding the talk through
 * queryDetail, which adds the talk's extension records and the suppliers of its round.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentDetailEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSchemeEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSellEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSupplierEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentTalkDetailEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentTalkEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentTalkMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentDetailService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentSchemeService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentSellService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentSupplierService;
import com.lorlalio.business.tender.equipment.service.IEquipmentTalkDetailService;
import com.lorlalio.business.tender.equipment.service.IEquipmentTalkService;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentSupplierSellVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentSupplierVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentTalkDetailVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentTalkVO;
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
 * The negotiation rounds of equipment tender documents. A document supplier's talkNum is the last
 * round it is in; its schemes and prices carry the round they were offered in.
 */
@Service("equipmentTalkService")
public class EquipmentTalkServiceImpl extends BaseServiceImpl<EquipmentTalkMapper, EquipmentTalkEntity> implements IEquipmentTalkService {

    /**
     * The publishFlag value publishTalk writes; 0 marks a published talk.
     */
    private static final Integer DONE = 0;
    /**
     * The publishFlag of an unpublished talk: saveOrUpdates fills it in when missing, and every
     * newTalk row starts with it.
     */
    private static final Integer NOT_YET = 1;

    /**
     * Only talkDetailService holds talk-owned rows, the extension records extendTalk writes and
     * queryDetail reads; the other services reach the document's tables.
     */
    @Autowired
    private IEquipmentTalkDetailService talkDetailService;
    @Autowired
    private IEquipmentDocumentService documentService;
    @Autowired
    private IEquipmentDocumentSupplierService documentSupplierService;
    @Autowired
    private IEquipmentDocumentDetailService documentDetailService;
    @Autowired
    private IEquipmentDocumentSchemeService documentSchemeService;
    @Autowired
    private IEquipmentDocumentSellService documentSellService;

    /**
     * A publishFlag sent by the caller is kept, and only a missing one becomes NOT_YET. The save
     * must leave the id on entity, because the answer is reread by that id.
     */
    @Override
    public EquipmentTalkVO saveOrUpdates(EquipmentTalkVO talkVO) {
        EquipmentTalkEntity entity = BeanMapper.map(talkVO, EquipmentTalkEntity.class);
        if (entity.getPublishFlag() == null) {
            entity.setPublishFlag(NOT_YET);
        }
        super.saveOrUpdate(entity, false);
        return queryDetail(entity.getId());
    }

    /**
     * Answers null when nothing maps from id. Suppliers are those whose talkNum equals the talk's
     * round, so after againSaveTalk moves a round on, that earlier round's talk lists none of the
     * suppliers that went on.
     */
    @Override
    public EquipmentTalkVO queryDetail(Long id) {
        EquipmentTalkVO vo = BeanMapper.map(super.selectById(id), EquipmentTalkVO.class);
        if (vo == null) {
            return null;
        }
        vo.setTalkDetailList(BeanMapper.mapList(talkDetailService.list(Wrappers.<EquipmentTalkDetailEntity>lambdaQuery()
                .eq(EquipmentTalkDetailEntity::getTalkId, id)), EquipmentTalkDetailVO.class));
        vo.setDocumentSupplierList(BeanMapper.mapList(suppliersOf(vo.getBillId(), vo.getTalkNum()), EquipmentDocumentSupplierVO.class));
        return vo;
    }

    /**
     * Only publishFlag changes; the end time and the round stay as stored.
     */
    @Override
    public EquipmentTalkVO publishTalk(Long id) {
        EquipmentTalkEntity entity = super.selectById(id);
        entity.setPublishFlag(DONE);
        super.updateById(entity);
        return queryDetail(id);
    }

    /**
     * Moves the round's end time to the detail's new time and keeps the change, with the old time.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public EquipmentTalkVO extendTalk(EquipmentTalkDetailVO detailVO) {
        EquipmentTalkEntity entity = super.selectById(detailVO.getTalkId());
        EquipmentTalkDetailEntity detail = BeanMapper.map(detailVO, EquipmentTalkDetailEntity.class);
        // The talk's end time is copied into the record before it is overwritten below; in the
        // other order the record would hold the new time twice.
        detail.setOldTime(entity.getTalkEndTime());
        // The record and the talk update share one transaction, so a failed talk update also drops
        // this record.
        talkDetailService.saveOrUpdate(detail, false);
        entity.setTalkEndTime(detail.getNewTime());
        super.updateById(entity);
        return queryDetail(entity.getId());
    }

    /**
     * The next step after a document: the talk of the document's round, begun the first time.
     */
    @Override
    public EquipmentTalkVO saveTalk(Long documentId) {
        EquipmentDocumentEntity document = documentService.selectById(documentId);
        // A document without talkNum has not begun negotiating and is treated as round 1; its
        // talkNum is not written here.
        Integer round = document.getTalkNum() == null ? 1 : document.getTalkNum();
        // Looking up by document and round first makes repeated calls answer the same talk rather
        // than open another row for the round.
        EquipmentTalkEntity entity = super.getOne(Wrappers.<EquipmentTalkEntity>lambdaQuery()
                .eq(EquipmentTalkEntity::getBillId, documentId).eq(EquipmentTalkEntity::getTalkNum, round), false);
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
    public EquipmentTalkVO againSaveTalk(Long id) {
        EquipmentTalkEntity talk = super.selectById(id);
        EquipmentDocumentEntity document = documentService.selectById(talk.getBillId());
        // Uses the same round-1 default as saveTalk, so the round-1 talk of a document without
        // talkNum counts as current.
        Integer current = document.getTalkNum() == null ? 1 : document.getTalkNum();
        // Only the talk of the current round may start a new one. Example: the round-1 talk of a
        // document at round 2 makes no round 3 and answers the round-2 talk.
        if (!current.equals(talk.getTalkNum())) {
            return saveTalk(talk.getBillId());
        }
        // Example: from the round-2 talk with suppliers A and B at talkNum 2, both become 3, the
        // document's talkNum becomes 3, and a new unpublished round-3 talk is answered. Suppliers
        // left at a lower talkNum are not moved.
        Integer round = talk.getTalkNum() + 1;
        List<EquipmentDocumentSupplierEntity> suppliers = suppliersOf(talk.getBillId(), talk.getTalkNum());
        suppliers.forEach(supplier -> supplier.setTalkNum(round));
        // The batch update is skipped for a round without suppliers, but the document and the new
        // talk still move on.
        if (!suppliers.isEmpty()) {
            documentSupplierService.updateBatchById(suppliers);
        }
        document.setTalkNum(round);
        documentService.updateById(document);
        return queryDetail(newTalk(document, round).getId());
    }

    /**
     * Saves an unpublished talk for the round with the document's id as billId and its orgId; no
     * end time is set here.
     */
    private EquipmentTalkEntity newTalk(EquipmentDocumentEntity document, Integer round) {
        EquipmentTalkEntity entity = new EquipmentTalkEntity();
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
    public EquipmentTalkVO replenishSell(Long id) {
        EquipmentTalkEntity talk = super.selectById(id);
        for (EquipmentDocumentSupplierEntity supplier : suppliersOf(talk.getBillId(), talk.getTalkNum())) {
            // A supplier counts as silent when it has no price row in this round. sellsOf matches
            // by document and supplier id, so one row for the round is enough to stop the copy.
            if (sellsOf(supplier, talk.getTalkNum()).isEmpty()) {
                // Finds the highest earlier round in which this document supplier row has a
                // scheme; none leaves the supplier without anything to copy.
                EquipmentDocumentSchemeEntity lastScheme = documentSchemeService.getOne(Wrappers.<EquipmentDocumentSchemeEntity>lambdaQuery()
                        .eq(EquipmentDocumentSchemeEntity::getDocumentSupplierId, supplier.getId())
                        .lt(EquipmentDocumentSchemeEntity::getTalkNum, talk.getTalkNum())
                        .orderByDesc(EquipmentDocumentSchemeEntity::getTalkNum).last("limit 1"), false);
                Integer last = lastScheme == null ? null : lastScheme.getTalkNum();
                // Example: at round 3, a supplier whose schemes carry talkNum 1 only gets last =
                // 1. All its round-1 schemes and their price rows are copied into round 3, and
                // round 2 is passed over.
                List<EquipmentDocumentSchemeEntity> schemes = last == null ? new ArrayList<>() : documentSchemeService.list(
                        Wrappers.<EquipmentDocumentSchemeEntity>lambdaQuery().eq(EquipmentDocumentSchemeEntity::getDocumentSupplierId, supplier.getId())
                                .eq(EquipmentDocumentSchemeEntity::getTalkNum, last));
                for (EquipmentDocumentSchemeEntity scheme : schemes) {
                    // The old id is kept before it is cleared, because the price rows are still
                    // found by it after the copy is saved.
                    Long oldSchemeId = scheme.getId();
                    scheme.setId(null);
                    scheme.setTalkNum(talk.getTalkNum());
                    documentSchemeService.saveOrUpdate(scheme, false);
                    for (EquipmentDocumentSellEntity sell : documentSellService.list(Wrappers.<EquipmentDocumentSellEntity>lambdaQuery()
                            .eq(EquipmentDocumentSellEntity::getDocumentSchemeId, oldSchemeId))) {
                        sell.setId(null);
                        // Each copied price row points at the new scheme's id, which the save
                        // above must have set on scheme.
                        sell.setDocumentSchemeId(scheme.getId());
                        sell.setTalkNum(talk.getTalkNum());
                        documentSellService.saveOrUpdate(sell, false);
                    }
                }
            }
        }
        // Answers the talk as queryDetail builds it, which does not include the copied rows.
        return queryDetail(id);
    }

    /**
     * Whether each supplier still in the talk's round has priced every equipment row of the
     * document in that round.
     */
    @Override
    public Boolean getSellFull(Long packageDetailId) {
        // The parameter is a talk id; rows is how many equipment rows the talk's document has.
        EquipmentTalkEntity talk = super.selectById(packageDetailId);
        long rows = documentDetailService.count(Wrappers.<EquipmentDocumentDetailEntity>lambdaQuery()
                .eq(EquipmentDocumentDetailEntity::getDocumentId, talk.getBillId()));
        for (EquipmentDocumentSupplierEntity supplier : suppliersOf(talk.getBillId(), talk.getTalkNum())) {
            // Detail ids are counted once each, so a row priced twice counts once. Example: 4 rows
            // priced as 1, 2, 2 and 3 give 3 < 4, so false. A round with no suppliers answers
            // true.
            if (sellsOf(supplier, talk.getTalkNum()).stream().map(EquipmentDocumentSellEntity::getDocumentDetailId).distinct().count() < rows) {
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
        // Each supplier's schemes and prices come from the document service, by document supplier
        // row id and this talk's id, in the order of queryDetail's supplier list.
        EquipmentTalkVO talk = queryDetail(id);
        List<EquipmentDocumentSupplierSellVO> suppliers = new ArrayList<>();
        for (EquipmentDocumentSupplierVO supplier : talk.getDocumentSupplierList()) {
            suppliers.add(documentService.getSupplierSchemeDetailTalk(supplier.getId(), id));
        }
        Map<String, Object> result = new HashMap<>();
        result.put("talk", talk);
        result.put("supplierList", suppliers);
        return result;
    }

    /**
     * These are the suppliers still in a round: after againSaveTalk, only those carried on, not
     * every supplier that took part earlier.
     */
    private List<EquipmentDocumentSupplierEntity> suppliersOf(Long documentId, Integer round) {
        return documentSupplierService.list(Wrappers.<EquipmentDocumentSupplierEntity>lambdaQuery()
                .eq(EquipmentDocumentSupplierEntity::getDocumentId, documentId).eq(EquipmentDocumentSupplierEntity::getTalkNum, round));
    }

    /**
     * Keyed by the supplier's document and supplier ids rather than the document supplier row id,
     * so any row of that supplier in the document for the round is matched.
     */
    private List<EquipmentDocumentSellEntity> sellsOf(EquipmentDocumentSupplierEntity supplier, Integer round) {
        return documentSellService.list(Wrappers.<EquipmentDocumentSellEntity>lambdaQuery()
                .eq(EquipmentDocumentSellEntity::getDocumentId, supplier.getDocumentId())
                .eq(EquipmentDocumentSellEntity::getSupplierId, supplier.getSupplierId())
                .eq(EquipmentDocumentSellEntity::getTalkNum, round));
    }
}
