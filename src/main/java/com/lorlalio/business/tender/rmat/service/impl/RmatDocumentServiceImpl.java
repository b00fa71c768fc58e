/*
 * Keeps the tender documents of rmat invitations together with what hangs on them: supplier rows,
 * rmat detail rows, the suppliers' schemes and prices, experts, extension records and shared
 * answer files. A document is created once per notice or invitation and seeded with that source's
 * suppliers. It is then moved on by the publish, bid and extend calls, and a negotiated document
 * also starts round 1 for itself and its suppliers when it is published. Suppliers push schemes
 * and prices that are stamped with their current round. The read methods go through detail or
 * supplierSell, which filter those rows by document, supplier, scheme and round as asked.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentDetailEntity;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentEntity;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentExpertEntity;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentRecordEntity;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentSchemeEntity;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentSellEntity;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentSupplierEntity;
import com.lorlalio.business.tender.rmat.bean.RmatInviteSupplierEntity;
import com.lorlalio.business.tender.rmat.bean.RmatNoticeSupplierEntity;
import com.lorlalio.business.tender.rmat.bean.RmatTalkEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatDocumentMapper;
import com.lorlalio.business.tender.rmat.mapper.RmatTalkMapper;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentDetailService;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentExpertService;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentRecordService;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentSchemeService;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentSellService;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentService;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentSupplierService;
import com.lorlalio.business.tender.rmat.service.IRmatInviteSupplierService;
import com.lorlalio.business.tender.rmat.service.IRmatNoticeSupplierService;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentDetailVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentExpertVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentRecordVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentSchemeVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentSellVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentSupplierSellVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentSupplierVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * The tender documents of rmat invitations: made from a notice or an invitation with its
 * suppliers, published, opened, extended, and the prices the suppliers push into their schemes.
 * publishFlag and bidFlag are 0 once done and 1 before, as the abolish checks read them.
 */
@Service("rmatDocumentService")
public class RmatDocumentServiceImpl extends BaseServiceImpl<RmatDocumentMapper, RmatDocumentEntity> implements IRmatDocumentService {

    /**
     * Values of publishFlag, bidFlag and a supplier's tenderFlag.
     */
    private static final Integer DONE = 0;
    private static final Integer NOT_YET = 1;

    @Autowired
    private IRmatDocumentSupplierService documentSupplierService;
    @Autowired
    private IRmatDocumentSchemeService documentSchemeService;
    @Autowired
    private IRmatDocumentDetailService documentDetailService;
    @Autowired
    private IRmatDocumentSellService documentSellService;
    @Autowired
    private IRmatDocumentExpertService documentExpertService;
    @Autowired
    private IRmatDocumentRecordService documentRecordService;
    @Autowired
    private IRmatNoticeSupplierService noticeSupplierService;
    @Autowired
    private IRmatInviteSupplierService inviteSupplierService;
    @Autowired
    private RmatTalkMapper talkMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public RmatDocumentVO saveOrUpdates(RmatDocumentVO documentVO) {
        RmatDocumentEntity entity = BeanMapper.map(documentVO, RmatDocumentEntity.class);
        // Missing flags default to not yet, so a document saved without them counts as unpublished
        // and unopened; flags that are sent are kept.
        if (entity.getPublishFlag() == null) {
            entity.setPublishFlag(NOT_YET);
        }
        if (entity.getBidFlag() == null) {
            entity.setBidFlag(NOT_YET);
        }
        // Saving first gives a new document its id, and each supplier and detail row below is
        // stamped with that id.
        super.saveOrUpdate(entity, false);
        // Sent rows are saved one at a time. Rows already stored but not sent are kept, since
        // nothing is removed here, and a null list leaves that kind of row untouched.
        if (documentVO.getDocumentSupplierList() != null) {
            for (RmatDocumentSupplierVO supplierVO : documentVO.getDocumentSupplierList()) {
                RmatDocumentSupplierEntity supplier = BeanMapper.map(supplierVO, RmatDocumentSupplierEntity.class);
                supplier.setDocumentId(entity.getId());
                documentSupplierService.saveOrUpdate(supplier, false);
            }
        }
        if (documentVO.getDocumentDetailList() != null) {
            for (RmatDocumentDetailVO detailVO : documentVO.getDocumentDetailList()) {
                RmatDocumentDetailEntity detail = BeanMapper.map(detailVO, RmatDocumentDetailEntity.class);
                detail.setDocumentId(entity.getId());
                documentDetailService.saveOrUpdate(detail, false);
            }
        }
        return queryDetail(entity.getId());
    }

    @Override
    public RmatDocumentVO queryDetail(Long id) {
        // The plain view: every supplier, scheme and price of the document, across all rounds.
        return detail(id, null, null);
    }

    /**
     * The document with the suppliers still in round type of the negotiation.
     */
    @Override
    public RmatDocumentVO queryDetail1(Long id, Integer type) {
        return detail(id, type, null);
    }

    /**
     * The document with the schemes and prices of round type of the negotiation.
     */
    @Override
    public RmatDocumentVO queryDocDetail(Long id, Integer type) {
        return detail(id, null, type);
    }

    /**
     * The document with its rmat rows summed per material, type, rate and calculation.
     */
    @Override
    public RmatDocumentVO queryDetailNum(Long documentId) {
        // The document is loaded with no round filter, and its detail list is then replaced by the
        // mapper's summed rows.
        RmatDocumentVO vo = detail(documentId, null, null);
        if (vo != null) {
            vo.setDocumentDetailList(baseMapper.selectSumDetail(documentId));
        }
        return vo;
    }

    /**
     * supplierRound filters supplier rows by their talkNum, and sellRound filters schemes and
     * prices by theirs; a null value means every round. Detail and expert rows are never filtered
     * by round. For example, detail(7, 2, null) gives round 2's suppliers with all of their
     * schemes and prices.
     */
    private RmatDocumentVO detail(Long id, Integer supplierRound, Integer sellRound) {
        RmatDocumentVO vo = BeanMapper.map(super.selectById(id), RmatDocumentVO.class);
        if (vo == null) {
            return null;
        }
        // In MyBatis-Plus, an eq whose condition is false adds no clause, so a null round turns
        // the filter off.
        vo.setDocumentSupplierList(BeanMapper.mapList(documentSupplierService.list(Wrappers.<RmatDocumentSupplierEntity>lambdaQuery()
                .eq(RmatDocumentSupplierEntity::getDocumentId, id)
                .eq(supplierRound != null, RmatDocumentSupplierEntity::getTalkNum, supplierRound)), RmatDocumentSupplierVO.class));
        vo.setDocumentSchemeList(BeanMapper.mapList(documentSchemeService.list(Wrappers.<RmatDocumentSchemeEntity>lambdaQuery()
                .eq(RmatDocumentSchemeEntity::getDocumentId, id)
                .eq(sellRound != null, RmatDocumentSchemeEntity::getTalkNum, sellRound)), RmatDocumentSchemeVO.class));
        vo.setDocumentSellList(BeanMapper.mapList(documentSellService.list(Wrappers.<RmatDocumentSellEntity>lambdaQuery()
                .eq(RmatDocumentSellEntity::getDocumentId, id)
                .eq(sellRound != null, RmatDocumentSellEntity::getTalkNum, sellRound)), RmatDocumentSellVO.class));
        vo.setDocumentDetailList(BeanMapper.mapList(documentDetailService.list(Wrappers.<RmatDocumentDetailEntity>lambdaQuery()
                .eq(RmatDocumentDetailEntity::getDocumentId, id)), RmatDocumentDetailVO.class));
        vo.setDocumentExpertList(BeanMapper.mapList(documentExpertService.list(Wrappers.<RmatDocumentExpertEntity>lambdaQuery()
                .eq(RmatDocumentExpertEntity::getDocumentId, id)), RmatDocumentExpertVO.class));
        return vo;
    }

    @Override
    public RmatDocumentVO publishDocument(Long id) throws Exception {
        RmatDocumentEntity entity = super.selectById(id);
        // Only the flag and publish time change. Unlike publishManyDocument, the document and its
        // suppliers get no round here.
        entity.setPublishFlag(DONE);
        entity.setPublishTime(new Date());
        super.updateById(entity);
        return queryDetail(id);
    }

    /**
     * Publishes a document of a negotiated kind (competitive negotiation and the like): its first
     * round begins, for the document and each of its suppliers.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RmatDocumentVO publishManyDocument(Long id) {
        RmatDocumentEntity entity = super.selectById(id);
        entity.setPublishFlag(DONE);
        entity.setPublishTime(new Date());
        // The document enters round 1, the number the round filters of the read methods compare
        // against.
        entity.setTalkNum(1);
        super.updateById(entity);
        List<RmatDocumentSupplierEntity> suppliers = documentSupplierService.list(Wrappers.<RmatDocumentSupplierEntity>lambdaQuery()
                .eq(RmatDocumentSupplierEntity::getDocumentId, id));
        // Every supplier of the document starts in round 1, and the schemes and prices it pushes
        // from now on carry that round.
        suppliers.forEach(supplier -> supplier.setTalkNum(1));
        // The batch update is skipped when the document has no suppliers.
        if (!suppliers.isEmpty()) {
            documentSupplierService.updateBatchById(suppliers);
        }
        return queryDetail(id);
    }

    @Override
    public RmatDocumentVO bidDocument(Long id) {
        RmatDocumentEntity entity = super.selectById(id);
        entity.setBidFlag(DONE);
        // The open time is stamped at each call, so it holds the latest one.
        entity.setBidTime(new Date());
        super.updateById(entity);
        return queryDetail(id);
    }

    /**
     * Moves the offer end time to the record's new time and keeps the change, with the old time.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RmatDocumentVO extendDocument(RmatDocumentRecordVO vo) {
        RmatDocumentEntity entity = super.selectById(vo.getDocumentId());
        RmatDocumentRecordEntity record = BeanMapper.map(vo, RmatDocumentRecordEntity.class);
        // oldTime always comes from the stored offer end time, whatever the record carried, so
        // successive extensions chain. For example, an end time A moved to B and then to C gives
        // one record from A to B and one from B to C.
        record.setOldTime(entity.getOfferEndTime());
        documentRecordService.saveOrUpdate(record, false);
        entity.setOfferEndTime(record.getNewTime());
        super.updateById(entity);
        return queryDetail(entity.getId());
    }

    /**
     * Takes a document supplier row, and its schemes and prices, out of the document.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse delSupplier(Long supplierId) {
        RmatDocumentSupplierEntity supplier = documentSupplierService.selectById(supplierId);
        // A missing row, or a remove that reports failure, answers the error response and deletes
        // no schemes or prices.
        if (supplier == null || !documentSupplierService.removeById(supplierId)) {
            return CommonResponse.error("供应商不存在！");
        }
        // Schemes are found by the supplier row id, while prices are found by documentId and
        // supplierId, the same keys supplierPushSell writes.
        documentSchemeService.remove(Wrappers.<RmatDocumentSchemeEntity>lambdaQuery()
                .eq(RmatDocumentSchemeEntity::getDocumentSupplierId, supplierId));
        // This removes the supplier's prices of every round of the document.
        documentSellService.remove(Wrappers.<RmatDocumentSellEntity>lambdaQuery()
                .eq(RmatDocumentSellEntity::getDocumentId, supplier.getDocumentId())
                .eq(RmatDocumentSellEntity::getSupplierId, supplier.getSupplierId()));
        return CommonResponse.success("剔除供应商成功！");
    }

    /**
     * The next step after a notice: the notice's document, made with the notice's suppliers the
     * first time.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RmatDocumentVO saveDocument(Long id) {
        // With false, getOne gives the first match instead of failing on several. The null check
        // means the document and its suppliers are created only by the first call for a notice;
        // later calls only read.
        RmatDocumentEntity entity = super.getOne(Wrappers.<RmatDocumentEntity>lambdaQuery().eq(RmatDocumentEntity::getNoticeId, id), false);
        if (entity == null) {
            entity = newDocument();
            entity.setNoticeId(id);
            super.saveOrUpdate(entity, false);
            // Each notice supplier becomes a document supplier with its contact name and mobile. A
            // notice without suppliers gives a document without any.
            for (RmatNoticeSupplierEntity noticeSupplier : noticeSupplierService.list(Wrappers.<RmatNoticeSupplierEntity>lambdaQuery()
                    .eq(RmatNoticeSupplierEntity::getNoticeId, id))) {
                addSupplier(entity.getId(), noticeSupplier.getSupplierId(), noticeSupplier.getSupplierName(), noticeSupplier.getSupplierEmployeeName(),
                        noticeSupplier.getSupplierEmployeeMobile());
            }
        }
        return queryDetail(entity.getId());
    }

    /**
     * The next step of a negotiated kind: the invitation's document, made with the invited
     * suppliers the first time.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RmatDocumentVO saveManyDocument(Long id) {
        // The same create-once rule applies, keyed by inviteId instead of noticeId.
        RmatDocumentEntity entity = super.getOne(Wrappers.<RmatDocumentEntity>lambdaQuery().eq(RmatDocumentEntity::getInviteId, id), false);
        if (entity == null) {
            entity = newDocument();
            entity.setInviteId(id);
            super.saveOrUpdate(entity, false);
            for (RmatInviteSupplierEntity inviteSupplier : inviteSupplierService.list(Wrappers.<RmatInviteSupplierEntity>lambdaQuery()
                    .eq(RmatInviteSupplierEntity::getInviteId, id))) {
                // Invitation suppliers give their contact as tenantUserName and mobile.
                addSupplier(entity.getId(), inviteSupplier.getSupplierId(), inviteSupplier.getSupplierName(), inviteSupplier.getTenantUserName(),
                        inviteSupplier.getMobile());
            }
        }
        return queryDetail(entity.getId());
    }

    /**
     * A new document starts unpublished and unopened; this builder sets no round.
     */
    private RmatDocumentEntity newDocument() {
        RmatDocumentEntity entity = new RmatDocumentEntity();
        entity.setPublishFlag(NOT_YET);
        entity.setBidFlag(NOT_YET);
        return entity;
    }

    /**
     * Supplier rows made here get no round, tender flag or offer time; publishManyDocument and
     * supplierPushSell set those.
     */
    private void addSupplier(Long documentId, Long supplierId, String supplierName, String linkName, String linkMobile) {
        RmatDocumentSupplierEntity supplier = new RmatDocumentSupplierEntity();
        supplier.setDocumentId(documentId);
        supplier.setSupplierId(supplierId);
        supplier.setSupplierName(supplierName);
        supplier.setLinkName(linkName);
        supplier.setLinkMobile(linkMobile);
        documentSupplierService.saveOrUpdate(supplier, false);
    }

    /**
     * A supplier's prices, pushed as the request parameter data: its document supplier row
     * (documentId, supplierId), its schemes and the prices in them, for the supplier's round.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean supplierPushSell(HttpServletRequest request, MultipartFile file) {
        // The request parameter data is parsed as JSON into the push; its supplier part names the
        // document and supplier that the push belongs to.
        RmatDocumentSupplierSellVO push = JSONObject.parseObject(request.getParameter("data"), RmatDocumentSupplierSellVO.class);
        RmatDocumentSupplierEntity supplier = documentSupplierService.getOne(Wrappers.<RmatDocumentSupplierEntity>lambdaQuery()
                .eq(RmatDocumentSupplierEntity::getDocumentId, push.getSupplier().getDocumentId())
                .eq(RmatDocumentSupplierEntity::getSupplierId, push.getSupplier().getSupplierId()), false);
        // A push for a supplier not on the document answers false and writes nothing.
        if (supplier == null) {
            return false;
        }
        supplier.setTenderFlag(DONE);
        // The offer time is stamped at each push, so it holds the latest one.
        supplier.setOfferTime(new Date());
        documentSupplierService.updateById(supplier);
        // A null list is treated as empty.
        for (RmatDocumentSchemeVO schemeVO : push.getSchemeList() == null ? new ArrayList<RmatDocumentSchemeVO>() : push.getSchemeList()) {
            RmatDocumentSchemeEntity scheme = BeanMapper.map(schemeVO, RmatDocumentSchemeEntity.class);
            // A sent scheme id is kept only when no stored scheme has it or when that scheme
            // belongs to this supplier row. The id of another supplier's scheme is cleared, so
            // that scheme is left as it is and the push is saved apart from it.
            if (scheme.getId() != null) {
                RmatDocumentSchemeEntity old = documentSchemeService.selectById(scheme.getId());
                if (old != null && !Objects.equals(old.getDocumentSupplierId(), supplier.getId())) {
                    scheme.setId(null);
                }
            }
            // The owner fields and the round always come from the stored supplier row, never from
            // the push. For example, a supplier in round 2 saves its schemes with talkNum 2.
            scheme.setDocumentId(supplier.getDocumentId());
            scheme.setDocumentSupplierId(supplier.getId());
            scheme.setSupplierId(supplier.getSupplierId());
            scheme.setSupplierName(supplier.getSupplierName());
            scheme.setTalkNum(supplier.getTalkNum());
            documentSchemeService.saveOrUpdate(scheme, false);
        }
        for (RmatDocumentSellVO sellVO : push.getSellList() == null ? new ArrayList<RmatDocumentSellVO>() : push.getSellList()) {
            RmatDocumentSellEntity sell = BeanMapper.map(sellVO, RmatDocumentSellEntity.class);
            // The same check applies to prices: an id whose stored price lies under another
            // document or another supplier is cleared.
            if (sell.getId() != null) {
                RmatDocumentSellEntity old = documentSellService.selectById(sell.getId());
                if (old != null && (!Objects.equals(old.getDocumentId(), supplier.getDocumentId())
                        || !Objects.equals(old.getSupplierId(), supplier.getSupplierId()))) {
                    sell.setId(null);
                }
            }
            // As with schemes, the owner and round come from the stored supplier row.
            sell.setDocumentId(supplier.getDocumentId());
            sell.setSupplierId(supplier.getSupplierId());
            sell.setSupplierName(supplier.getSupplierName());
            sell.setTalkNum(supplier.getTalkNum());
            documentSellService.saveOrUpdate(sell, false);
        }
        return true;
    }

    /**
     * The prices of a supplier (supplierId) in a scheme (documentSchemeId) of a document, each
     * given one narrowing the list.
     */
    @Override
    public List<RmatDocumentSellVO> getSchemeDetail(RmatDocumentSellVO sellVO) {
        // Each null field of the probe drops its filter, so a probe with all three fields null
        // lists every price of every document.
        return BeanMapper.mapList(documentSellService.list(Wrappers.<RmatDocumentSellEntity>lambdaQuery()
                .eq(sellVO.getDocumentId() != null, RmatDocumentSellEntity::getDocumentId, sellVO.getDocumentId())
                .eq(sellVO.getSupplierId() != null, RmatDocumentSellEntity::getSupplierId, sellVO.getSupplierId())
                .eq(sellVO.getDocumentSchemeId() != null, RmatDocumentSellEntity::getDocumentSchemeId, sellVO.getDocumentSchemeId())),
                RmatDocumentSellVO.class);
    }

    /**
     * A document supplier row with all its schemes and prices in the document.
     */
    @Override
    public RmatDocumentSupplierSellVO getSupplierSchemeDetail(Long supplierDetailId, Long documentId) {
        // No scheme or round filter is used, so the answer holds the row's schemes and prices of
        // every round, ordered by round.
        return supplierSell(documentSupplierService.selectById(supplierDetailId), documentId, null, null, false);
    }

    /**
     * At picketage: a scheme with its supplier and prices in the document.
     */
    @Override
    public RmatDocumentSupplierSellVO getSupplierSchemeDetailDb(Long schemeId, Long documentId) {
        // The supplier row is found through the scheme's supplierId within the document. The
        // answer holds only that scheme and the prices linked to it.
        RmatDocumentSchemeEntity scheme = documentSchemeService.selectById(schemeId);
        RmatDocumentSupplierEntity supplier = documentSupplierService.getOne(Wrappers.<RmatDocumentSupplierEntity>lambdaQuery()
                .eq(RmatDocumentSupplierEntity::getDocumentId, documentId)
                .eq(RmatDocumentSupplierEntity::getSupplierId, scheme.getSupplierId()), false);
        return supplierSell(supplier, documentId, schemeId, null, false);
    }

    /**
     * In a negotiation: a document supplier row with its schemes and prices of the talk's round.
     */
    @Override
    public RmatDocumentSupplierSellVO getSupplierSchemeDetailTalk(Long supplierDetailId, Long talkId) {
        // The talk gives the document (billId) and the round that the schemes and prices are
        // filtered by.
        RmatTalkEntity talk = talkMapper.selectById(talkId);
        return supplierSell(documentSupplierService.selectById(supplierDetailId), talk.getBillId(), null, talk.getTalkNum(), false);
    }

    /**
     * As getSupplierSchemeDetailTalk, with the rounds up to the talk's, in their order.
     */
    @Override
    public RmatDocumentSupplierSellVO getSupplierSchemeTalkDetail(Long supplierDetailId, Long talkId) {
        RmatTalkEntity talk = talkMapper.selectById(talkId);
        return supplierSell(documentSupplierService.selectById(supplierDetailId), talk.getBillId(), null, talk.getTalkNum(), true);
    }

    /**
     * Schemes and prices are matched by documentId and supplierId rather than by the supplier row
     * id, and are sorted by round. An unknown supplier row gives an empty VO. With a round,
     * upToRound chooses le over eq: for example, round 3 gives rounds 1 to 3 with it and only
     * round 3 without it.
     */
    private RmatDocumentSupplierSellVO supplierSell(RmatDocumentSupplierEntity supplier, Long documentId, Long schemeId,
                                                          Integer talkNum, boolean upToRound) {
        RmatDocumentSupplierSellVO vo = new RmatDocumentSupplierSellVO();
        if (supplier == null) {
            return vo;
        }
        vo.setSupplier(BeanMapper.map(supplier, RmatDocumentSupplierVO.class));
        LambdaQueryWrapper<RmatDocumentSchemeEntity> schemes = Wrappers.<RmatDocumentSchemeEntity>lambdaQuery()
                .eq(RmatDocumentSchemeEntity::getDocumentId, documentId)
                .eq(RmatDocumentSchemeEntity::getSupplierId, supplier.getSupplierId())
                .eq(schemeId != null, RmatDocumentSchemeEntity::getId, schemeId)
                .orderByAsc(RmatDocumentSchemeEntity::getTalkNum);
        LambdaQueryWrapper<RmatDocumentSellEntity> sells = Wrappers.<RmatDocumentSellEntity>lambdaQuery()
                .eq(RmatDocumentSellEntity::getDocumentId, documentId)
                .eq(RmatDocumentSellEntity::getSupplierId, supplier.getSupplierId())
                .eq(schemeId != null, RmatDocumentSellEntity::getDocumentSchemeId, schemeId)
                .orderByAsc(RmatDocumentSellEntity::getTalkNum);
        if (talkNum != null && upToRound) {
            schemes.le(RmatDocumentSchemeEntity::getTalkNum, talkNum);
            sells.le(RmatDocumentSellEntity::getTalkNum, talkNum);
        } else if (talkNum != null) {
            schemes.eq(RmatDocumentSchemeEntity::getTalkNum, talkNum);
            sells.eq(RmatDocumentSellEntity::getTalkNum, talkNum);
        }
        vo.setSchemeList(BeanMapper.mapList(documentSchemeService.list(schemes), RmatDocumentSchemeVO.class));
        vo.setSellList(BeanMapper.mapList(documentSellService.list(sells), RmatDocumentSellVO.class));
        return vo;
    }

    /**
     * Shares an answer attachment with the suppliers of the invitation's document; answers the
     * attachments it shares.
     */
    @Override
    public String uploadById(Long attachId, Long inviteId) {
        // Answer file ids are kept on the invitation's document as a single comma-separated string
        // in answerFileIds.
        RmatDocumentEntity entity = byInvite(inviteId);
        Set<String> files = answerFiles(entity);
        // Adding an id that is already shared leaves the list unchanged, since the set keeps one
        // copy in first-seen order.
        files.add(String.valueOf(attachId));
        return saveAnswerFiles(entity, files);
    }

    /**
     * Stops sharing the attachments fileIds with the suppliers of the invitation's document.
     */
    @Override
    public String deleteFileById(Long inviteId, List<String> fileIds) {
        RmatDocumentEntity entity = byInvite(inviteId);
        Set<String> files = answerFiles(entity);
        // Ids that are not shared are ignored.
        files.removeAll(fileIds);
        return saveAnswerFiles(entity, files);
    }

    private RmatDocumentEntity byInvite(Long inviteId) {
        return super.getOne(Wrappers.<RmatDocumentEntity>lambdaQuery().eq(RmatDocumentEntity::getInviteId, inviteId), false);
    }

    private Set<String> answerFiles(RmatDocumentEntity entity) {
        // Blank or null stored text gives an empty set. Otherwise the ids are split on commas,
        // kept in order, with duplicates dropped; for example, 3,5,3 gives 3 and 5.
        return StringUtils.isBlank(entity.getAnswerFileIds()) ? new LinkedHashSet<>()
                : new LinkedHashSet<>(Arrays.asList(entity.getAnswerFileIds().split(",")));
    }

    private String saveAnswerFiles(RmatDocumentEntity entity, Set<String> files) {
        // An empty set is stored as an empty string, and the stored text is what is returned.
        entity.setAnswerFileIds(String.join(",", files));
        super.updateById(entity);
        return entity.getAnswerFileIds();
    }

    /**
     * Whether the document holds the number of experts it asks for (expertNum).
     */
    @Override
    public CommonResponse<Boolean> checkExpertNum(Long documentId) {
        RmatDocumentEntity entity = super.selectById(documentId);
        // Experts are counted as the expert rows that carry this documentId.
        long experts = documentExpertService.count(Wrappers.<RmatDocumentExpertEntity>lambdaQuery()
                .eq(RmatDocumentExpertEntity::getDocumentId, documentId));
        // A document without expertNum always passes. For example, expertNum 5 with 3 experts
        // answers the error response with false, while 5 or more experts pass.
        if (entity.getExpertNum() != null && experts < entity.getExpertNum()) {
            return CommonResponse.error("专家数量不足" + entity.getExpertNum() + "人！", false);
        }
        return CommonResponse.success("专家数量满足！", true);
    }
}
