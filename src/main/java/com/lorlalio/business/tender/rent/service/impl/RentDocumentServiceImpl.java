/*
 * Builds and runs the tender document of a rent notice or invitation. saveDocument and
 * saveManyDocument create one document per notice or invitation and copy its suppliers in.
 * saveOrUpdates writes the document with its supplier and detail rows, and the publish, bid and
 * extend methods move it along by updating the document row. Suppliers then push schemes and
 * prices, which take the round (talkNum) of their document supplier row; publishManyDocument first
 * sets that round to 1. Readers go through detail and supplierSell, which load the child rows by
 * documentId and can narrow them by round.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.rent.bean.RentDocumentDetailEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentExpertEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentRecordEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentSchemeEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentSellEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentSupplierEntity;
import com.lorlalio.business.tender.rent.bean.RentInviteSupplierEntity;
import com.lorlalio.business.tender.rent.bean.RentNoticeSupplierEntity;
import com.lorlalio.business.tender.rent.bean.RentTalkEntity;
import com.lorlalio.business.tender.rent.mapper.RentDocumentMapper;
import com.lorlalio.business.tender.rent.mapper.RentTalkMapper;
import com.lorlalio.business.tender.rent.service.IRentDocumentDetailService;
import com.lorlalio.business.tender.rent.service.IRentDocumentExpertService;
import com.lorlalio.business.tender.rent.service.IRentDocumentRecordService;
import com.lorlalio.business.tender.rent.service.IRentDocumentSchemeService;
import com.lorlalio.business.tender.rent.service.IRentDocumentSellService;
import com.lorlalio.business.tender.rent.service.IRentDocumentService;
import com.lorlalio.business.tender.rent.service.IRentDocumentSupplierService;
import com.lorlalio.business.tender.rent.service.IRentInviteSupplierService;
import com.lorlalio.business.tender.rent.service.IRentNoticeSupplierService;
import com.lorlalio.business.tender.rent.vo.RentDocumentDetailVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentExpertVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentRecordVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentSchemeVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentSellVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentSupplierSellVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentSupplierVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentVO;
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
 * The tender documents of rent invitations: made from a notice or an invitation with its
 * suppliers, published, opened, extended, and the prices the suppliers push into their schemes.
 * publishFlag and bidFlag are 0 once done and 1 before, as the abolish checks read them.
 */
@Service("rentDocumentService")
public class RentDocumentServiceImpl extends BaseServiceImpl<RentDocumentMapper, RentDocumentEntity> implements IRentDocumentService {

    /**
     * Values written to publishFlag, bidFlag and the document supplier tenderFlag; documents
     * created here start at NOT_YET, and each step that completes sets DONE.
     */
    private static final Integer DONE = 0;
    private static final Integer NOT_YET = 1;

    @Autowired
    private IRentDocumentSupplierService documentSupplierService;
    @Autowired
    private IRentDocumentSchemeService documentSchemeService;
    @Autowired
    private IRentDocumentDetailService documentDetailService;
    @Autowired
    private IRentDocumentSellService documentSellService;
    @Autowired
    private IRentDocumentExpertService documentExpertService;
    @Autowired
    private IRentDocumentRecordService documentRecordService;
    @Autowired
    private IRentNoticeSupplierService noticeSupplierService;
    @Autowired
    private IRentInviteSupplierService inviteSupplierService;
    /**
     * Read for a talk's billId, used as the document id, and its talkNum round when a supplier's
     * offer is shown for a negotiation talk.
     */
    @Autowired
    private RentTalkMapper talkMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public RentDocumentVO saveOrUpdates(RentDocumentVO documentVO) {
        RentDocumentEntity entity = BeanMapper.map(documentVO, RentDocumentEntity.class);
        // Flags are defaulted only when the caller left them null, so a new document starts
        // unpublished and unopened, while an update keeps whatever values the VO carries.
        if (entity.getPublishFlag() == null) {
            entity.setPublishFlag(NOT_YET);
        }
        if (entity.getBidFlag() == null) {
            entity.setBidFlag(NOT_YET);
        }
        // The document row is written first so its id can be stamped as documentId on each
        // supplier and detail row below.
        super.saveOrUpdate(entity, false);
        // Child rows are only inserted or updated, never deleted, so rows left out of the lists
        // stay attached. A null list leaves that kind of row untouched. Only supplier and detail
        // rows are written here; the scheme, price and expert lists of the VO are not saved.
        if (documentVO.getDocumentSupplierList() != null) {
            for (RentDocumentSupplierVO supplierVO : documentVO.getDocumentSupplierList()) {
                RentDocumentSupplierEntity supplier = BeanMapper.map(supplierVO, RentDocumentSupplierEntity.class);
                supplier.setDocumentId(entity.getId());
                documentSupplierService.saveOrUpdate(supplier, false);
            }
        }
        if (documentVO.getDocumentDetailList() != null) {
            for (RentDocumentDetailVO detailVO : documentVO.getDocumentDetailList()) {
                RentDocumentDetailEntity detail = BeanMapper.map(detailVO, RentDocumentDetailEntity.class);
                detail.setDocumentId(entity.getId());
                documentDetailService.saveOrUpdate(detail, false);
            }
        }
        // The result is reloaded from the database rather than built from the input, so it carries
        // the stored ids and every child row of the document.
        return queryDetail(entity.getId());
    }

    @Override
    public RentDocumentVO queryDetail(Long id) {
        return detail(id, null, null);
    }

    /**
     * The document with the suppliers still in round type of the negotiation.
     */
    @Override
    public RentDocumentVO queryDetail1(Long id, Integer type) {
        return detail(id, type, null);
    }

    /**
     * The document with the schemes and prices of round type of the negotiation.
     */
    @Override
    public RentDocumentVO queryDocDetail(Long id, Integer type) {
        return detail(id, null, type);
    }

    /**
     * The document with its rent rows summed per material, type, rate and calculation.
     */
    @Override
    public RentDocumentVO queryDetailNum(Long documentId) {
        RentDocumentVO vo = detail(documentId, null, null);
        if (vo != null) {
            // The per-row detail list loaded by detail is replaced by the mapper's summed rows; a
            // missing document returns null without querying the sums.
            vo.setDocumentDetailList(baseMapper.selectSumDetail(documentId));
        }
        return vo;
    }

    /**
     * Loads the document and its child rows by documentId. supplierRound narrows only the supplier
     * rows, and sellRound only the scheme and price rows, each to rows whose talkNum equals it; a
     * null round adds no condition. Detail and expert rows are never narrowed. For example
     * queryDetail1(8, 2) gives document 8 with the suppliers in round 2 but the schemes and prices
     * of every round. A null VO returns null before any child query.
     */
    private RentDocumentVO detail(Long id, Integer supplierRound, Integer sellRound) {
        RentDocumentVO vo = BeanMapper.map(super.selectById(id), RentDocumentVO.class);
        if (vo == null) {
            return null;
        }
        // The eq overload with a boolean first argument adds its clause only when that argument is
        // true, which is how a null round keeps all rows.
        vo.setDocumentSupplierList(BeanMapper.mapList(documentSupplierService.list(Wrappers.<RentDocumentSupplierEntity>lambdaQuery()
                .eq(RentDocumentSupplierEntity::getDocumentId, id)
                .eq(supplierRound != null, RentDocumentSupplierEntity::getTalkNum, supplierRound)), RentDocumentSupplierVO.class));
        vo.setDocumentSchemeList(BeanMapper.mapList(documentSchemeService.list(Wrappers.<RentDocumentSchemeEntity>lambdaQuery()
                .eq(RentDocumentSchemeEntity::getDocumentId, id)
                .eq(sellRound != null, RentDocumentSchemeEntity::getTalkNum, sellRound)), RentDocumentSchemeVO.class));
        vo.setDocumentSellList(BeanMapper.mapList(documentSellService.list(Wrappers.<RentDocumentSellEntity>lambdaQuery()
                .eq(RentDocumentSellEntity::getDocumentId, id)
                .eq(sellRound != null, RentDocumentSellEntity::getTalkNum, sellRound)), RentDocumentSellVO.class));
        vo.setDocumentDetailList(BeanMapper.mapList(documentDetailService.list(Wrappers.<RentDocumentDetailEntity>lambdaQuery()
                .eq(RentDocumentDetailEntity::getDocumentId, id)), RentDocumentDetailVO.class));
        vo.setDocumentExpertList(BeanMapper.mapList(documentExpertService.list(Wrappers.<RentDocumentExpertEntity>lambdaQuery()
                .eq(RentDocumentExpertEntity::getDocumentId, id)), RentDocumentExpertVO.class));
        return vo;
    }

    @Override
    public RentDocumentVO publishDocument(Long id) throws Exception {
        // Only the flag and time change; supplier rows and rounds are left as they are, unlike in
        // publishManyDocument.
        RentDocumentEntity entity = super.selectById(id);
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
    public RentDocumentVO publishManyDocument(Long id) {
        RentDocumentEntity entity = super.selectById(id);
        entity.setPublishFlag(DONE);
        entity.setPublishTime(new Date());
        // Round 1 is set on the document and on each of its supplier rows; calling this again
        // resets them all to 1.
        entity.setTalkNum(1);
        super.updateById(entity);
        List<RentDocumentSupplierEntity> suppliers = documentSupplierService.list(Wrappers.<RentDocumentSupplierEntity>lambdaQuery()
                .eq(RentDocumentSupplierEntity::getDocumentId, id));
        suppliers.forEach(supplier -> supplier.setTalkNum(1));
        // Skipped for a document with no suppliers, so no empty batch update is issued.
        if (!suppliers.isEmpty()) {
            documentSupplierService.updateBatchById(suppliers);
        }
        return queryDetail(id);
    }

    @Override
    public RentDocumentVO bidDocument(Long id) {
        RentDocumentEntity entity = super.selectById(id);
        // Marks the document opened (bid) at the current time; no child rows change.
        entity.setBidFlag(DONE);
        entity.setBidTime(new Date());
        super.updateById(entity);
        return queryDetail(id);
    }

    /**
     * Moves the offer end time to the record's new time and keeps the change, with the old time.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RentDocumentVO extendDocument(RentDocumentRecordVO vo) {
        RentDocumentEntity entity = super.selectById(vo.getDocumentId());
        RentDocumentRecordEntity record = BeanMapper.map(vo, RentDocumentRecordEntity.class);
        // The old end time is read before the document is changed, so the record keeps the time
        // being replaced; set after the update, it would equal the new time. Both writes share one
        // transaction and roll back together on any exception.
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
        // The row is read before removal because its documentId and supplierId are needed to find
        // its prices afterwards. A missing row or a failed removal returns an error before any
        // scheme or price is removed.
        RentDocumentSupplierEntity supplier = documentSupplierService.selectById(supplierId);
        if (supplier == null || !documentSupplierService.removeById(supplierId)) {
            return CommonResponse.error("供应商不存在！");
        }
        // Schemes are found by the removed row's own id, while prices are found by document and
        // supplier id. Either way the rows of every round of that supplier in the document are
        // removed.
        documentSchemeService.remove(Wrappers.<RentDocumentSchemeEntity>lambdaQuery()
                .eq(RentDocumentSchemeEntity::getDocumentSupplierId, supplierId));
        documentSellService.remove(Wrappers.<RentDocumentSellEntity>lambdaQuery()
                .eq(RentDocumentSellEntity::getDocumentId, supplier.getDocumentId())
                .eq(RentDocumentSellEntity::getSupplierId, supplier.getSupplierId()));
        return CommonResponse.success("剔除供应商成功！");
    }

    /**
     * The next step after a notice: the notice's document, made with the notice's suppliers the
     * first time.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RentDocumentVO saveDocument(Long id) {
        // One document per notice: an existing one is returned as it is. Suppliers are copied from
        // the notice only when the document is first created, so later changes to the notice's
        // suppliers are not picked up here.
        RentDocumentEntity entity = super.getOne(Wrappers.<RentDocumentEntity>lambdaQuery().eq(RentDocumentEntity::getNoticeId, id), false);
        if (entity == null) {
            entity = newDocument();
            entity.setNoticeId(id);
            // Saved before the loop so each copied supplier row can reference the new document id.
            super.saveOrUpdate(entity, false);
            for (RentNoticeSupplierEntity noticeSupplier : noticeSupplierService.list(Wrappers.<RentNoticeSupplierEntity>lambdaQuery()
                    .eq(RentNoticeSupplierEntity::getNoticeId, id))) {
                // The notice's supplier employee name and mobile become the row's link name and
                // mobile.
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
    public RentDocumentVO saveManyDocument(Long id) {
        // Works as saveDocument but is keyed by inviteId; the invitation's tenant user name and
        // mobile become the link name and mobile.
        RentDocumentEntity entity = super.getOne(Wrappers.<RentDocumentEntity>lambdaQuery().eq(RentDocumentEntity::getInviteId, id), false);
        if (entity == null) {
            entity = newDocument();
            entity.setInviteId(id);
            super.saveOrUpdate(entity, false);
            for (RentInviteSupplierEntity inviteSupplier : inviteSupplierService.list(Wrappers.<RentInviteSupplierEntity>lambdaQuery()
                    .eq(RentInviteSupplierEntity::getInviteId, id))) {
                addSupplier(entity.getId(), inviteSupplier.getSupplierId(), inviteSupplier.getSupplierName(), inviteSupplier.getTenantUserName(),
                        inviteSupplier.getMobile());
            }
        }
        return queryDetail(entity.getId());
    }

    /**
     * Shared by saveDocument and saveManyDocument: a blank document with both flags NOT_YET and no
     * round set.
     */
    private RentDocumentEntity newDocument() {
        RentDocumentEntity entity = new RentDocumentEntity();
        entity.setPublishFlag(NOT_YET);
        entity.setBidFlag(NOT_YET);
        return entity;
    }

    /**
     * Inserts one document supplier row and sets no talkNum; publishManyDocument later gives it
     * round 1.
     */
    private void addSupplier(Long documentId, Long supplierId, String supplierName, String linkName, String linkMobile) {
        RentDocumentSupplierEntity supplier = new RentDocumentSupplierEntity();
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
        // The JSON in the request parameter named data carries the supplier key and the scheme and
        // price lists. The document supplier row is found by its documentId and supplierId; if
        // there is none, false is returned and nothing is written.
        RentDocumentSupplierSellVO push = JSONObject.parseObject(request.getParameter("data"), RentDocumentSupplierSellVO.class);
        RentDocumentSupplierEntity supplier = documentSupplierService.getOne(Wrappers.<RentDocumentSupplierEntity>lambdaQuery()
                .eq(RentDocumentSupplierEntity::getDocumentId, push.getSupplier().getDocumentId())
                .eq(RentDocumentSupplierEntity::getSupplierId, push.getSupplier().getSupplierId()), false);
        if (supplier == null) {
            return false;
        }
        // The row is marked as tendered, with the offer time, before the schemes and prices are
        // saved. All of it runs in one transaction, so a failure in any save undoes the mark.
        supplier.setTenderFlag(DONE);
        supplier.setOfferTime(new Date());
        documentSupplierService.updateById(supplier);
        // A null list is treated as empty.
        for (RentDocumentSchemeVO schemeVO : push.getSchemeList() == null ? new ArrayList<RentDocumentSchemeVO>() : push.getSchemeList()) {
            RentDocumentSchemeEntity scheme = BeanMapper.map(schemeVO, RentDocumentSchemeEntity.class);
            // A pushed id that names a scheme of another document supplier row is dropped, so
            // saveOrUpdate writes a new row instead of overwriting that row. For example, supplier
            // row 9 pushing scheme id 40, owned by row 7, gets a new scheme, while scheme id 41,
            // owned by row 9, is updated in place.
            if (scheme.getId() != null) {
                RentDocumentSchemeEntity old = documentSchemeService.selectById(scheme.getId());
                if (old != null && !Objects.equals(old.getDocumentSupplierId(), supplier.getId())) {
                    scheme.setId(null);
                }
            }
            // Owner and round are always taken from the stored supplier row, never from the pushed
            // data, so a scheme pushed while the row is in round 2 is saved with talkNum 2.
            scheme.setDocumentId(supplier.getDocumentId());
            scheme.setDocumentSupplierId(supplier.getId());
            scheme.setSupplierId(supplier.getSupplierId());
            scheme.setSupplierName(supplier.getSupplierName());
            scheme.setTalkNum(supplier.getTalkNum());
            documentSchemeService.saveOrUpdate(scheme, false);
        }
        for (RentDocumentSellVO sellVO : push.getSellList() == null ? new ArrayList<RentDocumentSellVO>() : push.getSellList()) {
            RentDocumentSellEntity sell = BeanMapper.map(sellVO, RentDocumentSellEntity.class);
            // The same guard applies to prices, checked on document id and supplier id.
            if (sell.getId() != null) {
                RentDocumentSellEntity old = documentSellService.selectById(sell.getId());
                if (old != null && (!Objects.equals(old.getDocumentId(), supplier.getDocumentId())
                        || !Objects.equals(old.getSupplierId(), supplier.getSupplierId()))) {
                    sell.setId(null);
                }
            }
            // As with schemes, owner and round come from the supplier row; the documentSchemeId
            // linking a price to its scheme is kept as pushed.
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
    public List<RentDocumentSellVO> getSchemeDetail(RentDocumentSellVO sellVO) {
        // Each non-null field of sellVO adds one equality condition; with all three null, every
        // price row is returned. For example, documentId 8 and supplierId 3 with no scheme id give
        // that supplier's prices in all schemes and rounds of document 8.
        return BeanMapper.mapList(documentSellService.list(Wrappers.<RentDocumentSellEntity>lambdaQuery()
                .eq(sellVO.getDocumentId() != null, RentDocumentSellEntity::getDocumentId, sellVO.getDocumentId())
                .eq(sellVO.getSupplierId() != null, RentDocumentSellEntity::getSupplierId, sellVO.getSupplierId())
                .eq(sellVO.getDocumentSchemeId() != null, RentDocumentSellEntity::getDocumentSchemeId, sellVO.getDocumentSchemeId())),
                RentDocumentSellVO.class);
    }

    /**
     * A document supplier row with all its schemes and prices in the document.
     */
    @Override
    public RentDocumentSupplierSellVO getSupplierSchemeDetail(Long supplierDetailId, Long documentId) {
        // No round is given, so every round is returned, ordered by talkNum.
        return supplierSell(documentSupplierService.selectById(supplierDetailId), documentId, null, null, false);
    }

    /**
     * At picketage: a scheme with its supplier and prices in the document.
     */
    @Override
    public RentDocumentSupplierSellVO getSupplierSchemeDetailDb(Long schemeId, Long documentId) {
        RentDocumentSchemeEntity scheme = documentSchemeService.selectById(schemeId);
        // The supplier row is found through the scheme's supplierId within documentId. The scheme
        // id then narrows both the scheme list and, by documentSchemeId, the prices to that one
        // scheme.
        RentDocumentSupplierEntity supplier = documentSupplierService.getOne(Wrappers.<RentDocumentSupplierEntity>lambdaQuery()
                .eq(RentDocumentSupplierEntity::getDocumentId, documentId)
                .eq(RentDocumentSupplierEntity::getSupplierId, scheme.getSupplierId()), false);
        return supplierSell(supplier, documentId, schemeId, null, false);
    }

    /**
     * In a negotiation: a document supplier row with its schemes and prices of the talk's round.
     */
    @Override
    public RentDocumentSupplierSellVO getSupplierSchemeDetailTalk(Long supplierDetailId, Long talkId) {
        RentTalkEntity talk = talkMapper.selectById(talkId);
        // The talk's billId is used as the document id, and its talkNum as the exact round to
        // show.
        return supplierSell(documentSupplierService.selectById(supplierDetailId), talk.getBillId(), null, talk.getTalkNum(), false);
    }

    /**
     * As getSupplierSchemeDetailTalk, with the rounds up to the talk's, in their order.
     */
    @Override
    public RentDocumentSupplierSellVO getSupplierSchemeTalkDetail(Long supplierDetailId, Long talkId) {
        RentTalkEntity talk = talkMapper.selectById(talkId);
        // Passing true makes supplierSell take every round up to and including the talk's, instead
        // of only that round.
        return supplierSell(documentSupplierService.selectById(supplierDetailId), talk.getBillId(), null, talk.getTalkNum(), true);
    }

    /**
     * Gathers the schemes and prices of one document supplier row in a document. schemeId narrows
     * them to one scheme. A talkNum with upToRound false keeps that round only, with true it keeps
     * the rounds up to it, and a null talkNum keeps all rounds. For example, talkNum 3 gives round
     * 3 alone, or rounds 1, 2 and 3 in ascending order. Scheme and price rows are matched on the
     * supplier's supplierId, not on the row's own id.
     */
    private RentDocumentSupplierSellVO supplierSell(RentDocumentSupplierEntity supplier, Long documentId, Long schemeId,
                                                          Integer talkNum, boolean upToRound) {
        RentDocumentSupplierSellVO vo = new RentDocumentSupplierSellVO();
        // A missing supplier row yields a new VO with nothing set, rather than null.
        if (supplier == null) {
            return vo;
        }
        vo.setSupplier(BeanMapper.map(supplier, RentDocumentSupplierVO.class));
        LambdaQueryWrapper<RentDocumentSchemeEntity> schemes = Wrappers.<RentDocumentSchemeEntity>lambdaQuery()
                .eq(RentDocumentSchemeEntity::getDocumentId, documentId)
                .eq(RentDocumentSchemeEntity::getSupplierId, supplier.getSupplierId())
                .eq(schemeId != null, RentDocumentSchemeEntity::getId, schemeId)
                .orderByAsc(RentDocumentSchemeEntity::getTalkNum);
        LambdaQueryWrapper<RentDocumentSellEntity> sells = Wrappers.<RentDocumentSellEntity>lambdaQuery()
                .eq(RentDocumentSellEntity::getDocumentId, documentId)
                .eq(RentDocumentSellEntity::getSupplierId, supplier.getSupplierId())
                .eq(schemeId != null, RentDocumentSellEntity::getDocumentSchemeId, schemeId)
                .orderByAsc(RentDocumentSellEntity::getTalkNum);
        // MyBatis-Plus keeps WHERE conditions apart from ORDER BY, so these round clauses still
        // filter even though they are added after orderByAsc.
        if (talkNum != null && upToRound) {
            schemes.le(RentDocumentSchemeEntity::getTalkNum, talkNum);
            sells.le(RentDocumentSellEntity::getTalkNum, talkNum);
        } else if (talkNum != null) {
            schemes.eq(RentDocumentSchemeEntity::getTalkNum, talkNum);
            sells.eq(RentDocumentSellEntity::getTalkNum, talkNum);
        }
        vo.setSchemeList(BeanMapper.mapList(documentSchemeService.list(schemes), RentDocumentSchemeVO.class));
        vo.setSellList(BeanMapper.mapList(documentSellService.list(sells), RentDocumentSellVO.class));
        return vo;
    }

    /**
     * Shares an answer attachment with the suppliers of the invitation's document; answers the
     * attachments it shares.
     */
    @Override
    public String uploadById(Long attachId, Long inviteId) {
        // The invitation's document keeps the shared ids as one comma-separated string; the new id
        // is added to the set and the whole string is written back. For example, "3,5" with
        // attachId 5 stays "3,5", and with attachId 7 it becomes "3,5,7".
        RentDocumentEntity entity = byInvite(inviteId);
        Set<String> files = answerFiles(entity);
        files.add(String.valueOf(attachId));
        return saveAnswerFiles(entity, files);
    }

    /**
     * Stops sharing the attachments fileIds with the suppliers of the invitation's document.
     */
    @Override
    public String deleteFileById(Long inviteId, List<String> fileIds) {
        RentDocumentEntity entity = byInvite(inviteId);
        Set<String> files = answerFiles(entity);
        // Ids that are not in the string are ignored; removing every id stores an empty string.
        files.removeAll(fileIds);
        return saveAnswerFiles(entity, files);
    }

    private RentDocumentEntity byInvite(Long inviteId) {
        return super.getOne(Wrappers.<RentDocumentEntity>lambdaQuery().eq(RentDocumentEntity::getInviteId, inviteId), false);
    }

    /**
     * A null or blank string gives an empty set; the LinkedHashSet drops duplicate ids and keeps
     * their stored order.
     */
    private Set<String> answerFiles(RentDocumentEntity entity) {
        return StringUtils.isBlank(entity.getAnswerFileIds()) ? new LinkedHashSet<>()
                : new LinkedHashSet<>(Arrays.asList(entity.getAnswerFileIds().split(",")));
    }

    private String saveAnswerFiles(RentDocumentEntity entity, Set<String> files) {
        // Returns the stored string so the caller sees the list now shared.
        entity.setAnswerFileIds(String.join(",", files));
        super.updateById(entity);
        return entity.getAnswerFileIds();
    }

    /**
     * Whether the document holds the number of experts it asks for (expertNum).
     */
    @Override
    public CommonResponse<Boolean> checkExpertNum(Long documentId) {
        // Counts the expert rows of the document and compares the count with expertNum; a null
        // expertNum always passes.
        RentDocumentEntity entity = super.selectById(documentId);
        long experts = documentExpertService.count(Wrappers.<RentDocumentExpertEntity>lambdaQuery()
                .eq(RentDocumentExpertEntity::getDocumentId, documentId));
        // For example, expertNum 5 with 3 experts returns an error carrying false, while 5 or more
        // experts return success with true.
        if (entity.getExpertNum() != null && experts < entity.getExpertNum()) {
            return CommonResponse.error("专家数量不足" + entity.getExpertNum() + "人！", false);
        }
        return CommonResponse.success("专家数量满足！", true);
    }
}
