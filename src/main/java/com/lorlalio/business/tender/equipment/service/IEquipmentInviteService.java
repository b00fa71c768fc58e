/*
 * Service contract for invites stored as EquipmentInviteEntity, built on IBaseService. Stage and
 * abolish-type updates are addressed by bill code. The summary, abolish-type and bidder queries
 * take a Long invite id. Another method updates state on a passed entity, and a sync call accepts
 * a whole EquipmentInviteVO and answers with a CommonResponse<String>.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteEntity;
import com.lorlalio.business.tender.equipment.vo.EquipmentInviteVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentInviteDetailBidderVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentInviteDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IEquipmentInviteService extends IBaseService<EquipmentInviteEntity> {

    /**
     * 设备 招采 修改招标流程环节接口
     * @param billCode 单据编号
     * @param tenderStage 招标流程环节
     */
    void updateTenderStage(String billCode, int tenderStage);

    /**
     * 设备 招采 修改是否废标接口
     * @param billCode
     * @param abolishType
     */
    void updateAbolishType(String billCode, int abolishType);

    List<EquipmentInviteDetailVO> selectSumDetail(Long inviteId);

    List<EquipmentInviteDetailVO> selectOrgSumDetail(Long inviteId);

    /**
     * getAbolishType, getSuffAbolishType and getSubAbolishType all take a Long id and return an
     * untyped Map<String, Object>, so callers read values by key name.
     */
    Map<String, Object> getAbolishType(Long id);

    Map<String, Object> getSuffAbolishType(Long id);

    Map<String, Object> getSubAbolishType(Long id);

    List<EquipmentInviteDetailBidderVO> selectDetailBidder(Long id);

    /**
     * Takes the entity itself plus two Integer values rather than an id, and returns nothing.
     */
    void updateApiState(EquipmentInviteEntity entity, Integer apiState, Integer status);

    /** i8系统-设备招标立项-保存/修改 */
    CommonResponse<String> syncEquipmentInvite(EquipmentInviteVO vo);
}
