/*
 * Declares operations on OtherInviteEntity: stage and abolish-type updates keyed by a String
 * invite id, detail and bidder lookups, three abolish-type map queries, and a save-or-update of an
 * OtherInviteVO.
 */
package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherInviteEntity;
import com.lorlalio.business.tender.other.vo.OtherInviteVO;
import com.lorlalio.business.tender.other.vo.OtherInviteDetailBidderVO;
import com.lorlalio.business.tender.other.vo.OtherInviteDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 生产资料物资采购招标邀请 服务类
 * </p>
 *
 */
public interface IOtherInviteService extends IBaseService<OtherInviteEntity> {

    /**
     * inviteId is a String here, while the lookups below take a Long id.
     */
    void updateTenderStage(String inviteId,int operateType);

    void updateAbolishType(String inviteId,int abolishType);

    List<OtherInviteDetailVO> selectSumDetail(Long id);

    List<OtherInviteDetailVO> selectOrgSumDetail(Long id);

    /**
     * This method and the next two each return a loosely typed map from String keys to Object
     * values.
     */
    Map<String, Object> getAbolishType(Long id);

    Map<String, Object> getSuffAbolishType(Long id);

    Map<String, Object> getSubAbolishType(Long id);

    /**
     * Keyed by supplier id rather than by invite id.
     */
    List<OtherInviteDetailBidderVO> selectDetailBidder(Long supplierId);

    /** i8系统-其他招标立项-保存/修改 */
    CommonResponse<String> syncOtherInvite(OtherInviteVO vo);
}
