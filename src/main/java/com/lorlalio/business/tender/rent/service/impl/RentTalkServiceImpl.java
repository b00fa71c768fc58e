/*
 * Runs the negotiation rounds of a rent tender document. Each talk row is one round: billId names
 * the document and talkNum the round, and the document and its suppliers carry their current round
 * in their own talkNum. saveTalk opens the document's current round once. againSaveTalk moves the
 * document and the suppliers still in the round to the next round and opens its talk.
 * replenishSell copies a silent supplier's last earlier offer into the round, and getSellFull
 * checks whether the round is fully priced. Reads go through queryDetail, which lists the talk's
 * extension records and the suppliers whose talkNum equals the talk's round.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.rent.bean.RentDocumentDetailEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentSchemeEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentSellEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentSupplierEntity;
import com.lorlalio.business.tender.rent.bean.RentTalkDetailEntity;
import com.lorlalio.business.tender.rent.bean.RentTalkEntity;
import com.lorlalio.business.tender.rent.mapper.RentTalkMapper;
import com.lorlalio.business.tender.rent.service.IRentDocumentDetailService;
import com.lorlalio.business.tender.rent.service.IRentDocumentSchemeService;
import com.lorlalio.business.tender.rent.service.IRentDocumentSellService;
import com.lorlalio.business.tender.rent.service.IRentDocumentService;
import com.lorlalio.business.tender.rent.service.IRentDocumentSupplierService;
import com.lorlalio.business.tender.rent.service.IRentTalkDetailService;
import com.lorlalio.business.tender.rent.service.IRentTalkService;
import com.lorlalio.business.tender.rent.vo.RentDocumentSupplierSellVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentSupplierVO;
import com.lorlalio.business.tender.rent.vo.RentTalkDetailVO;
import com.lorlalio.business.tender.rent.vo.RentTalkVO;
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
 * The negotiation rounds of rent tender documents. A document supplier's talkNum is the last
 * round it is in; its schemes and prices carry the round they were offered in.
 */
@Service("rentTalkService")
public class RentTalkServiceImpl extends BaseServiceImpl<RentTalkMapper, RentTalkEntity> implements IRentTalkService {

    /**
     * The values of publishFlag: 0 once the talk is published, 1 before that.
     */
    private static final Integer DONE = 0;
    private static final Integer NOT_YET = 1;

    @Autowired
    private IRentTalkDetailService talkDetailService;
    @Autowired
    private IRentDocumentService documentService;
    @Autowired
    private IRentDocumentSupplierService documentSupplierService;
    @Autowired
    private IRentDocumentDetailService documentDetailService;
    @Autowired
    private IRentDocumentSchemeService documentSchemeService;
    @Autowired
    private IRentDocumentSellService documentSellService;

    @Override
    public RentTalkVO saveOrUpdates(RentTalkVO talkVO) {
        RentTalkEntity entity = BeanMapper.map(talkVO, RentTalkEntity.class);
        // A talk sent without a flag is saved as unpublished; a flag that is sent is kept as it
        // is.
        if (entity.getPublishFlag() == null) {
            entity.setPublishFlag(NOT_YET);
        }
        super.saveOrUpdate(entity, false);
        return queryDetail(entity.getId());
    }

    @Override
    public RentTalkVO queryDetail(Long id) {
        RentTalkVO vo = BeanMapper.map(super.selectById(id), RentTalkVO.class);
        if (vo == null) {
            return null;
        }
        vo.setTalkDetailList(BeanMapper.mapList(talkDetailService.list(Wrappers.<RentTalkDetailEntity>lambdaQuery()
                .eq(RentTalkDetailEntity::getTalkId, id)), RentTalkDetailVO.class));
        // The suppliers shown are those whose own talkNum equals this round. A supplier that
        // againSaveTalk did not move on therefore drops out of the lists of later rounds.
        vo.setDocumentSupplierList(BeanMapper.mapList(suppliersOf(vo.getBillId(), vo.getTalkNum()), RentDocumentSupplierVO.class));
        return vo;
    }

    @Override
    public RentTalkVO publishTalk(Long id) {
        // Only the publish flag changes; the round's times and other fields stay as stored.
        RentTalkEntity entity = super.selectById(id);
        entity.setPublishFlag(DONE);
        super.updateById(entity);
        return queryDetail(id);
    }

    /**
     * Moves the round's end time to the detail's new time and keeps the change, with the old time.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RentTalkVO extendTalk(RentTalkDetailVO detailVO) {
        RentTalkEntity entity = super.selectById(detailVO.getTalkId());
        RentTalkDetailEntity detail = BeanMapper.map(detailVO, RentTalkDetailEntity.class);
        // oldTime always comes from the stored end time and overrides any value that was sent, so
        // the records chain. For example, an end time A moved to B and then to C gives one record
        // from A to B and one from B to C.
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
    public RentTalkVO saveTalk(Long documentId) {
        RentDocumentEntity document = documentService.selectById(documentId);
        // A document that has never entered a negotiation has a null talkNum and is treated as
        // round 1.
        Integer round = document.getTalkNum() == null ? 1 : document.getTalkNum();
        // Looking up an existing talk for the document and round makes repeated calls return the
        // same talk instead of opening a duplicate.
        RentTalkEntity entity = super.getOne(Wrappers.<RentTalkEntity>lambdaQuery()
                .eq(RentTalkEntity::getBillId, documentId).eq(RentTalkEntity::getTalkNum, round), false);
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
    public RentTalkVO againSaveTalk(Long id) {
        RentTalkEntity talk = super.selectById(id);
        RentDocumentEntity document = documentService.selectById(talk.getBillId());
        Integer current = document.getTalkNum() == null ? 1 : document.getTalkNum();
        // A talk that is not the document's current round opens no new round. The current round's
        // talk is returned instead, and it is created if it is missing. For example, with the
        // document at round 3 and a talk of round 2, the answer is round 3's talk.
        if (!current.equals(talk.getTalkNum())) {
            return saveTalk(talk.getBillId());
        }
        // The next round number; for example, a talk of round 2 gives round 3.
        Integer round = talk.getTalkNum() + 1;
        // Only suppliers whose talkNum is this round move on. Suppliers left at an earlier round
        // stay out of the new round and of its supplier list.
        List<RentDocumentSupplierEntity> suppliers = suppliersOf(talk.getBillId(), talk.getTalkNum());
        suppliers.forEach(supplier -> supplier.setTalkNum(round));
        // The batch update is skipped when the round has no suppliers, but the document still
        // advances.
        if (!suppliers.isEmpty()) {
            documentSupplierService.updateBatchById(suppliers);
        }
        document.setTalkNum(round);
        documentService.updateById(document);
        // The new round's talk starts unpublished and is owned by the document's org.
        return queryDetail(newTalk(document, round).getId());
    }

    /**
     * Saves a new unpublished talk for the document and round and returns the saved entity, whose
     * id queryDetail then reads.
     */
    private RentTalkEntity newTalk(RentDocumentEntity document, Integer round) {
        RentTalkEntity entity = new RentTalkEntity();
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
    public RentTalkVO replenishSell(Long id) {
        RentTalkEntity talk = super.selectById(id);
        for (RentDocumentSupplierEntity supplier : suppliersOf(talk.getBillId(), talk.getTalkNum())) {
            // A supplier counts as silent when no price row matches its documentId and supplierId
            // for this round.
            if (sellsOf(supplier, talk.getTalkNum()).isEmpty()) {
                // Finds the latest round before this one in which the supplier row has a scheme.
                // For example, schemes in rounds 1 and 2 with a talk of round 4 give round 2, so a
                // round with no scheme is skipped over.
                RentDocumentSchemeEntity lastScheme = documentSchemeService.getOne(Wrappers.<RentDocumentSchemeEntity>lambdaQuery()
                        .eq(RentDocumentSchemeEntity::getDocumentSupplierId, supplier.getId())
                        .lt(RentDocumentSchemeEntity::getTalkNum, talk.getTalkNum())
                        .orderByDesc(RentDocumentSchemeEntity::getTalkNum).last("limit 1"), false);
                // With no earlier scheme nothing is copied, and the supplier stays without prices
                // for this round.
                Integer last = lastScheme == null ? null : lastScheme.getTalkNum();
                List<RentDocumentSchemeEntity> schemes = last == null ? new ArrayList<>() : documentSchemeService.list(
                        Wrappers.<RentDocumentSchemeEntity>lambdaQuery().eq(RentDocumentSchemeEntity::getDocumentSupplierId, supplier.getId())
                                .eq(RentDocumentSchemeEntity::getTalkNum, last));
                for (RentDocumentSchemeEntity scheme : schemes) {
                    // The old id is kept before it is cleared, because the prices of the earlier
                    // scheme are found through it.
                    Long oldSchemeId = scheme.getId();
                    // The id is cleared and the round is replaced so that the copy is saved as
                    // this round's scheme, apart from the earlier round's row.
                    scheme.setId(null);
                    scheme.setTalkNum(talk.getTalkNum());
                    documentSchemeService.saveOrUpdate(scheme, false);
                    for (RentDocumentSellEntity sell : documentSellService.list(Wrappers.<RentDocumentSellEntity>lambdaQuery()
                            .eq(RentDocumentSellEntity::getDocumentSchemeId, oldSchemeId))) {
                        sell.setId(null);
                        // The copied price points at the copy's id, which is read back from the
                        // scheme just saved. Only prices linked to the copied schemes are brought
                        // over.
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
     * Whether each supplier still in the talk's round has priced every rent row of the
     * document in that round.
     */
    @Override
    public Boolean getSellFull(Long packageDetailId) {
        // packageDetailId is the talk's id; the talk gives the document and the round to check.
        RentTalkEntity talk = super.selectById(packageDetailId);
        // The number of rent rows of the document; each supplier of the round must cover that many
        // distinct detail ids.
        long rows = documentDetailService.count(Wrappers.<RentDocumentDetailEntity>lambdaQuery()
                .eq(RentDocumentDetailEntity::getDocumentId, talk.getBillId()));
        for (RentDocumentSupplierEntity supplier : suppliersOf(talk.getBillId(), talk.getTalkNum())) {
            // Distinct detail ids are counted, so two prices for one row count once. For example,
            // 5 rows priced on rows 1, 2, 2, 3 and 4 give 4, which is short, so the answer is
            // false. A round with no suppliers, or a document with no rows, answers true.
            if (sellsOf(supplier, talk.getTalkNum()).stream().map(RentDocumentSellEntity::getDocumentDetailId).distinct().count() < rows) {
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
        RentTalkVO talk = queryDetail(id);
        List<RentDocumentSupplierSellVO> suppliers = new ArrayList<>();
        // Each supplier's schemes and prices are fetched from documentService with the supplier
        // row id and the talk id, one call per supplier, in the order of the round's supplier
        // list.
        for (RentDocumentSupplierVO supplier : talk.getDocumentSupplierList()) {
            suppliers.add(documentService.getSupplierSchemeDetailTalk(supplier.getId(), id));
        }
        Map<String, Object> result = new HashMap<>();
        result.put("talk", talk);
        result.put("supplierList", suppliers);
        return result;
    }

    /**
     * Suppliers of a round are those whose talkNum equals it; a supplier with a null talkNum
     * matches no round.
     */
    private List<RentDocumentSupplierEntity> suppliersOf(Long documentId, Integer round) {
        return documentSupplierService.list(Wrappers.<RentDocumentSupplierEntity>lambdaQuery()
                .eq(RentDocumentSupplierEntity::getDocumentId, documentId).eq(RentDocumentSupplierEntity::getTalkNum, round));
    }

    /**
     * Prices are tied to a supplier by documentId and supplierId, not by the document supplier
     * row's id.
     */
    private List<RentDocumentSellEntity> sellsOf(RentDocumentSupplierEntity supplier, Integer round) {
        return documentSellService.list(Wrappers.<RentDocumentSellEntity>lambdaQuery()
                .eq(RentDocumentSellEntity::getDocumentId, supplier.getDocumentId())
                .eq(RentDocumentSellEntity::getSupplierId, supplier.getSupplierId())
                .eq(RentDocumentSellEntity::getTalkNum, round));
    }
}
