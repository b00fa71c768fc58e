/*
 * Declares service operations for RentInviteEntity records on top of IBaseService. Tender-stage
 * and abolish-type updates are addressed by a document code, while summary list queries,
 * abolish-type checks returned as String-keyed maps and bidder quantity queries take an invite id.
 * It also declares a state update that takes the entity with two Integer states, and a sync from a
 * RentInviteVO that reports its outcome in a CommonResponse<String>.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentInviteEntity;
import com.lorlalio.business.tender.rent.vo.RentInviteVO;
import com.lorlalio.business.tender.rent.vo.RentInviteDetailBidderVO;
import com.lorlalio.business.tender.rent.vo.RentInviteDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IRentInviteService extends IBaseService<RentInviteEntity> {

    /**
     * Addressed by a String document code rather than an id, as updateAbolishType is, and the new
     * stage is passed as an int.
     */
    void updateTenderStage(String code, int tenderStage);

    /**
     * 根据单据编码修改流标类型
     */
    void updateAbolishType(String code, int abolishType);

    /**
     * 对询量保存的清单汇总查询
     * @param inviteId 对询ID
     * @return 清单List
     */
    List<RentInviteDetailVO> selectSumDetail(Long inviteId);


    /**
     * 对询量发送的清单汇总查询
     * @param id 对询ID
     * @return 清单List
     */
    List<RentInviteDetailVO> selectOrgSumDetail(Long id);

    /**
     * 实物量清单交接流标判断
     */
    Map<String, Object> getAbolishType(Long id);


    /**
     * 实物量清单交接流标判断
     */
    Map<String, Object> getSuffAbolishType(Long id);

    /**
     * 劳务量清单交接流标判断
     */
    Map<String, Object> getSubAbolishType(Long id);

    /**
     * 实物量清单供方参数量查询
     */
    List<RentInviteDetailBidderVO> selectDetailBidder(Long id);

    /**
     * 修改流转状态
     * @param rentInviteEntity
     * @param processState 流转状态
     * @param apiState 单据状态
     */
    void updateApiState(RentInviteEntity rentInviteEntity, Integer processState, Integer apiState);

    /** i8系统-设备租赁招标立项-保存/修改 */
    CommonResponse<String> syncRentInvite(RentInviteVO vo);
}
