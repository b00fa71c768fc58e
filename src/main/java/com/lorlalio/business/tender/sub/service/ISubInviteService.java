/*
 * Declares the sub-package invite header service. Stage and abolish-type updates are keyed by
 * tender code. Detail summaries, trees and bidder lookups are keyed by id. It also has a paged
 * history price query and two sync entry points that report through CommonResponse<String>.
 */
package com.lorlalio.business.tender.sub.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.prosub.pricelib.vo.PriceContractCollectVO;
import com.lorlalio.business.tender.sub.bean.SubInviteEntity;
import com.lorlalio.business.tender.sub.vo.SubInviteDetailBidderVO;
import com.lorlalio.business.tender.sub.vo.SubInviteDetailVO;
import com.lorlalio.business.tender.sub.vo.SubInviteVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 标段分包招标采购计划主表服务类
 *
 */
public interface ISubInviteService extends IBaseService<SubInviteEntity> {

    /**
     * tenderStage here, and abolishType below, are primitive ints, unlike the boxed Integer
     * parameters in other services of this package.
     */
    void updateTenderStage(String tenderCode,int tenderStage);

    void updateAbolishType(String tenderCode,int abolishType);

    List<SubInviteDetailVO> selectSumDetail(Long id);

    List<SubInviteDetailVO> selectOrgSumDetail(Long id);

    SubInviteVO queryDetailTree(Long id);

    List<SubInviteDetailBidderVO> selectDetailBidder(Long id);

    List<SubInviteDetailBidderVO> querySonDetail(Long id);

    /**
     * Takes its filters as a loose String-to-Object map and returns a page of
     * PriceContractCollectVO from the prosub price library package.
     */
    IPage<PriceContractCollectVO> queryHistoryPrice(Map<String, Object> queryParam);

    /** i8系统-分包招标立项-保存/修改 */
    CommonResponse<String> syncSubInvite(SubInviteVO vo);

    /** i8系统-分包定标立项-保存/修改 */
    CommonResponse<String> syncSubBidInvite(SubInviteVO vo);
}
