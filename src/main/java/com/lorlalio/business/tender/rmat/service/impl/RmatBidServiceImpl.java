/*
 * Builds and serves the win announcement of a picketage. saveBid, and nextPaper through it, create
 * the announcement only when byPicketage finds none, seed its suppliers from the picketage's
 * winners, and re-read it through queryDetail. publishBid rebuilds the entity from a caller's VO
 * and forces it published. insertProcess adds a progress step only when processService reports no
 * row for the picketage id, then returns the picketage with every supplier from
 * querySupplierDetail.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.business.tender.rmat.bean.RmatBidEntity;
import com.lorlalio.business.tender.rmat.bean.RmatBidSupplierEntity;
import com.lorlalio.business.tender.rmat.bean.RmatPicketageEntity;
import com.lorlalio.business.tender.rmat.bean.RmatPicketageSupplierEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatBidMapper;
import com.lorlalio.business.tender.rmat.mapper.RmatPicketageMapper;
import com.lorlalio.business.tender.rmat.mapper.RmatPicketageSupplierMapper;
import com.lorlalio.business.tender.rmat.service.IRmatBidService;
import com.lorlalio.business.tender.rmat.vo.RmatBidVO;
import com.lorlalio.business.tender.rmat.vo.RmatPicketageSupplierVO;
import com.lorlalio.business.tender.rmat.vo.RmatPicketageVO;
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
 * The win announcements (bids) of rmat picketages: one a picketage, made with the picketage's
 * winners (tenderFlag 1), published (publishFlag 0, 1 before), and the picketage's step in the
 * tender's progress.
 */
@Service("rmatBidService")
public class RmatBidServiceImpl extends BaseServiceImpl<RmatBidMapper, RmatBidEntity> implements IRmatBidService {

    private static final Integer DONE = 0;
    private static final Integer NOT_YET = 1;
    private static final Integer WINNER = 1;

    @Autowired
    private RmatPicketageMapper picketageMapper;
    @Autowired
    private RmatPicketageSupplierMapper picketageSupplierMapper;
    @Autowired
    private IProcessService processService;

    /**
     * The picketage's announcement, made the first time with its winners as the bid suppliers.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RmatBidVO saveBid(Long picketageId) {
        // byPicketage passes false to getOne, so several matching announcements give one of them
        // instead of an exception; null means none has been made yet.
        RmatBidEntity entity = byPicketage(picketageId);
        if (entity == null) {
            // The picketage must exist, since a null result would make the getters below throw
            // NullPointerException.
            RmatPicketageEntity picketage = picketageMapper.selectById(picketageId);
            entity = new RmatBidEntity();
            entity.setPicketageId(picketageId);
            entity.setInviteId(picketage.getInviteId());
            entity.setDocumentId(picketage.getDocumentId());
            entity.setWinnoticeId(picketage.getWinnoticeId());
            // A new announcement starts uncommitted and unpublished; publishBid later sets
            // publishFlag to DONE.
            entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            entity.setPublishFlag(NOT_YET);
            List<RmatBidSupplierEntity> suppliers = new ArrayList<>();
            // Only rows of this picketage whose tenderFlag equals WINNER are copied, and only
            // their id and name; with no winners the announcement is saved with an empty supplier
            // list.
            for (RmatPicketageSupplierEntity winner : picketageSupplierMapper.selectList(Wrappers.<RmatPicketageSupplierEntity>lambdaQuery()
                    .eq(RmatPicketageSupplierEntity::getPicketageId, picketageId).eq(RmatPicketageSupplierEntity::getTenderFlag, WINNER))) {
                RmatBidSupplierEntity supplier = new RmatBidSupplierEntity();
                supplier.setSupplierId(winner.getSupplierId());
                supplier.setSupplierName(winner.getSupplierName());
                suppliers.add(supplier);
            }
            entity.setRmatBidSupplierList(suppliers);
            // The rollbackFor setting undoes this insert on any exception; queryDetail below reads
            // entity.getId(), which for a new announcement only this save sets.
            super.saveOrUpdate(entity, false);
        }
        // Both branches re-read the stored row, so the caller gets persisted values rather than
        // the in-memory entity.
        return queryDetail(entity.getId());
    }

    @Override
    public RmatBidVO queryDetail(Long id) {
        return BeanMapper.map(super.selectById(id), RmatBidVO.class);
    }

    @Override
    public RmatBidVO publishBid(RmatBidVO bidVO) {
        // The whole entity comes from the caller's VO, so every mapped field it carries is
        // written, and its id picks the row that queryDetail re-reads.
        RmatBidEntity entity = BeanMapper.map(bidVO, RmatBidEntity.class);
        // Publishing is forced whatever publishFlag the VO sent.
        entity.setPublishFlag(DONE);
        super.saveOrUpdate(entity, false);
        return queryDetail(entity.getId());
    }

    /**
     * The next step after a picketage: its announcement, if made.
     */
    @Override
    public RmatBidVO queryDbDetail(Long picketageId) {
        RmatBidEntity entity = byPicketage(picketageId);
        // Unlike saveBid, this never creates an announcement and returns null while none exists.
        return entity == null ? null : queryDetail(entity.getId());
    }

    /**
     * The next step after a win notice: the announcement of the notice's picketage.
     */
    @Override
    public RmatBidVO nextPaper(Long winnoticeId) {
        // last("limit 1") appends raw SQL, so only one picketage of the notice is used when
        // several share it, and which one depends on database order.
        RmatPicketageEntity picketage = picketageMapper.selectOne(Wrappers.<RmatPicketageEntity>lambdaQuery()
                .eq(RmatPicketageEntity::getWinnoticeId, winnoticeId).last("limit 1"));
        // Delegates to saveBid, so asking for the next step creates the announcement on the first
        // call.
        return picketage == null ? null : saveBid(picketage.getId());
    }

    /**
     * The suppliers of the bid's picketage.
     */
    @Override
    public List<RmatPicketageSupplierVO> querySupplierList(Long bidId) {
        // The bid must exist; a null from selectById throws here.
        return querySupplierDetail(super.selectById(bidId).getPicketageId());
    }

    /**
     * Registers the picketage as a step of its tender's progress, once.
     */
    @Override
    public RmatPicketageVO insertProcess(Long picketageId) {
        RmatPicketageEntity picketage = picketageMapper.selectById(picketageId);
        // Saving only when selectByBillId answers false keeps repeated calls from adding a second
        // step for the same picketage.
        if (!processService.selectByBillId(picketageId)) {
            ProcessEntity process = new ProcessEntity();
            process.setBillId(picketageId);
            process.setBillName("定标");
            // The tender is identified by the picketage's inviteId, and the step is tagged with
            // CommonUtils.TYPE_RMAT.
            process.setTenderId(picketage.getInviteId());
            process.setType(CommonUtils.TYPE_RMAT);
            // The bill name and front-end route are fixed strings, the same for every picketage
            // step.
            process.setFrontendUrl("rmat/picketage");
            processService.saveOrUpdate(process);
        }
        RmatPicketageVO vo = BeanMapper.map(picketage, RmatPicketageVO.class);
        // The returned list holds all suppliers of the picketage, not just the winners.
        vo.setPicketageSupplierList(querySupplierDetail(picketageId));
        return vo;
    }

    /**
     * The suppliers of a picketage.
     */
    @Override
    public List<RmatPicketageSupplierVO> querySupplierDetail(Long picketageId) {
        // There is no tenderFlag filter here, unlike the winner query in saveBid.
        return BeanMapper.mapList(picketageSupplierMapper.selectList(Wrappers.<RmatPicketageSupplierEntity>lambdaQuery()
                .eq(RmatPicketageSupplierEntity::getPicketageId, picketageId)), RmatPicketageSupplierVO.class);
    }

    private RmatBidEntity byPicketage(Long picketageId) {
        return super.getOne(Wrappers.<RmatBidEntity>lambdaQuery().eq(RmatBidEntity::getPicketageId, picketageId), false);
    }
}
