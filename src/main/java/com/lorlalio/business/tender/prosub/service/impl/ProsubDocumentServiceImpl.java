/*
 * Keeps the tender documents of professional subcontract invitations and their bidder rows. A
 * document is created once per notice or invitation, taking that source's suppliers as bidders,
 * and synSupplier can add suppliers from verified mobile checks. Publishing, bidding and extending
 * change the document's flags, times and offer end time. Bidders push quotations as trees of price
 * rows, each stamped with the document's latest published talk, and the four getSupplierScheme
 * methods read them back by round through supplierSell. Answer attachments are kept as a
 * comma-joined id list on the invitation's document, and checkExpertNum compares the expert rows
 * with expertNum.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentExpertEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentRecordEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSchemeEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSellEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSupplierEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubInviteSupplierEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubNoticeSupplierEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubTalkEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubDocumentExpertMapper;
import com.lorlalio.business.tender.prosub.mapper.ProsubDocumentMapper;
import com.lorlalio.business.tender.prosub.mapper.ProsubDocumentSupplierMapper;
import com.lorlalio.business.tender.prosub.mapper.ProsubNoticeSupplierMapper;
import com.lorlalio.business.tender.prosub.mapper.ProsubTalkMapper;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentRecordService;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentSchemeService;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentSellService;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentService;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentSupplierService;
import com.lorlalio.business.tender.prosub.service.IProsubInviteSupplierService;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentRecordVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSellVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSupplierSellVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSupplierVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentVO;
import com.lorlalio.business.tender.stuff.bean.StuffCheckEntity;
import com.lorlalio.business.tender.stuff.service.IStuffCheckService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * The tender documents of professional subcontract invitations: made from a notice or an
 * invitation with its bidders, published, opened, extended, and the quotations the bidders push.
 * publishFlag and bidFlag are 0 once done and 1 before. A quotation row belongs to the round
 * (talkId) of the talk its document was last published in, none before the first talk.
 */
@Service("prosubDocumentService")
public class ProsubDocumentServiceImpl extends BaseServiceImpl<ProsubDocumentMapper, ProsubDocumentEntity> implements IProsubDocumentService {

    /**
     * A pushed quotation also sets its bidder's tenderFlag to this value, and pushSell only takes
     * talks whose publishFlag equals it.
     */
    private static final Integer DONE = 0;
    private static final Integer NOT_YET = 1;
    /** The stuff check state of a supplier whose mobile quotation was verified. */
    private static final Integer CHECKED = 2;

    /**
     * Used only by queryDetail, which takes the bidder list from this mapper's own query.
     */
    @Autowired
    private ProsubDocumentSupplierMapper documentSupplierMapper;
    @Autowired
    private IProsubDocumentSupplierService documentSupplierService;
    @Autowired
    private IProsubDocumentSellService documentSellService;
    @Autowired
    private IProsubDocumentSchemeService documentSchemeService;
    @Autowired
    private IProsubDocumentRecordService documentRecordService;
    @Autowired
    private IProsubInviteSupplierService inviteSupplierService;
    @Autowired
    private ProsubNoticeSupplierMapper noticeSupplierMapper;
    @Autowired
    private ProsubDocumentExpertMapper documentExpertMapper;
    /**
     * The documents' talk rows: pushSell picks a quotation's round from them, and supplierSell
     * turns a talk into the ids of its rounds.
     */
    @Autowired
    private ProsubTalkMapper talkMapper;
    @Autowired
    private IStuffCheckService checkService;

    /**
     * The document with its bidders, one row a supplier.
     */
    @Override
    public ProsubDocumentVO queryDetail(Long id) {
        ProsubDocumentVO vo = BeanMapper.map(super.selectById(id), ProsubDocumentVO.class);
        // The bidder list comes from selectProsubSupplierList, not from the plain bidder rows
        // suppliersOf reads.
        vo.setSubDocumentSupplierList(BeanMapper.mapList(documentSupplierMapper.selectProsubSupplierList(id), ProsubDocumentSupplierVO.class));
        return vo;
    }

    /**
     * Null flags become NOT_YET and sent flags are kept. The document is saved first so each
     * listed bidder can carry its id. Bidders missing from the list are not removed, a null list
     * leaves them as they are, and one transaction covers it all.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ProsubDocumentVO saveOrUpdate(ProsubDocumentVO documentVO) {
        ProsubDocumentEntity entity = BeanMapper.map(documentVO, ProsubDocumentEntity.class);
        if (entity.getPublishFlag() == null) {
            entity.setPublishFlag(NOT_YET);
        }
        if (entity.getBidFlag() == null) {
            entity.setBidFlag(NOT_YET);
        }
        super.saveOrUpdate(entity, false);
        if (documentVO.getSubDocumentSupplierList() != null) {
            for (ProsubDocumentSupplierVO supplierVO : documentVO.getSubDocumentSupplierList()) {
                ProsubDocumentSupplierEntity supplier = BeanMapper.map(supplierVO, ProsubDocumentSupplierEntity.class);
                supplier.setDocumentId(entity.getId());
                documentSupplierService.saveOrUpdate(supplier, false);
            }
        }
        return queryDetail(entity.getId());
    }

    @Override
    public ProsubDocumentVO publishDocument(Long id) throws Exception {
        // Marks the document published now and leaves its round and its bidders' rounds alone,
        // unlike publishManyDocument.
        ProsubDocumentEntity entity = super.selectById(id);
        entity.setPublishFlag(DONE);
        entity.setPublishTime(new Date());
        super.updateById(entity);
        return queryDetail(id);
    }

    /**
     * Publishes a negotiated document: its first round begins, for the document and its bidders.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ProsubDocumentVO publishManyDocument(Long id) {
        ProsubDocumentEntity entity = super.selectById(id);
        entity.setPublishFlag(DONE);
        entity.setPublishTime(new Date());
        // Round 1 is written whatever talkNum the document had, so calling this on a document at
        // round 3 sets it and every bidder back to 1.
        entity.setTalkNum(1);
        super.updateById(entity);
        List<ProsubDocumentSupplierEntity> suppliers = suppliersOf(id);
        suppliers.forEach(supplier -> supplier.setTalkNum(1));
        // The batch update is skipped when the document has no bidders.
        if (!suppliers.isEmpty()) {
            documentSupplierService.updateBatchById(suppliers);
        }
        return queryDetail(id);
    }

    @Override
    public ProsubDocumentVO bidDocument(Long id) {
        // Marks bidding done now; publishFlag and the rounds stay as stored.
        ProsubDocumentEntity entity = super.selectById(id);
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
    public ProsubDocumentVO extendDocument(ProsubDocumentRecordVO vo) {
        ProsubDocumentEntity entity = super.selectById(vo.getDocumentId());
        ProsubDocumentRecordEntity record = BeanMapper.map(vo, ProsubDocumentRecordEntity.class);
        // The old end time is copied before the entity changes, and both writes share one
        // transaction, so the record and the new time are kept together or not at all.
        record.setOldTime(entity.getOfferEndTime());
        documentRecordService.saveOrUpdate(record, false);
        entity.setOfferEndTime(record.getNewTime());
        super.updateById(entity);
        return queryDetail(entity.getId());
    }

    /**
     * Takes a bidder row, with its schemes, out of the document.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse delSupplier(Long id) {
        // A false answer from removeById, such as for an id with no row, ends the call before
        // anything else is removed.
        if (!documentSupplierService.removeById(id)) {
            return CommonResponse.error("供应商不存在！");
        }
        // Only the bidder row's schemes are removed with it; price rows are keyed by document and
        // supplier id and are not touched here.
        documentSchemeService.remove(Wrappers.<ProsubDocumentSchemeEntity>lambdaQuery().eq(ProsubDocumentSchemeEntity::getDocumentSupplierId, id));
        return CommonResponse.success("剔除供应商成功！");
    }

    /**
     * The notice's document, made with the notice's suppliers the first time.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ProsubDocumentVO saveDocument(Long noticeId) {
        // There is one document per notice. A later call finds it and answers it without copying
        // the notice's suppliers again.
        ProsubDocumentEntity entity = super.getOne(Wrappers.<ProsubDocumentEntity>lambdaQuery().eq(ProsubDocumentEntity::getNoticeId, noticeId), false);
        if (entity == null) {
            entity = newDocument();
            entity.setNoticeId(noticeId);
            // The document is saved before its bidders so they can carry its id.
            super.saveOrUpdate(entity, false);
            for (ProsubNoticeSupplierEntity noticeSupplier : noticeSupplierMapper.selectList(Wrappers.<ProsubNoticeSupplierEntity>lambdaQuery()
                    .eq(ProsubNoticeSupplierEntity::getNoticeId, noticeId))) {
                // Notice suppliers become bidders with the supplier employee as link person.
                // isMobile stays null, which sets them apart from the bidders synSupplier adds.
                addSupplier(entity.getId(), noticeSupplier.getSupplierId(), noticeSupplier.getSupplierName(), noticeSupplier.getSupplierEmployeeName(),
                        noticeSupplier.getSupplierEmployeeMobile(), null);
            }
        }
        return queryDetail(entity.getId());
    }

    /**
     * The invitation's document, made with the invited suppliers the first time.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ProsubDocumentVO saveManyDocument(Long inviteId) {
        // byInvite finds the invitation's existing document, so, as with saveDocument, only the
        // first call copies the invited suppliers.
        ProsubDocumentEntity entity = byInvite(inviteId);
        if (entity == null) {
            entity = newDocument();
            entity.setInviteId(inviteId);
            super.saveOrUpdate(entity, false);
            for (ProsubInviteSupplierEntity inviteSupplier : inviteSupplierService.list(Wrappers.<ProsubInviteSupplierEntity>lambdaQuery()
                    .eq(ProsubInviteSupplierEntity::getInviteId, inviteId))) {
                // Each invited supplier's tenant user name and mobile become the bidder's link
                // name and mobile.
                addSupplier(entity.getId(), inviteSupplier.getSupplierId(), inviteSupplier.getSupplierName(), inviteSupplier.getTenantUserName(),
                        inviteSupplier.getMobile(), null);
            }
        }
        return queryDetail(entity.getId());
    }

    /**
     * Adds the suppliers verified by a mobile quotation check of the document (yxzt 2) that are no
     * bidders yet, as mobile bidders.
     */
    @Override
    public CommonResponse<Boolean> synSupplier(Long documentId) {
        // Seeding the set with current bidders lets Set.add skip suppliers already bidding and add
        // a supplier with several checks only once. Example: bidders {7} and checks for 7, 9 and 9
        // add one row, for supplier 9.
        Set<Long> bidders = suppliersOf(documentId).stream().map(ProsubDocumentSupplierEntity::getSupplierId).collect(Collectors.toSet());
        // Only this document's checks with yxzt CHECKED and a supplier id are read, so a check
        // without a supplier never becomes a bidder.
        for (StuffCheckEntity check : checkService.list(Wrappers.<StuffCheckEntity>lambdaQuery()
                .eq(StuffCheckEntity::getDocumentId, documentId).eq(StuffCheckEntity::getYxzt, CHECKED).isNotNull(StuffCheckEntity::getSupplierId))) {
            if (bidders.add(check.getSupplierId())) {
                // Such a bidder has no link name, isMobile 1, and the check's phone as text, or
                // null when the check has none.
                addSupplier(documentId, check.getSupplierId(), check.getSupplierName(), null, check.getPhone() == null ? null : String.valueOf(check.getPhone()), 1);
            }
        }
        // Answers success whether or not any bidder was added.
        return CommonResponse.success("同步成功！", true);
    }

    /**
     * Both flags start as NOT_YET; the caller sets the notice or invitation id and saves the row.
     */
    private ProsubDocumentEntity newDocument() {
        ProsubDocumentEntity entity = new ProsubDocumentEntity();
        entity.setPublishFlag(NOT_YET);
        entity.setBidFlag(NOT_YET);
        return entity;
    }

    /**
     * Each call builds a new row without id, so the same supplier passed twice gives two bidder
     * rows. synSupplier is the only caller that checks for an existing bidder first.
     */
    private void addSupplier(Long documentId, Long supplierId, String supplierName, String linkName, String linkMobile, Integer isMobile) {
        ProsubDocumentSupplierEntity supplier = new ProsubDocumentSupplierEntity();
        supplier.setDocumentId(documentId);
        supplier.setSupplierId(supplierId);
        supplier.setSupplierName(supplierName);
        supplier.setLinkName(linkName);
        supplier.setLinkMobile(linkMobile);
        supplier.setIsMobile(isMobile);
        documentSupplierService.saveOrUpdate(supplier, false);
    }

    /**
     * A bidder's quotation, pushed as the request parameter data: the bidder (documentId,
     * supplierId) with its sellList.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean supplierPushSell(HttpServletRequest request, MultipartFile file) {
        // The data parameter is parsed by fastjson into the same quotation object that
        // localPushSell builds.
        return pushSell(JSONObject.parseObject(request.getParameter("data"), ProsubDocumentSupplierSellVO.class));
    }

    /**
     * As supplierPushSell, the quotation given as a map.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean localPushSell(Map<String, Object> params, MultipartFile file) {
        // The map is wrapped in a fastjson JSONObject and converted, so its keys have to match the
        // quotation object's field names.
        return pushSell(new JSONObject(params).toJavaObject(ProsubDocumentSupplierSellVO.class));
    }

    /**
     * Keeps the quotation rows for the bidder's round, a row's children under it; the bidder is
     * marked as having offered.
     */
    private Boolean pushSell(ProsubDocumentSupplierSellVO push) {
        // The bidder is matched by document and supplier id. A supplier that is not a bidder of
        // the document gets false, and nothing is stored.
        ProsubDocumentSupplierEntity supplier = documentSupplierService.getOne(Wrappers.<ProsubDocumentSupplierEntity>lambdaQuery()
                .eq(ProsubDocumentSupplierEntity::getDocumentId, push.getDocumentId())
                .eq(ProsubDocumentSupplierEntity::getSupplierId, push.getSupplierId()), false);
        if (supplier == null) {
            return false;
        }
        // The bidder is marked as having offered, at the time of this push, before its rows are
        // stored; the public caller's transaction undoes this mark if storing fails.
        supplier.setTenderFlag(DONE);
        supplier.setOfferTime(new Date());
        documentSupplierService.updateById(supplier);
        // The round is the published talk with the highest talkNum, and unpublished talks are
        // passed over. Example: round 1 published and round 2 not yet gives round 1's id; with no
        // published talk the rows get a null talkId, the document stage.
        ProsubTalkEntity talk = talkMapper.selectOne(Wrappers.<ProsubTalkEntity>lambdaQuery().eq(ProsubTalkEntity::getBillId, supplier.getDocumentId())
                .eq(ProsubTalkEntity::getPublishFlag, DONE).orderByDesc(ProsubTalkEntity::getTalkNum).last("limit 1"));
        // Earlier rows of the bidder are not removed here.
        saveSells(push.getSellList(), supplier, talk == null ? null : talk.getId(), null);
        return true;
    }

    /**
     * Stores a tree of quotation rows depth first. Each row is stamped with the bidder's document,
     * supplier and name, the round's talkId, and its parent's id; top rows get a null parentId. A
     * null list at any level ends that branch.
     */
    private void saveSells(List<ProsubDocumentSellVO> sells, ProsubDocumentSupplierEntity supplier, Long talkId, Long parentId) {
        if (sells == null) {
            return;
        }
        for (ProsubDocumentSellVO sellVO : sells) {
            ProsubDocumentSellEntity sell = BeanMapper.map(sellVO, ProsubDocumentSellEntity.class);
            sell.setDocumentId(supplier.getDocumentId());
            sell.setSupplierId(supplier.getSupplierId());
            sell.setSupplierName(supplier.getSupplierName());
            sell.setTalkId(talkId);
            sell.setParentId(parentId);
            // The row is saved before its children, so its id is there to be their parentId.
            // Example: row A with children B and C saves A, then saves B and C with A's id as
            // parentId.
            documentSellService.saveOrUpdate(sell, false);
            saveSells(sellVO.getChildren(), supplier, talkId, sell.getId());
        }
    }

    /**
     * Whether the supplier has quoted in the document.
     */
    @Override
    public Boolean checkDetail(Long supplierId, Long documentId, String phone) {
        // Counts rows from any round, the document stage included.
        return documentSellService.count(Wrappers.<ProsubDocumentSellEntity>lambdaQuery().eq(ProsubDocumentSellEntity::getDocumentId, documentId)
                .eq(ProsubDocumentSellEntity::getSupplierId, supplierId)) > 0;
    }

    /**
     * The quotation rows of a document, narrowed by each of supplierId and talkId given.
     */
    @Override
    public List<ProsubDocumentSellVO> getSchemeDetail(ProsubDocumentSellVO sellVO) {
        // Each condition is added only when its field is set. An empty filter answers every
        // quotation row of every document, and documentId alone answers all rounds of that
        // document.
        return BeanMapper.mapList(documentSellService.list(Wrappers.<ProsubDocumentSellEntity>lambdaQuery()
                .eq(sellVO.getDocumentId() != null, ProsubDocumentSellEntity::getDocumentId, sellVO.getDocumentId())
                .eq(sellVO.getSupplierId() != null, ProsubDocumentSellEntity::getSupplierId, sellVO.getSupplierId())
                .eq(sellVO.getTalkId() != null, ProsubDocumentSellEntity::getTalkId, sellVO.getTalkId())), ProsubDocumentSellVO.class);
    }

    /**
     * A bidder row with its quotation in the document before any talk.
     */
    @Override
    public ProsubDocumentSupplierSellVO getSupplierSchemeDetail(Long supplierDetailId, Long documentId) {
        // With no talk and upToRound false, supplierSell keeps only rows with a null talkId, the
        // ones pushed before any talk was published.
        return supplierSell(documentSupplierService.selectById(supplierDetailId), documentId, null, false);
    }

    /**
     * At picketage: a scheme's bidder with its quotations in the document, all rounds.
     */
    @Override
    public ProsubDocumentSupplierSellVO getSupplierSchemeDetailDb(Long schemeId, Long documentId) {
        // The scheme gives the supplier id, and the bidder row is then found by document and
        // supplier. With no talk and upToRound true, supplierSell adds no round condition, so
        // every round's rows come back; no bidder row gives an empty object.
        ProsubDocumentSchemeEntity scheme = documentSchemeService.selectById(schemeId);
        ProsubDocumentSupplierEntity supplier = documentSupplierService.getOne(Wrappers.<ProsubDocumentSupplierEntity>lambdaQuery()
                .eq(ProsubDocumentSupplierEntity::getDocumentId, documentId)
                .eq(ProsubDocumentSupplierEntity::getSupplierId, scheme.getSupplierId()), false);
        return supplierSell(supplier, documentId, null, true);
    }

    /**
     * In a negotiation: a bidder row with its quotation of the talk's round.
     */
    @Override
    public ProsubDocumentSupplierSellVO getSupplierSchemeDetailTalk(Long supplierDetailId, Long talkId) {
        // The document is the talk's billId, and only rows stamped with this talk's id are read.
        ProsubTalkEntity talk = talkMapper.selectById(talkId);
        return supplierSell(documentSupplierService.selectById(supplierDetailId), talk.getBillId(), talk, false);
    }

    /**
     * As getSupplierSchemeDetailTalk, with the quotations of the document and of every round up to the talk's.
     */
    @Override
    public ProsubDocumentSupplierSellVO getSupplierSchemeTalkDetail(Long supplierDetailId, Long talkId) {
        ProsubTalkEntity talk = talkMapper.selectById(talkId);
        // upToRound with a talk reads the document-stage rows plus those of each talk of the
        // document whose talkNum is at most this one's.
        return supplierSell(documentSupplierService.selectById(supplierDetailId), talk.getBillId(), talk, true);
    }

    /**
     * Chooses the round condition. upToRound with a talk takes a null talkId or any talk id up to
     * its round. A talk alone takes its own id. Neither takes a null talkId only, and upToRound
     * without a talk adds nothing. A missing bidder row answers an empty object, not null.
     */
    private ProsubDocumentSupplierSellVO supplierSell(ProsubDocumentSupplierEntity supplier, Long documentId, ProsubTalkEntity talk, boolean upToRound) {
        if (supplier == null) {
            return new ProsubDocumentSupplierSellVO();
        }
        ProsubDocumentSupplierSellVO vo = BeanMapper.map(supplier, ProsubDocumentSupplierSellVO.class);
        LambdaQueryWrapper<ProsubDocumentSellEntity> sells = Wrappers.<ProsubDocumentSellEntity>lambdaQuery()
                .eq(ProsubDocumentSellEntity::getDocumentId, documentId)
                .eq(ProsubDocumentSellEntity::getSupplierId, supplier.getSupplierId());
        if (upToRound && talk != null) {
            // Both callers pass the talk's own billId as documentId, so the talk itself is among
            // the rounds and the in list is never empty. Example: talks 11, 12 and 13 for rounds 1
            // to 3 with a round-2 talk keep rows whose talkId is null, 11 or 12.
            List<Long> rounds = talkMapper.selectList(Wrappers.<ProsubTalkEntity>lambdaQuery().eq(ProsubTalkEntity::getBillId, documentId)
                    .le(ProsubTalkEntity::getTalkNum, talk.getTalkNum())).stream().map(ProsubTalkEntity::getId).collect(Collectors.toList());
            // Wrapping the two conditions in one and() keeps the or inside the brackets, so the
            // document and supplier conditions still hold for both.
            sells.and(w -> w.isNull(ProsubDocumentSellEntity::getTalkId).or().in(ProsubDocumentSellEntity::getTalkId, rounds));
        } else if (talk != null) {
            sells.eq(ProsubDocumentSellEntity::getTalkId, talk.getId());
        } else if (!upToRound) {
            sells.isNull(ProsubDocumentSellEntity::getTalkId);
        }
        vo.setSellList(BeanMapper.mapList(documentSellService.list(sells), ProsubDocumentSellVO.class));
        return vo;
    }

    /**
     * Shares an answer attachment with the bidders of the invitation's document; answers the
     * attachments it shares.
     */
    @Override
    public String uploadById(Long attachId, Long inviteId) {
        // The id is added as text. An id already there leaves the list unchanged, and the answer
        // is the joined list as stored, e.g. 3,5 plus 8 gives 3,5,8.
        ProsubDocumentEntity entity = byInvite(inviteId);
        Set<String> files = answerFiles(entity);
        files.add(String.valueOf(attachId));
        return saveAnswerFiles(entity, files);
    }

    /**
     * Stops sharing the attachments fileIds with the bidders of the invitation's document.
     */
    @Override
    public String deleteFileById(Long inviteId, List<String> fileIds) {
        ProsubDocumentEntity entity = byInvite(inviteId);
        Set<String> files = answerFiles(entity);
        // Ids not in the list are ignored, and removing the last one stores an empty string.
        // Example: 3,5,8 less 5 gives 3,8.
        files.removeAll(fileIds);
        return saveAnswerFiles(entity, files);
    }

    private ProsubDocumentEntity byInvite(Long inviteId) {
        // Answers the invitation's document, or null when none has been made for it.
        return super.getOne(Wrappers.<ProsubDocumentEntity>lambdaQuery().eq(ProsubDocumentEntity::getInviteId, inviteId), false);
    }

    private List<ProsubDocumentSupplierEntity> suppliersOf(Long documentId) {
        return documentSupplierService.list(Wrappers.<ProsubDocumentSupplierEntity>lambdaQuery().eq(ProsubDocumentSupplierEntity::getDocumentId, documentId));
    }

    private Set<String> answerFiles(ProsubDocumentEntity entity) {
        // A blank field gives an empty set. Otherwise the set holds the comma-split ids in stored
        // order, each once, as the split leaves them, untrimmed.
        return StringUtils.isBlank(entity.getAnswerFileIds()) ? new LinkedHashSet<>()
                : new LinkedHashSet<>(Arrays.asList(entity.getAnswerFileIds().split(",")));
    }

    private String saveAnswerFiles(ProsubDocumentEntity entity, Set<String> files) {
        // The whole entity is written back with the joined ids.
        entity.setAnswerFileIds(String.join(",", files));
        super.updateById(entity);
        return entity.getAnswerFileIds();
    }

    /**
     * Whether the document holds the number of experts it asks for (expertNum).
     */
    @Override
    public CommonResponse<Boolean> checkExpertNum(Long documentId) {
        // A null expertNum asks for nothing and always passes. Example: expertNum 3 with 2 expert
        // rows answers an error naming 3, with false; 3 or more rows pass.
        ProsubDocumentEntity entity = super.selectById(documentId);
        long experts = documentExpertMapper.selectCount(Wrappers.<ProsubDocumentExpertEntity>lambdaQuery()
                .eq(ProsubDocumentExpertEntity::getDocumentId, documentId));
        if (entity.getExpertNum() != null && experts < entity.getExpertNum()) {
            return CommonResponse.error("专家数量不足" + entity.getExpertNum() + "人！", false);
        }
        return CommonResponse.success("专家数量满足！", true);
    }

    @Override
    public ProsubDocumentVO queryDocDetail(Long documentId, Integer status) {
        throw new UnsupportedOperationException("queryDocDetail");
    }

    @Override
    public ProsubDocumentVO queryDocDetailTalk(Long documentId, Integer status) {
        throw new UnsupportedOperationException("queryDocDetailTalk");
    }

    @Override
    public ProsubDocumentVO queryDetailNum(Long id) {
        throw new UnsupportedOperationException("queryDetailNum");
    }

    @Override
    public ProsubDocumentVO queryDetail1(Long id, Integer sign) {
        throw new UnsupportedOperationException("queryDetail1");
    }
}
