/*
 * Builds and serves the one announcement kept per rent picketage, found by its picketageId.
 * saveBid looks the announcement up and creates it only on the first call, copying the picketage's
 * invite, document and win-notice ids and turning each picketage supplier with tenderFlag 1 into a
 * bid supplier; later calls just reload it. nextPaper reaches the same path from a win notice, and
 * publishBid stores a client copy with publishFlag 0. insertProcess adds the picketage to the
 * process table once, then returns the picketage with its suppliers. Reads go through queryDetail,
 * which maps the stored row to a view object.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.business.tender.rent.bean.RentBidEntity;
import com.lorlalio.business.tender.rent.bean.RentBidSupplierEntity;
import com.lorlalio.business.tender.rent.bean.RentPicketageEntity;
import com.lorlalio.business.tender.rent.bean.RentPicketageSupplierEntity;
import com.lorlalio.business.tender.rent.mapper.RentBidMapper;
import com.lorlalio.business.tender.rent.mapper.RentPicketageMapper;
import com.lorlalio.business.tender.rent.mapper.RentPicketageSupplierMapper;
import com.lorlalio.business.tender.rent.service.IRentBidService;
import com.lorlalio.business.tender.rent.vo.RentBidVO;
import com.lorlalio.business.tender.rent.vo.RentPicketageSupplierVO;
import com.lorlalio.business.tender.rent.vo.RentPicketageVO;
import com.lorlalio.business.tender.util.CommonUtils;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The win announcements (bids) of rent picketages: one a picketage, made with the picketage's
 * winners (tenderFlag 1), published (publishFlag 0, 1 before), and the picketage's step in the
 * tender's progress.
 */
@Service("rentBidService")
public class RentBidServiceImpl extends BaseServiceImpl<RentBidMapper, RentBidEntity> implements IRentBidService {

    /**
     * publishFlag value once published; saveBid starts a new announcement at NOT_YET (1).
     */
    private static final Integer DONE = 0;
    private static final Integer NOT_YET = 1;
    /**
     * tenderFlag value that marks a picketage supplier as a winner; only these rows are copied
     * into a new announcement.
     */
    private static final Integer WINNER = 1;

    @Autowired
    private RentPicketageMapper picketageMapper;
    @Autowired
    private RentPicketageSupplierMapper picketageSupplierMapper;
    @Autowired
    private IProcessService processService;

    /**
     * The picketage's announcement, made the first time with its winners as the bid suppliers.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RentBidVO saveBid(Long picketageId) {
        // The lookup comes first, so repeated calls return the existing announcement instead of
        // making a second one for the same picketage.
        RentBidEntity entity = byPicketage(picketageId);
        if (entity == null) {
            // The picketage row supplies the ids that the announcement shares with it.
            RentPicketageEntity picketage = picketageMapper.selectById(picketageId);
            entity = new RentBidEntity();
            entity.setPicketageId(picketageId);
            entity.setInviteId(picketage.getInviteId());
            entity.setDocumentId(picketage.getDocumentId());
            entity.setWinnoticeId(picketage.getWinnoticeId());
            // New announcements start uncommitted and unpublished.
            entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            entity.setPublishFlag(NOT_YET);
            List<RentBidSupplierEntity> suppliers = new ArrayList<>();
            // Filters on both picketageId and tenderFlag = WINNER; with no winner rows the
            // announcement is saved with an empty supplier list. Only supplier id and name are
            // copied.
            for (RentPicketageSupplierEntity winner : picketageSupplierMapper.selectList(Wrappers.<RentPicketageSupplierEntity>lambdaQuery()
                    .eq(RentPicketageSupplierEntity::getPicketageId, picketageId).eq(RentPicketageSupplierEntity::getTenderFlag, WINNER))) {
                RentBidSupplierEntity supplier = new RentBidSupplierEntity();
                supplier.setSupplierId(winner.getSupplierId());
                supplier.setSupplierName(winner.getSupplierName());
                suppliers.add(supplier);
            }
            // The suppliers are handed over only through the entity's list; no separate supplier
            // save happens here.
            entity.setRentBidSupplierList(suppliers);
            // entity.getId() is read after this save, so the new id must be on the entity by then.
            super.saveOrUpdate(entity, false);
        }
        return queryDetail(entity.getId());
    }

    @Override
    public RentBidVO queryDetail(Long id) {
        // Maps the row that selectById returns to the view object.
        return BeanMapper.map(super.selectById(id), RentBidVO.class);
    }

    @Override
    public RentBidVO publishBid(RentBidVO bidVO) {
        // The client's copy replaces the stored fields, and publishFlag is forced to DONE (0)
        // whatever the client sent; no publish time is set here.
        RentBidEntity entity = BeanMapper.map(bidVO, RentBidEntity.class);
        entity.setPublishFlag(DONE);
        super.saveOrUpdate(entity, false);
        return queryDetail(entity.getId());
    }

    /**
     * The next step after a picketage: its announcement, if made.
     */
    @Override
    public RentBidVO queryDbDetail(Long picketageId) {
        RentBidEntity entity = byPicketage(picketageId);
        // Unlike saveBid, this never creates an announcement; it returns null when the picketage
        // has none yet.
        return entity == null ? null : queryDetail(entity.getId());
    }

    /**
     * The next step after a win notice: the announcement of the notice's picketage.
     */
    @Override
    public RentBidVO nextPaper(Long winnoticeId) {
        // When several picketages share the win notice, limit 1 keeps a single row; if there is
        // none, the result is null rather than a new announcement.
        RentPicketageEntity picketage = picketageMapper.selectOne(Wrappers.<RentPicketageEntity>lambdaQuery()
                .eq(RentPicketageEntity::getWinnoticeId, winnoticeId).last("limit 1"));
        // Goes through saveBid, so asking for the next step of a win notice creates the
        // announcement on first use.
        return picketage == null ? null : saveBid(picketage.getId());
    }

    /**
     * The suppliers of the bid's picketage.
     */
    @Override
    public List<RentPicketageSupplierVO> querySupplierList(Long bidId) {
        // Reads the bid's picketageId and lists every supplier of that picketage, winners and
        // others alike, since querySupplierDetail has no tenderFlag filter.
        return querySupplierDetail(super.selectById(bidId).getPicketageId());
    }

    /**
     * Registers the picketage as a step of its tender's progress, once.
     */
    @Override
    public RentPicketageVO insertProcess(Long picketageId) {
        // Loaded before the check because the returned view is built from it either way.
        RentPicketageEntity picketage = picketageMapper.selectById(picketageId);
        // A process row is saved only when selectByBillId answers false for this picketage id.
        if (!processService.selectByBillId(picketageId)) {
            ProcessEntity process = new ProcessEntity();
            process.setBillId(picketageId);
            process.setBillName("定标");
            // The process is tied to the tender through the picketage's inviteId, with the rent
            // type and the route of the picketage page.
            process.setTenderId(picketage.getInviteId());
            process.setType(CommonUtils.TYPE_RENT);
            process.setFrontendUrl("rent/picketage");
            processService.saveOrUpdate(process);
        }
        RentPicketageVO vo = BeanMapper.map(picketage, RentPicketageVO.class);
        // The list holds all suppliers of the picketage, not only the winners.
        vo.setPicketageSupplierList(querySupplierDetail(picketageId));
        return vo;
    }

    /**
     * The suppliers of a picketage.
     */
    @Override
    public List<RentPicketageSupplierVO> querySupplierDetail(Long picketageId) {
        // There is no tenderFlag filter, so every supplier row of the picketage is returned,
        // mapped to view objects.
        return BeanMapper.mapList(picketageSupplierMapper.selectList(Wrappers.<RentPicketageSupplierEntity>lambdaQuery()
                .eq(RentPicketageSupplierEntity::getPicketageId, picketageId)), RentPicketageSupplierVO.class);
    }

    private RentBidEntity byPicketage(Long picketageId) {
        // With false, getOne returns the first match instead of throwing when more than one
        // announcement carries the picketage id, and null when none does.
        return super.getOne(Wrappers.<RentBidEntity>lambdaQuery().eq(RentBidEntity::getPicketageId, picketageId), false);
    }
}
