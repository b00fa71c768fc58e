/*
 * Manages the negotiation rounds (talks) on a sub-tender document. saveTalk creates round 1 once
 * per document, and againSaveTalk adds round n+1 linked to round 1 through firstTalkId; both start
 * with publishFlag 1. publishTalk sets the flag to 0 and stamps the round number onto every
 * supplier row of the document. extendTalk records a deadline change as a detail row and then
 * moves endTime, and queryDetail returns a round with those detail rows. The remaining reads join
 * the document's supplier rows with its quotations from the document-sell service.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.tender.sub.bean.SubDocumentEntity;
import com.lorlalio.business.tender.sub.bean.SubDocumentSupplierEntity;
import com.lorlalio.business.tender.sub.bean.SubTalkDetailEntity;
import com.lorlalio.business.tender.sub.bean.SubTalkEntity;
import com.lorlalio.business.tender.sub.mapper.SubDocumentMapper;
import com.lorlalio.business.tender.sub.mapper.SubTalkMapper;
import com.lorlalio.business.tender.sub.service.ISubDocumentSellService;
import com.lorlalio.business.tender.sub.service.ISubDocumentSupplierService;
import com.lorlalio.business.tender.sub.service.ISubInviteService;
import com.lorlalio.business.tender.sub.service.ISubTalkDetailService;
import com.lorlalio.business.tender.sub.service.ISubTalkService;
import com.lorlalio.business.tender.sub.vo.SubSupplierDataVO;
import com.lorlalio.business.tender.sub.vo.SubTalkDetailVO;
import com.lorlalio.business.tender.sub.vo.SubTalkVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 分包洽商谈判: the rounds of negotiation on a document, their deadlines, and the suppliers' quotations.
 */
@Service("subTalkService")
public class SubTalkServiceImpl extends BaseServiceImpl<SubTalkMapper, SubTalkEntity> implements ISubTalkService {

    @Autowired
    private SubDocumentMapper subDocumentMapper;
    @Autowired
    private ISubInviteService subInviteService;
    @Autowired
    private ISubDocumentSupplierService subDocumentSupplierService;
    @Autowired
    private ISubDocumentSellService subDocumentSellService;
    @Autowired
    private ISubTalkDetailService subTalkDetailService;

    /** Publishes the round (publishFlag 0): the document's suppliers are invited to it (their talk_num). */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public SubTalkVO publishTalk(Long id) {
        // Here publishFlag 0 marks a published round and 1 an unpublished one, matching the values
        // set in saveTalk and againSaveTalk.
        SubTalkEntity talk = super.selectById(id);
        talk.setPublishFlag(0);
        super.updateById(talk);
        // Every supplier row of the document gets this round's talkNum, whatever value it held
        // before; for example, publishing round 3 sets all of them to 3.
        subDocumentSupplierService.update(new LambdaUpdateWrapper<SubDocumentSupplierEntity>()
                .eq(SubDocumentSupplierEntity::getDocumentId, talk.getDocumentId()).set(SubDocumentSupplierEntity::getTalkNum, talk.getTalkNum()));
        return queryDetail(id);
    }

    /** Moves the round's deadline to the detail's newTime, the change kept as a detail row. */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public SubTalkVO extendTalk(SubTalkDetailVO subTalkDetailVO) {
        SubTalkEntity talk = super.selectById(subTalkDetailVO.getTalkId());
        SubTalkDetailEntity change = BeanMapper.map(subTalkDetailVO, SubTalkDetailEntity.class);
        // The old deadline is read before endTime is overwritten below, so the detail row keeps
        // both times; reversing these steps would store the new time twice.
        change.setOldTime(talk.getEndTime());
        subTalkDetailService.saveOrUpdate(change, false);
        talk.setEndTime(subTalkDetailVO.getNewTime());
        super.updateById(talk);
        return queryDetail(talk.getId());
    }

    /** The first round of a document's negotiation, unpublished; made once. */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public SubTalkVO saveTalk(Long id) {
        // Round 1 of the document is looked up first, and if it exists it is returned as is, so
        // repeated calls never add a second first round.
        SubTalkEntity stored = super.getOne(new LambdaQueryWrapper<SubTalkEntity>().eq(SubTalkEntity::getDocumentId, id)
                .eq(SubTalkEntity::getTalkNum, 1).last("limit 1"));
        if (stored != null) {
            return queryDetail(stored.getId());
        }
        SubDocumentEntity document = subDocumentMapper.selectById(id);
        SubTalkEntity talk = new SubTalkEntity();
        talk.setDocumentId(id);
        talk.setInviteId(document.getInviteId());
        // orgId comes from the invite that owns the document, not from the document itself.
        talk.setOrgId(subInviteService.selectById(document.getInviteId()).getOrgId());
        talk.setTalkNum(1);
        talk.setPublishFlag(1);
        super.saveOrUpdate(talk, false);
        return queryDetail(talk.getId());
    }

    @Override
    public SubTalkVO queryDetail(Long id) {
        // Detail rows are sorted by createTime, with id breaking ties between rows that share a
        // timestamp.
        SubTalkVO vo = BeanMapper.map(super.selectById(id), SubTalkVO.class);
        vo.setTalkDetailList(BeanMapper.mapList(subTalkDetailService.list(new LambdaQueryWrapper<SubTalkDetailEntity>()
                .eq(SubTalkDetailEntity::getTalkId, id).orderByAsc(SubTalkDetailEntity::getCreateTime, SubTalkDetailEntity::getId)), SubTalkDetailVO.class));
        return vo;
    }

    /** A further round after the last one of the first talk, unpublished. */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public SubTalkVO againSaveTalk(Long firstTalkId) {
        // Finds the highest-numbered round among round 1 itself (id = firstTalkId) and the rounds
        // linked to it; the and(...) wrapper keeps that OR grouped. For example, if rounds 1, 2
        // and 3 exist, last is round 3 and the new round gets talkNum 4.
        SubTalkEntity last = super.getOne(new LambdaQueryWrapper<SubTalkEntity>()
                .and(w -> w.eq(SubTalkEntity::getId, firstTalkId).or().eq(SubTalkEntity::getFirstTalkId, firstTalkId))
                .orderByDesc(SubTalkEntity::getTalkNum).last("limit 1"));
        SubTalkEntity talk = new SubTalkEntity();
        talk.setDocumentId(last.getDocumentId());
        talk.setInviteId(last.getInviteId());
        talk.setOrgId(last.getOrgId());
        // firstTalkId always points at round 1 rather than at the previous round, and this is what
        // lets the query above find every round.
        talk.setFirstTalkId(firstTalkId);
        talk.setTalkNum(last.getTalkNum() + 1);
        talk.setPublishFlag(1);
        super.saveOrUpdate(talk, false);
        return queryDetail(talk.getId());
    }

    /** The round with the document's quotations, for the next step. */
    @Override
    public SubTalkVO replenishSell(Long id) {
        SubTalkVO vo = queryDetail(id);
        // The quotation tree is fetched by the round's document id.
        vo.setSellList(subDocumentSellService.queryTreeByIds(vo.getDocumentId()));
        return vo;
    }

    /** Whether every supplier of the round's document has quoted. */
    @Override
    public Boolean getSellFull(Long id) {
        SubTalkEntity talk = super.selectById(id);
        // The set holds the supplier ids found among the document's quotations, with duplicates
        // collapsed.
        Set<Long> quoted = subDocumentSellService.queryTreeList(talk.getDocumentId()).stream()
                .map(SubSupplierDataVO::getSupplierId).collect(Collectors.toSet());
        // allMatch returns true when the document has no supplier rows. For example, with
        // suppliers {A, B} and quotations only from A, the result is false.
        return subDocumentSupplierService.list(new LambdaQueryWrapper<SubDocumentSupplierEntity>()
                .eq(SubDocumentSupplierEntity::getDocumentId, talk.getDocumentId())).stream()
                .allMatch(supplier -> quoted.contains(supplier.getSupplierId()));
    }

    @Override
    public SubTalkVO saveOrUpdates(SubTalkVO subTalkVO) {
        // The base saveOrUpdate picks insert or update for the mapped entity, and the round is
        // re-read with its detail rows.
        SubTalkEntity talk = BeanMapper.map(subTalkVO, SubTalkEntity.class);
        super.saveOrUpdate(talk, false);
        return queryDetail(talk.getId());
    }

    /** The round's document suppliers (supplierList) and each quoting supplier with its quotations (sellList). */
    @Override
    public Map<String, Object> querySupplierList(Long id) {
        SubTalkEntity talk = super.selectById(id);
        Map<String, Object> suppliers = new HashMap<>();
        // The raw SubDocumentSupplierEntity rows go into the map (not VOs), ordered by id.
        List<SubDocumentSupplierEntity> invited = subDocumentSupplierService.list(new LambdaQueryWrapper<SubDocumentSupplierEntity>()
                .eq(SubDocumentSupplierEntity::getDocumentId, talk.getDocumentId()).orderByAsc(SubDocumentSupplierEntity::getId));
        suppliers.put("supplierList", invited);
        suppliers.put("sellList", subDocumentSellService.queryTreeList(talk.getDocumentId()));
        return suppliers;
    }
}
