/*
 * Creates, publishes and reads equipment tender documents and keeps their child rows in step:
 * suppliers, schemes, sells, detail rows, experts and extension records. A document is first built
 * by saveDocument or saveManyDocument, found by notice or invitation id, and its suppliers are
 * copied in only when no document exists yet. publishDocument, publishManyDocument, bidDocument
 * and extendDocument then stamp flags, times and the round number on that same row. Suppliers send
 * offers through supplierPushSell, which tags every scheme and sell with the supplier's current
 * talkNum, so the detail readers can filter by one round or by all rounds up to one. Most writers
 * end by rereading the document through detail, so callers get back the stored state.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentDetailEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentExpertEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentRecordEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSchemeEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSellEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSupplierEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentInviteSupplierEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentNoticeSupplierEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentTalkEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentDocumentMapper;
import com.lorlalio.business.tender.equipment.mapper.EquipmentTalkMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentDetailService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentExpertService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentRecordService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentSchemeService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentSellService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentSupplierService;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteSupplierService;
import com.lorlalio.business.tender.equipment.service.IEquipmentNoticeSupplierService;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentDetailVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentExpertVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentRecordVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentSchemeVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentSellVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentSupplierSellVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentSupplierVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentVO;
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
 * The tender documents of equipment invitations: made from a notice or an invitation with its
 * suppliers, published, opened, extended, and the prices the suppliers push into their schemes.
 * publishFlag and bidFlag are 0 once done and 1 before, as the abolish checks read them.
 */
@Service("equipmentDocumentService")
public class EquipmentDocumentServiceImpl extends BaseServiceImpl<EquipmentDocumentMapper, EquipmentDocumentEntity> implements IEquipmentDocumentService {

    /**
     * Besides publishFlag and bidFlag, these two values are also written to a document supplier's
     * tenderFlag in supplierPushSell.
     */
    private static final Integer DONE = 0;
    private static final Integer NOT_YET = 1;

    /**
     * Child-row services, each row tied to a document by documentId. The notice and invitation
     * supplier services are only read, to seed the supplier rows of a new document.
     */
    @Autowired
    private IEquipmentDocumentSupplierService documentSupplierService;
    @Autowired
    private IEquipmentDocumentSchemeService documentSchemeService;
    @Autowired
    private IEquipmentDocumentDetailService documentDetailService;
    @Autowired
    private IEquipmentDocumentSellService documentSellService;
    @Autowired
    private IEquipmentDocumentExpertService documentExpertService;
    @Autowired
    private IEquipmentDocumentRecordService documentRecordService;
    @Autowired
    private IEquipmentNoticeSupplierService noticeSupplierService;
    @Autowired
    private IEquipmentInviteSupplierService inviteSupplierService;
    /**
     * Used only to load a talk, whose billId serves as the document id and whose talkNum gives the
     * round.
     */
    @Autowired
    private EquipmentTalkMapper talkMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public EquipmentDocumentVO saveOrUpdates(EquipmentDocumentVO documentVO) {
        EquipmentDocumentEntity entity = BeanMapper.map(documentVO, EquipmentDocumentEntity.class);
        // Flags default to NOT_YET only when the caller leaves them null, so an update that
        // resends the stored flags keeps them, and a new document starts unpublished and unbid.
        if (entity.getPublishFlag() == null) {
            entity.setPublishFlag(NOT_YET);
        }
        if (entity.getBidFlag() == null) {
            entity.setBidFlag(NOT_YET);
        }
        // The parent is saved first because every child row below takes entity.getId(), which a
        // new document only has after this save.
        super.saveOrUpdate(entity, false);
        // Supplier and detail rows are upserted one at a time; rows missing from a list are left
        // in place, not deleted, and a null list skips that kind of row entirely.
        if (documentVO.getDocumentSupplierList() != null) {
            for (EquipmentDocumentSupplierVO supplierVO : documentVO.getDocumentSupplierList()) {
                EquipmentDocumentSupplierEntity supplier = BeanMapper.map(supplierVO, EquipmentDocumentSupplierEntity.class);
                supplier.setDocumentId(entity.getId());
                documentSupplierService.saveOrUpdate(supplier, false);
            }
        }
        if (documentVO.getDocumentDetailList() != null) {
            for (EquipmentDocumentDetailVO detailVO : documentVO.getDocumentDetailList()) {
                EquipmentDocumentDetailEntity detail = BeanMapper.map(detailVO, EquipmentDocumentDetailEntity.class);
                detail.setDocumentId(entity.getId());
                documentDetailService.saveOrUpdate(detail, false);
            }
        }
        // Rereads from the database so the caller gets the stored rows, including ids given to new
        // children.
        return queryDetail(entity.getId());
    }

    @Override
    public EquipmentDocumentVO queryDetail(Long id) {
        // Both rounds are null, so no talkNum condition is added and every round is returned.
        return detail(id, null, null);
    }

    /**
     * The document with the suppliers still in round type of the negotiation.
     */
    @Override
    public EquipmentDocumentVO queryDetail1(Long id, Integer type) {
        return detail(id, type, null);
    }

    /**
     * The document with the schemes and prices of round type of the negotiation.
     */
    @Override
    public EquipmentDocumentVO queryDocDetail(Long id, Integer type) {
        return detail(id, null, type);
    }

    /**
     * The document with its equipment rows summed per material, type, rate and calculation.
     */
    @Override
    public EquipmentDocumentVO queryDetailNum(Long documentId) {
        // Builds the full detail, then replaces the raw detail rows with the mapper's summed rows;
        // a null result from detail is returned as it is.
        EquipmentDocumentVO vo = detail(documentId, null, null);
        if (vo != null) {
            vo.setDocumentDetailList(baseMapper.selectSumDetail(documentId));
        }
        return vo;
    }

    /**
     * supplierRound filters only the supplier list and sellRound only the scheme and sell lists,
     * both on talkNum; a null round drops its condition through the boolean first argument of eq.
     * Detail rows and experts are never filtered by round. Example: detail(7, 2, null) gives the
     * suppliers of document 7 whose talkNum is 2, but every scheme and sell of document 7.
     */
    private EquipmentDocumentVO detail(Long id, Integer supplierRound, Integer sellRound) {
        EquipmentDocumentVO vo = BeanMapper.map(super.selectById(id), EquipmentDocumentVO.class);
        // A null mapping result returns here before any child query runs.
        if (vo == null) {
            return null;
        }
        vo.setDocumentSupplierList(BeanMapper.mapList(documentSupplierService.list(Wrappers.<EquipmentDocumentSupplierEntity>lambdaQuery()
                .eq(EquipmentDocumentSupplierEntity::getDocumentId, id)
                .eq(supplierRound != null, EquipmentDocumentSupplierEntity::getTalkNum, supplierRound)), EquipmentDocumentSupplierVO.class));
        vo.setDocumentSchemeList(BeanMapper.mapList(documentSchemeService.list(Wrappers.<EquipmentDocumentSchemeEntity>lambdaQuery()
                .eq(EquipmentDocumentSchemeEntity::getDocumentId, id)
                .eq(sellRound != null, EquipmentDocumentSchemeEntity::getTalkNum, sellRound)), EquipmentDocumentSchemeVO.class));
        vo.setDocumentSellList(BeanMapper.mapList(documentSellService.list(Wrappers.<EquipmentDocumentSellEntity>lambdaQuery()
                .eq(EquipmentDocumentSellEntity::getDocumentId, id)
                .eq(sellRound != null, EquipmentDocumentSellEntity::getTalkNum, sellRound)), EquipmentDocumentSellVO.class));
        vo.setDocumentDetailList(BeanMapper.mapList(documentDetailService.list(Wrappers.<EquipmentDocumentDetailEntity>lambdaQuery()
                .eq(EquipmentDocumentDetailEntity::getDocumentId, id)), EquipmentDocumentDetailVO.class));
        vo.setDocumentExpertList(BeanMapper.mapList(documentExpertService.list(Wrappers.<EquipmentDocumentExpertEntity>lambdaQuery()
                .eq(EquipmentDocumentExpertEntity::getDocumentId, id)), EquipmentDocumentExpertVO.class));
        return vo;
    }

    @Override
    public EquipmentDocumentVO publishDocument(Long id) throws Exception {
        // The id must exist; the flag and time are set on the loaded row and written back with
        // updateById.
        EquipmentDocumentEntity entity = super.selectById(id);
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
    public EquipmentDocumentVO publishManyDocument(Long id) {
        EquipmentDocumentEntity entity = super.selectById(id);
        entity.setPublishFlag(DONE);
        entity.setPublishTime(new Date());
        // Round numbering starts at 1 on the document and on each of its suppliers;
        // supplierPushSell copies the supplier's talkNum onto schemes and sells, so offers pushed
        // after this belong to round 1.
        entity.setTalkNum(1);
        super.updateById(entity);
        List<EquipmentDocumentSupplierEntity> suppliers = documentSupplierService.list(Wrappers.<EquipmentDocumentSupplierEntity>lambdaQuery()
                .eq(EquipmentDocumentSupplierEntity::getDocumentId, id));
        suppliers.forEach(supplier -> supplier.setTalkNum(1));
        // The batch update runs only when the document has at least one supplier row.
        if (!suppliers.isEmpty()) {
            documentSupplierService.updateBatchById(suppliers);
        }
        return queryDetail(id);
    }

    @Override
    public EquipmentDocumentVO bidDocument(Long id) {
        EquipmentDocumentEntity entity = super.selectById(id);
        // The same stamp-and-reread steps as publishDocument, applied to bidFlag and bidTime.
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
    public EquipmentDocumentVO extendDocument(EquipmentDocumentRecordVO vo) {
        EquipmentDocumentEntity entity = super.selectById(vo.getDocumentId());
        EquipmentDocumentRecordEntity record = BeanMapper.map(vo, EquipmentDocumentRecordEntity.class);
        // The old time is read from the stored document before it changes, so the record keeps the
        // time being replaced and any oldTime sent by the caller is overwritten. Example: offer
        // end 10:00 and newTime 14:00 give a record with oldTime 10:00 and a document ending at
        // 14:00.
        record.setOldTime(entity.getOfferEndTime());
        // The record and the document update share one transaction, so an exception in either
        // rolls back both.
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
        EquipmentDocumentSupplierEntity supplier = documentSupplierService.selectById(supplierId);
        // A missing row or a failed removal returns the error response before any scheme or sell
        // is touched.
        if (supplier == null || !documentSupplierService.removeById(supplierId)) {
            return CommonResponse.error("供应商不存在！");
        }
        // Schemes are matched by the document supplier row id, while sells are matched by document
        // id plus the supplier's own id; that is why the row is loaded before removal, since its
        // documentId and supplierId are needed afterwards.
        documentSchemeService.remove(Wrappers.<EquipmentDocumentSchemeEntity>lambdaQuery()
                .eq(EquipmentDocumentSchemeEntity::getDocumentSupplierId, supplierId));
        documentSellService.remove(Wrappers.<EquipmentDocumentSellEntity>lambdaQuery()
                .eq(EquipmentDocumentSellEntity::getDocumentId, supplier.getDocumentId())
                .eq(EquipmentDocumentSellEntity::getSupplierId, supplier.getSupplierId()));
        return CommonResponse.success("剔除供应商成功！");
    }

    /**
     * The next step after a notice: the notice's document, made with the notice's suppliers the
     * first time.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public EquipmentDocumentVO saveDocument(Long id) {
        // getOne with false does not throw when several rows match. An existing document is
        // returned unchanged, and its suppliers are not resynced with the notice.
        EquipmentDocumentEntity entity = super.getOne(Wrappers.<EquipmentDocumentEntity>lambdaQuery().eq(EquipmentDocumentEntity::getNoticeId, id), false);
        if (entity == null) {
            entity = newDocument();
            entity.setNoticeId(id);
            // Saved first so its generated id can be stamped on each supplier row added below.
            super.saveOrUpdate(entity, false);
            for (EquipmentNoticeSupplierEntity noticeSupplier : noticeSupplierService.list(Wrappers.<EquipmentNoticeSupplierEntity>lambdaQuery()
                    .eq(EquipmentNoticeSupplierEntity::getNoticeId, id))) {
                // The notice supplier's employee name and mobile become the link name and link
                // mobile of the document supplier.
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
    public EquipmentDocumentVO saveManyDocument(Long id) {
        // Same find-or-create steps as saveDocument, keyed by inviteId instead of noticeId.
        EquipmentDocumentEntity entity = super.getOne(Wrappers.<EquipmentDocumentEntity>lambdaQuery().eq(EquipmentDocumentEntity::getInviteId, id), false);
        if (entity == null) {
            entity = newDocument();
            entity.setInviteId(id);
            super.saveOrUpdate(entity, false);
            for (EquipmentInviteSupplierEntity inviteSupplier : inviteSupplierService.list(Wrappers.<EquipmentInviteSupplierEntity>lambdaQuery()
                    .eq(EquipmentInviteSupplierEntity::getInviteId, id))) {
                // Here the link contact comes from the invited supplier's tenant user name and
                // mobile.
                addSupplier(entity.getId(), inviteSupplier.getSupplierId(), inviteSupplier.getSupplierName(), inviteSupplier.getTenantUserName(),
                        inviteSupplier.getMobile());
            }
        }
        return queryDetail(entity.getId());
    }

    /**
     * talkNum is left unset here; publishManyDocument later sets it to 1.
     */
    private EquipmentDocumentEntity newDocument() {
        EquipmentDocumentEntity entity = new EquipmentDocumentEntity();
        entity.setPublishFlag(NOT_YET);
        entity.setBidFlag(NOT_YET);
        return entity;
    }

    /**
     * New supplier rows have no talkNum, tenderFlag or offerTime; publishManyDocument and
     * supplierPushSell fill these in later.
     */
    private void addSupplier(Long documentId, Long supplierId, String supplierName, String linkName, String linkMobile) {
        EquipmentDocumentSupplierEntity supplier = new EquipmentDocumentSupplierEntity();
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
        // The supplier row is found by the pushed documentId and supplierId, not by a row id, so a
        // push can only write under a supplier already on the document; false means no such row
        // was found.
        EquipmentDocumentSupplierSellVO push = JSONObject.parseObject(request.getParameter("data"), EquipmentDocumentSupplierSellVO.class);
        EquipmentDocumentSupplierEntity supplier = documentSupplierService.getOne(Wrappers.<EquipmentDocumentSupplierEntity>lambdaQuery()
                .eq(EquipmentDocumentSupplierEntity::getDocumentId, push.getSupplier().getDocumentId())
                .eq(EquipmentDocumentSupplierEntity::getSupplierId, push.getSupplier().getSupplierId()), false);
        if (supplier == null) {
            return false;
        }
        // offerTime marks the supplier as having offered; saveManyPicketage copies only suppliers
        // whose offerTime is set.
        supplier.setTenderFlag(DONE);
        supplier.setOfferTime(new Date());
        documentSupplierService.updateById(supplier);
        // A null scheme list is treated as empty.
        for (EquipmentDocumentSchemeVO schemeVO : push.getSchemeList() == null ? new ArrayList<EquipmentDocumentSchemeVO>() : push.getSchemeList()) {
            EquipmentDocumentSchemeEntity scheme = BeanMapper.map(schemeVO, EquipmentDocumentSchemeEntity.class);
            // A pushed scheme id that belongs to another document supplier row is cleared, so the
            // save creates a new row instead of overwriting that supplier's scheme; an id that
            // matches no row is kept as given.
            if (scheme.getId() != null) {
                EquipmentDocumentSchemeEntity old = documentSchemeService.selectById(scheme.getId());
                if (old != null && !Objects.equals(old.getDocumentSupplierId(), supplier.getId())) {
                    scheme.setId(null);
                }
            }
            // Owner fields and the round are always taken from the stored supplier row, never from
            // the pushed values. Example: a supplier row at talkNum 2 makes every scheme and sell
            // saved in this push round 2.
            scheme.setDocumentId(supplier.getDocumentId());
            scheme.setDocumentSupplierId(supplier.getId());
            scheme.setSupplierId(supplier.getSupplierId());
            scheme.setSupplierName(supplier.getSupplierName());
            scheme.setTalkNum(supplier.getTalkNum());
            documentSchemeService.saveOrUpdate(scheme, false);
        }
        for (EquipmentDocumentSellVO sellVO : push.getSellList() == null ? new ArrayList<EquipmentDocumentSellVO>() : push.getSellList()) {
            EquipmentDocumentSellEntity sell = BeanMapper.map(sellVO, EquipmentDocumentSellEntity.class);
            if (sell.getId() != null) {
                EquipmentDocumentSellEntity old = documentSellService.selectById(sell.getId());
                // Sells carry no document supplier row id, so ownership is judged by documentId
                // and supplierId together; if either one differs, the id is cleared and a new row
                // is saved.
                if (old != null && (!Objects.equals(old.getDocumentId(), supplier.getDocumentId())
                        || !Objects.equals(old.getSupplierId(), supplier.getSupplierId()))) {
                    sell.setId(null);
                }
            }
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
    public List<EquipmentDocumentSellVO> getSchemeDetail(EquipmentDocumentSellVO sellVO) {
        // Each null field drops its condition, so a sellVO with none of the three set lists every
        // sell row of every document.
        return BeanMapper.mapList(documentSellService.list(Wrappers.<EquipmentDocumentSellEntity>lambdaQuery()
                .eq(sellVO.getDocumentId() != null, EquipmentDocumentSellEntity::getDocumentId, sellVO.getDocumentId())
                .eq(sellVO.getSupplierId() != null, EquipmentDocumentSellEntity::getSupplierId, sellVO.getSupplierId())
                .eq(sellVO.getDocumentSchemeId() != null, EquipmentDocumentSellEntity::getDocumentSchemeId, sellVO.getDocumentSchemeId())),
                EquipmentDocumentSellVO.class);
    }

    /**
     * A document supplier row with all its schemes and prices in the document.
     */
    @Override
    public EquipmentDocumentSupplierSellVO getSupplierSchemeDetail(Long supplierDetailId, Long documentId) {
        // No scheme and no round are given, so every round of this supplier's schemes and sells
        // comes back, sorted by talkNum.
        return supplierSell(documentSupplierService.selectById(supplierDetailId), documentId, null, null, false);
    }

    /**
     * At picketage: a scheme with its supplier and prices in the document.
     */
    @Override
    public EquipmentDocumentSupplierSellVO getSupplierSchemeDetailDb(Long schemeId, Long documentId) {
        // The scheme must exist; its supplierId finds the document supplier row. Passing schemeId
        // limits the schemes to that one row and the sells to those whose documentSchemeId equals
        // it.
        EquipmentDocumentSchemeEntity scheme = documentSchemeService.selectById(schemeId);
        EquipmentDocumentSupplierEntity supplier = documentSupplierService.getOne(Wrappers.<EquipmentDocumentSupplierEntity>lambdaQuery()
                .eq(EquipmentDocumentSupplierEntity::getDocumentId, documentId)
                .eq(EquipmentDocumentSupplierEntity::getSupplierId, scheme.getSupplierId()), false);
        return supplierSell(supplier, documentId, schemeId, null, false);
    }

    /**
     * In a negotiation: a document supplier row with its schemes and prices of the talk's round.
     */
    @Override
    public EquipmentDocumentSupplierSellVO getSupplierSchemeDetailTalk(Long supplierDetailId, Long talkId) {
        EquipmentTalkEntity talk = talkMapper.selectById(talkId);
        // The talk's billId is used as the document id, and its talkNum selects exactly one round.
        return supplierSell(documentSupplierService.selectById(supplierDetailId), talk.getBillId(), null, talk.getTalkNum(), false);
    }

    /**
     * As getSupplierSchemeDetailTalk, with the rounds up to the talk's, in their order.
     */
    @Override
    public EquipmentDocumentSupplierSellVO getSupplierSchemeTalkDetail(Long supplierDetailId, Long talkId) {
        EquipmentTalkEntity talk = talkMapper.selectById(talkId);
        // With upToRound true, talkNum 3 returns rounds 1, 2 and 3 in ascending order.
        return supplierSell(documentSupplierService.selectById(supplierDetailId), talk.getBillId(), null, talk.getTalkNum(), true);
    }

    /**
     * Returns an empty vo, not null, when the supplier row is missing. Both queries match the
     * supplier's own supplierId within documentId, not the document supplier row id, and always
     * sort by talkNum ascending.
     */
    private EquipmentDocumentSupplierSellVO supplierSell(EquipmentDocumentSupplierEntity supplier, Long documentId, Long schemeId,
                                                          Integer talkNum, boolean upToRound) {
        EquipmentDocumentSupplierSellVO vo = new EquipmentDocumentSupplierSellVO();
        if (supplier == null) {
            return vo;
        }
        vo.setSupplier(BeanMapper.map(supplier, EquipmentDocumentSupplierVO.class));
        LambdaQueryWrapper<EquipmentDocumentSchemeEntity> schemes = Wrappers.<EquipmentDocumentSchemeEntity>lambdaQuery()
                .eq(EquipmentDocumentSchemeEntity::getDocumentId, documentId)
                .eq(EquipmentDocumentSchemeEntity::getSupplierId, supplier.getSupplierId())
                .eq(schemeId != null, EquipmentDocumentSchemeEntity::getId, schemeId)
                .orderByAsc(EquipmentDocumentSchemeEntity::getTalkNum);
        LambdaQueryWrapper<EquipmentDocumentSellEntity> sells = Wrappers.<EquipmentDocumentSellEntity>lambdaQuery()
                .eq(EquipmentDocumentSellEntity::getDocumentId, documentId)
                .eq(EquipmentDocumentSellEntity::getSupplierId, supplier.getSupplierId())
                .eq(schemeId != null, EquipmentDocumentSellEntity::getDocumentSchemeId, schemeId)
                .orderByAsc(EquipmentDocumentSellEntity::getTalkNum);
        // upToRound only matters when a round is given: le keeps the earlier rounds as well, eq
        // keeps a single round, and with no round every round is listed.
        if (talkNum != null && upToRound) {
            schemes.le(EquipmentDocumentSchemeEntity::getTalkNum, talkNum);
            sells.le(EquipmentDocumentSellEntity::getTalkNum, talkNum);
        } else if (talkNum != null) {
            schemes.eq(EquipmentDocumentSchemeEntity::getTalkNum, talkNum);
            sells.eq(EquipmentDocumentSellEntity::getTalkNum, talkNum);
        }
        vo.setSchemeList(BeanMapper.mapList(documentSchemeService.list(schemes), EquipmentDocumentSchemeVO.class));
        vo.setSellList(BeanMapper.mapList(documentSellService.list(sells), EquipmentDocumentSellVO.class));
        return vo;
    }

    /**
     * Shares an answer attachment with the suppliers of the invitation's document; answers the
     * attachments it shares.
     */
    @Override
    public String uploadById(Long attachId, Long inviteId) {
        // The invitation must already have a document; the shared ids are stored as one
        // comma-joined string in answerFileIds.
        EquipmentDocumentEntity entity = byInvite(inviteId);
        Set<String> files = answerFiles(entity);
        // The LinkedHashSet keeps first-seen order and drops repeats. Example: stored "12,15" plus
        // 12 stays "12,15", while plus 20 becomes "12,15,20".
        files.add(String.valueOf(attachId));
        return saveAnswerFiles(entity, files);
    }

    /**
     * Stops sharing the attachments fileIds with the suppliers of the invitation's document.
     */
    @Override
    public String deleteFileById(Long inviteId, List<String> fileIds) {
        EquipmentDocumentEntity entity = byInvite(inviteId);
        Set<String> files = answerFiles(entity);
        // Ids that are not stored are ignored; removing all of them leaves an empty string.
        files.removeAll(fileIds);
        return saveAnswerFiles(entity, files);
    }

    private EquipmentDocumentEntity byInvite(Long inviteId) {
        return super.getOne(Wrappers.<EquipmentDocumentEntity>lambdaQuery().eq(EquipmentDocumentEntity::getInviteId, inviteId), false);
    }

    private Set<String> answerFiles(EquipmentDocumentEntity entity) {
        // A blank field starts an empty set; otherwise the string is split on commas without
        // trimming, so a stored " 15" would not match "15".
        return StringUtils.isBlank(entity.getAnswerFileIds()) ? new LinkedHashSet<>()
                : new LinkedHashSet<>(Arrays.asList(entity.getAnswerFileIds().split(",")));
    }

    private String saveAnswerFiles(EquipmentDocumentEntity entity, Set<String> files) {
        // Writes the joined ids back to the row and returns that same string.
        entity.setAnswerFileIds(String.join(",", files));
        super.updateById(entity);
        return entity.getAnswerFileIds();
    }

    /**
     * Whether the document holds the number of experts it asks for (expertNum).
     */
    @Override
    public CommonResponse<Boolean> checkExpertNum(Long documentId) {
        // The document must exist. A null expertNum sets no requirement and passes. Example:
        // expertNum 5 with 3 expert rows gives the error response carrying false, while 5 or more
        // rows give success with true.
        EquipmentDocumentEntity entity = super.selectById(documentId);
        long experts = documentExpertService.count(Wrappers.<EquipmentDocumentExpertEntity>lambdaQuery()
                .eq(EquipmentDocumentExpertEntity::getDocumentId, documentId));
        if (entity.getExpertNum() != null && experts < entity.getExpertNum()) {
            return CommonResponse.error("专家数量不足" + entity.getExpertNum() + "人！", false);
        }
        return CommonResponse.success("专家数量满足！", true);
    }
}
