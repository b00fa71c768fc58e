/*
 * Manages the negotiation rounds of a tender document and the quotations tied to them. saveTalk
 * creates round 1 and againSaveTalk creates the given round's number plus one; both start with
 * publishFlag 1, and publishTalk sets it to 0. extendTalk logs each end-time change as a detail
 * row. Quotations are sell rows keyed by documentId and talkId, where a null talkId marks the
 * document's original quotation; replenishSell, getSellFull and querySupplierList all select them
 * through roundSells. Every method that writes ends by rebuilding the round through queryDetail.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSellEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubTalkDetailEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubTalkEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubDocumentSupplierMapper;
import com.lorlalio.business.tender.prosub.mapper.ProsubTalkMapper;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentSellService;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentService;
import com.lorlalio.business.tender.prosub.service.IProsubTalkDetailService;
import com.lorlalio.business.tender.prosub.service.IProsubTalkService;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSellVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSupplierSellVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSupplierVO;
import com.lorlalio.business.tender.prosub.vo.ProsubTalkDetailVO;
import com.lorlalio.business.tender.prosub.vo.ProsubTalkVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The talk rounds of a professional subcontract tender document: each round (talkNum) asks the
 * document's bidders for a new quotation, kept as sells of the round.
 */
@Service("prosubTalkService")
public class ProsubTalkServiceImpl extends BaseServiceImpl<ProsubTalkMapper, ProsubTalkEntity> implements IProsubTalkService {

    @Autowired
    private IProsubDocumentService documentService;
    /**
     * The bidder list comes from this mapper's selectProsubSupplierList for both queryDetail and
     * getSellFull, so the two agree on who the bidders are.
     */
    @Autowired
    private ProsubDocumentSupplierMapper documentSupplierMapper;
    @Autowired
    private IProsubDocumentSellService documentSellService;
    @Autowired
    private IProsubTalkDetailService talkDetailService;

    @Override
    public ProsubTalkVO publishTalk(Long id) {
        ProsubTalkEntity entity = super.selectById(id);
        // The current flag is not checked, so publishing an already published round just writes 0
        // again.
        entity.setPublishFlag(0);
        super.updateById(entity);
        return queryDetail(id);
    }

    /**
     * Keeps the change of the round's offer end time and moves the round to the new time.
     */
    @Override
    @Transactional
    public ProsubTalkVO extendTalk(ProsubTalkDetailVO entity) {
        ProsubTalkEntity talk = super.selectById(entity.getTalkId());
        ProsubTalkDetailEntity detail = BeanMapper.map(entity, ProsubTalkDetailEntity.class);
        // The old end time is read from the round before it is overwritten below, so the detail
        // row keeps the from/to pair; reversing the two steps would record the new time twice.
        detail.setOldTime(talk.getOfferEndTime());
        talkDetailService.saveOrUpdate(detail, false);
        // The new time is the caller's newTime carried over by the mapping into the detail.
        talk.setOfferEndTime(detail.getNewTime());
        super.updateById(talk);
        return queryDetail(talk.getId());
    }

    /**
     * The first round of a document, unpublished, with the document's project, org and end time.
     */
    @Override
    public ProsubTalkVO saveTalk(Long id) {
        // The id here is a document id, not a round id; the project, org and offer end time copied
        // from it pass on to later rounds through againSaveTalk's copy.
        ProsubDocumentEntity document = documentService.selectById(id);
        ProsubTalkEntity talk = new ProsubTalkEntity();
        talk.setBillId(id);
        talk.setTalkNum(1);
        talk.setProjectId(document.getProjectId());
        talk.setProjectName(document.getProjectName());
        talk.setOrgId(document.getOrgId());
        talk.setOrgName(document.getOrgName());
        talk.setOfferEndTime(document.getOfferEndTime());
        talk.setPublishFlag(1);
        // queryDetail below reads the id that the save assigned to the entity. Nothing looks for
        // an existing round, so calling this twice for one document gives two rounds numbered 1.
        super.saveOrUpdate(talk, false);
        return queryDetail(talk.getId());
    }

    /**
     * The round with its end time changes and the bidders of its document, one row a supplier.
     */
    @Override
    public ProsubTalkVO queryDetail(Long id) {
        ProsubTalkEntity entity = super.selectById(id);
        ProsubTalkVO vo = BeanMapper.map(entity, ProsubTalkVO.class);
        // Detail rows are matched on talkId with no ordering set.
        vo.setTalkDetailList(BeanMapper.mapList(talkDetailService.list(Wrappers.<ProsubTalkDetailEntity>lambdaQuery()
                .eq(ProsubTalkDetailEntity::getTalkId, id)), ProsubTalkDetailVO.class));
        // Bidders are looked up by the round's document (billId), so every round of one document
        // shows the same list.
        vo.setSupplierList(BeanMapper.mapList(documentSupplierMapper.selectProsubSupplierList(entity.getBillId()), ProsubDocumentSupplierVO.class));
        return vo;
    }

    /**
     * The next round after this one, unpublished, on the same document.
     */
    @Override
    public ProsubTalkVO againSaveTalk(Long id) {
        ProsubTalkEntity previous = super.selectById(id);
        ProsubTalkEntity talk = BeanMapper.map(previous, ProsubTalkEntity.class);
        // With id null, the save inserts a new row instead of overwriting the previous round.
        // Version and billCode are cleared too, while billId, the offer end time and the project
        // and org fields carry over.
        talk.setId(null);
        talk.setVersion(null);
        talk.setBillCode(null);
        // The number comes from the round passed in, not from the highest existing one: called on
        // round 2 while round 3 exists, it creates another round 3.
        talk.setTalkNum(previous.getTalkNum() + 1);
        talk.setPublishFlag(1);
        super.saveOrUpdate(talk, false);
        return queryDetail(talk.getId());
    }

    /**
     * Gives each bidder that has not quoted in this round the quotation of its previous round (the
     * document's own for the first round).
     */
    @Override
    @Transactional
    public ProsubTalkVO replenishSell(Long id) {
        ProsubTalkEntity talk = super.selectById(id);
        // Supplier ids that already have at least one sell row in this round.
        Set<Long> quoted = roundSells(talk.getBillId(), id).stream().map(ProsubDocumentSellEntity::getSupplierId).collect(Collectors.toSet());
        List<ProsubDocumentSellEntity> copies = new ArrayList<>();
        Map<Long, Long> newIds = new HashMap<>();
        // Rows come from the previous round, or from the document's original quotations when
        // previousRound returns null.
        for (ProsubDocumentSellEntity sell : roundSells(talk.getBillId(), previousRound(talk))) {
            // A supplier with even one row in this round gets none of its previous rows copied.
            if (!quoted.contains(sell.getSupplierId())) {
                ProsubDocumentSellEntity copy = BeanMapper.map(sell, ProsubDocumentSellEntity.class);
                copy.setId(null);
                copy.setVersion(null);
                copy.setTalkId(id);
                // Each copy is saved at once so it gets a new id. For example, previous rows 10 (a
                // parent) and 11 (parentId 10), copied to 20 and 21, fill the map as 10→20 and
                // 11→21.
                documentSellService.saveOrUpdate(copy, false);
                newIds.put(sell.getId(), copy.getId());
                copies.add(copy);
            }
        }
        // After copying, parentId still points at the previous round's row; this pass points it at
        // the copy, so in the example row 21 gets parentId 20. A parentId missing from the map
        // becomes null.
        copies.stream().filter(c -> c.getParentId() != null).forEach(c -> c.setParentId(newIds.get(c.getParentId())));
        if (!copies.isEmpty()) {
            // The second write stores the repointed parent ids and is skipped when nothing was
            // copied; the method's transaction commits it together with the inserts.
            documentSellService.updateBatchById(copies);
        }
        return queryDetail(id);
    }

    /**
     * Whether every bidder of the document has quoted in this round.
     */
    @Override
    public Boolean getSellFull(Long id) {
        ProsubTalkEntity talk = super.selectById(id);
        Set<Long> quoted = roundSells(talk.getBillId(), id).stream().map(ProsubDocumentSellEntity::getSupplierId).collect(Collectors.toSet());
        // allMatch is true when the document has no bidders. With bidders A, B and C and sells in
        // this round from A and C only, the result is false.
        return documentSupplierMapper.selectProsubSupplierList(talk.getBillId()).stream().allMatch(s -> quoted.contains(s.getSupplierId()));
    }

    @Override
    public ProsubTalkVO saveOrUpdates(ProsubTalkVO talkVO) {
        ProsubTalkEntity entity = BeanMapper.map(talkVO, ProsubTalkEntity.class);
        super.saveOrUpdate(entity, false);
        return queryDetail(entity.getId());
    }

    /**
     * "talk": the round; "supplierList": each bidder of the document with its quotation of this
     * round.
     */
    @Override
    public Map<String, Object> querySupplierList(Long id) {
        // queryDetail supplies both the round's fields and the bidder list, so the bidders here
        // are the same ones getSellFull checks.
        ProsubTalkVO talk = queryDetail(id);
        // Sells without a supplierId are dropped first, since Collectors.groupingBy rejects a null
        // key.
        Map<Long, List<ProsubDocumentSellVO>> sells = BeanMapper.mapList(roundSells(talk.getBillId(), id), ProsubDocumentSellVO.class)
                .stream().filter(s -> s.getSupplierId() != null).collect(Collectors.groupingBy(ProsubDocumentSellVO::getSupplierId));
        List<ProsubDocumentSupplierSellVO> suppliers = BeanMapper.mapList(talk.getSupplierList(), ProsubDocumentSupplierSellVO.class);
        // A bidder without a sell in this round gets an empty list instead of null; with bidders A
        // and B and sells only from A, B's sellList is empty.
        suppliers.forEach(s -> s.setSellList(sells.getOrDefault(s.getSupplierId(), new ArrayList<>())));
        Map<String, Object> map = new HashMap<>();
        map.put("talk", talk);
        map.put("supplierList", suppliers);
        return map;
    }

    /** The round before this one, or null for the document's own quotations. */
    private Long previousRound(ProsubTalkEntity talk) {
        // Round 1, or a round with no number, falls back to the document's original quotations.
        if (talk.getTalkNum() == null || talk.getTalkNum() <= 1) {
            return null;
        }
        // If no round exists with the number one lower, the result is null, so round 3 with no
        // round 2 copies the original quotations. If several rounds share that number, findFirst
        // takes whichever comes back first.
        return super.list(Wrappers.<ProsubTalkEntity>lambdaQuery().eq(ProsubTalkEntity::getBillId, talk.getBillId())
                .eq(ProsubTalkEntity::getTalkNum, talk.getTalkNum() - 1)).stream().map(ProsubTalkEntity::getId).findFirst().orElse(null);
    }

    /**
     * isNull and eq each apply only when their condition holds: a null talkId selects the original
     * rows (talkId IS NULL), and any other value selects that round's rows. Both cases filter on
     * documentId.
     */
    private List<ProsubDocumentSellEntity> roundSells(Long documentId, Long talkId) {
        return documentSellService.list(Wrappers.<ProsubDocumentSellEntity>lambdaQuery().eq(ProsubDocumentSellEntity::getDocumentId, documentId)
                .isNull(talkId == null, ProsubDocumentSellEntity::getTalkId)
                .eq(talkId != null, ProsubDocumentSellEntity::getTalkId, talkId));
    }
}
