/*
 * Service contract for RmatInviteEntity that adds status updates keyed by a String code, summary
 * and abolish-type queries keyed by an invite id, a bidder query per detail row, an API state
 * update, and a sync taking a RmatInviteVO.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatInviteEntity;
import com.lorlalio.business.tender.rmat.vo.RmatInviteVO;
import com.lorlalio.business.tender.rmat.vo.RmatInviteDetailBidderVO;
import com.lorlalio.business.tender.rmat.vo.RmatInviteDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IRmatInviteService extends IBaseService<RmatInviteEntity> {



    /**
     * This and updateAbolishType find the invite by a String code and take an int status, while
     * the queries below key on a Long id.
     */
    public void updateTenderStage(String code,int status);

    public void updateAbolishType(String code, int status);

    public List<RmatInviteDetailVO> selectSumDetail(Long inviteId);

    public List<RmatInviteDetailVO> selectOrgSumDetail(Long inviteId);
    /**
     * This and the next two lookups return String-keyed maps with untyped Object values, so
     * callers must know the keys to read them.
     */
    Map<String, Object> getAbolishType(Long inviteId);
    Map<String, Object> getSuffAbolishType(Long inviteId);
    Map<String, Object> getSubAbolishType(Long inviteId);
    List<RmatInviteDetailBidderVO> selectDetailBidder(Long detailId);
    /**
     * Takes the entity itself plus two Integer states, not an id.
     */
    void updateApiState(RmatInviteEntity entity, Integer state, Integer apiState);

    /** i8系统-周转材招标立项-保存/修改 */
    CommonResponse<String> syncRmatInvite(RmatInviteVO vo);
}
