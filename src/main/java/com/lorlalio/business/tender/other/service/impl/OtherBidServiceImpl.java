/*
 * Makes and publishes the win announcement of an other picketage. saveBid creates it once per
 * picketage from the picketage's ids and its winning suppliers, and nextPaper reaches the same bid
 * through a win notice; both return it read again through queryDetail. publishBid marks a caller's
 * copy published, while insertProcess adds the picketage to its tender's progress list when the
 * process service finds no step for it. The picketage id is the key shared by every lookup, and no
 * state is held between calls.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.business.tender.other.bean.OtherBidEntity;
import com.lorlalio.business.tender.other.bean.OtherBidSupplierEntity;
import com.lorlalio.business.tender.other.bean.OtherPicketageEntity;
import com.lorlalio.business.tender.other.bean.OtherPicketageSupplierEntity;
import com.lorlalio.business.tender.other.mapper.OtherBidMapper;
import com.lorlalio.business.tender.other.mapper.OtherPicketageMapper;
import com.lorlalio.business.tender.other.mapper.OtherPicketageSupplierMapper;
import com.lorlalio.business.tender.other.service.IOtherBidService;
import com.lorlalio.business.tender.other.vo.OtherBidVO;
import com.lorlalio.business.tender.other.vo.OtherPicketageSupplierVO;
import com.lorlalio.business.tender.other.vo.OtherPicketageVO;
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
 * The win announcements (bids) of other picketages: one a picketage, made with the picketage's
 * winners (tenderFlag 1), published (publishFlag 0, 1 before), and the picketage's step in the
 * tender's progress.
 */
@Service("otherBidService")
public class OtherBidServiceImpl extends BaseServiceImpl<OtherBidMapper, OtherBidEntity> implements IOtherBidService {

    /**
     * publishFlag values: 0 is published and 1 not yet; WINNER is the tenderFlag of a winning
     * picketage supplier.
     */
    private static final Integer DONE = 0;
    private static final Integer NOT_YET = 1;
    private static final Integer WINNER = 1;

    @Autowired
    private OtherPicketageMapper picketageMapper;
    @Autowired
    private OtherPicketageSupplierMapper picketageSupplierMapper;
    @Autowired
    private IProcessService processService;

    /**
     * The picketage's announcement, made the first time with its winners as the bid suppliers.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public OtherBidVO saveBid(Long picketageId) {
        // An existing bid for the picketage is returned as it is, so a second call neither adds a
        // bid nor refreshes its suppliers after the winners change.
        OtherBidEntity entity = byPicketage(picketageId);
        if (entity == null) {
            // A picketage id with no row gives null here, and the next lines fail with a
            // NullPointerException that rolls the transaction back.
            OtherPicketageEntity picketage = picketageMapper.selectById(picketageId);
            entity = new OtherBidEntity();
            entity.setPicketageId(picketageId);
            entity.setInviteId(picketage.getInviteId());
            entity.setDocumentId(picketage.getDocumentId());
            entity.setWinnoticeId(picketage.getWinnoticeId());
            entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            entity.setPublishFlag(NOT_YET);
            List<OtherBidSupplierEntity> suppliers = new ArrayList<>();
            // Only rows of this picketage with tenderFlag 1 become bid suppliers; if none is
            // flagged, the bid is saved with an empty supplier list.
            for (OtherPicketageSupplierEntity winner : picketageSupplierMapper.selectList(Wrappers.<OtherPicketageSupplierEntity>lambdaQuery()
                    .eq(OtherPicketageSupplierEntity::getPicketageId, picketageId).eq(OtherPicketageSupplierEntity::getTenderFlag, WINNER))) {
                OtherBidSupplierEntity supplier = new OtherBidSupplierEntity();
                supplier.setSupplierId(winner.getSupplierId());
                supplier.setSupplierName(winner.getSupplierName());
                suppliers.add(supplier);
            }
            entity.setOtherBidSupplierList(suppliers);
            super.saveOrUpdate(entity, false);
        }
        // Read back by id, so the caller gets the stored form whether the bid is new or already
        // existed.
        return queryDetail(entity.getId());
    }

    @Override
    public OtherBidVO queryDetail(Long id) {
        return BeanMapper.map(super.selectById(id), OtherBidVO.class);
    }

    @Override
    public OtherBidVO publishBid(OtherBidVO bidVO) {
        // The caller's VO is saved as given, so any field it sends overwrites the stored value;
        // only publishFlag is forced to 0.
        OtherBidEntity entity = BeanMapper.map(bidVO, OtherBidEntity.class);
        entity.setPublishFlag(DONE);
        super.saveOrUpdate(entity, false);
        return queryDetail(entity.getId());
    }

    /**
     * The next step after a picketage: its announcement, if made.
     */
    @Override
    public OtherBidVO queryDbDetail(Long picketageId) {
        // Unlike saveBid this only reads: with no bid yet it gives null.
        OtherBidEntity entity = byPicketage(picketageId);
        return entity == null ? null : queryDetail(entity.getId());
    }

    /**
     * The next step after a win notice: the announcement of the notice's picketage.
     */
    @Override
    public OtherBidVO nextPaper(Long winnoticeId) {
        // limit 1 is appended as raw SQL, so when several picketages share the win notice only one
        // is used; none gives null and no bid is made.
        OtherPicketageEntity picketage = picketageMapper.selectOne(Wrappers.<OtherPicketageEntity>lambdaQuery()
                .eq(OtherPicketageEntity::getWinnoticeId, winnoticeId).last("limit 1"));
        return picketage == null ? null : saveBid(picketage.getId());
    }

    /**
     * The suppliers of the bid's picketage.
     */
    @Override
    public List<OtherPicketageSupplierVO> querySupplierList(Long bidId) {
        // Returns all suppliers of the bid's picketage, winners or not; a bid id with no row makes
        // getPicketageId fail with a NullPointerException.
        return querySupplierDetail(super.selectById(bidId).getPicketageId());
    }

    /**
     * Registers the picketage as a step of its tender's progress, once.
     */
    @Override
    public OtherPicketageVO insertProcess(Long picketageId) {
        OtherPicketageEntity picketage = picketageMapper.selectById(picketageId);
        // A process row is written only when the process service reports none for this bill id, so
        // repeated calls do not add the step twice.
        if (!processService.selectByBillId(picketageId)) {
            ProcessEntity process = new ProcessEntity();
            process.setBillId(picketageId);
            process.setBillName("定标");
            process.setTenderId(picketage.getInviteId());
            process.setType(CommonUtils.TYPE_OTHER);
            process.setFrontendUrl("other/picketage");
            processService.saveOrUpdate(process);
        }
        OtherPicketageVO vo = BeanMapper.map(picketage, OtherPicketageVO.class);
        vo.setPicketageSupplierList(querySupplierDetail(picketageId));
        return vo;
    }

    /**
     * The suppliers of a picketage.
     */
    @Override
    public List<OtherPicketageSupplierVO> querySupplierDetail(Long picketageId) {
        // Every supplier row of the picketage, with no filter on tenderFlag; a picketage with none
        // gives an empty list.
        return BeanMapper.mapList(picketageSupplierMapper.selectList(Wrappers.<OtherPicketageSupplierEntity>lambdaQuery()
                .eq(OtherPicketageSupplierEntity::getPicketageId, picketageId)), OtherPicketageSupplierVO.class);
    }

    private OtherBidEntity byPicketage(Long picketageId) {
        // With false, MyBatis-Plus returns one of several matches instead of throwing, and null
        // when there is none.
        return super.getOne(Wrappers.<OtherBidEntity>lambdaQuery().eq(OtherBidEntity::getPicketageId, picketageId), false);
    }
}
