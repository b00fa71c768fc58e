/*
 * Invite-sheet service for ProsubInviteEntity that layers stage and abolish-type updates, detail
 * and bidder lookups by Long id, a tree-shaped detail query and a paged history price search on
 * top of IBaseService.
 */
package com.lorlalio.business.tender.prosub.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.prosub.pricelib.vo.PriceContractCollectVO;
import com.lorlalio.business.tender.prosub.bean.ProsubInviteEntity;
import com.lorlalio.business.tender.prosub.vo.ProsubInviteDetailBidderVO;
import com.lorlalio.business.tender.prosub.vo.ProsubInviteDetailVO;
import com.lorlalio.business.tender.prosub.vo.ProsubInviteVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 招标-邀请单
 */
public interface IProsubInviteService extends IBaseService<ProsubInviteEntity> {

    /**
     * The tender id is a String here while the lookups below take a Long id; the stage is a
     * primitive int, so a null stage cannot be passed, and nothing is returned.
     */
    void updateTenderStage(String tenderId,int tenderStage);

    void updateAbolishType(String tenderId, int abolishType);

    List<ProsubInviteDetailVO> selectSumDetail(Long id);

    List<ProsubInviteDetailVO> selectOrgSumDetail(Long id);

    ProsubInviteVO queryDetailTree(Long id);


    List<ProsubInviteDetailBidderVO> selectDetailBidder(Long id);

    List<ProsubInviteDetailBidderVO> querySonDetail(Long id);

    /**
     * Criteria arrive as an untyped Map, so the compiler checks neither key names nor value types;
     * results come back as a MyBatis-Plus page of PriceContractCollectVO.
     */
    IPage<PriceContractCollectVO> queryHistoryPrice(Map<String, Object> parmMap);
}
