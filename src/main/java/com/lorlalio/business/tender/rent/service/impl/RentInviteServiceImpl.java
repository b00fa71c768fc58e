/*
 * Keeps a rent invitation's stage and abolish columns up to date, reads them back as a small map,
 * pushes a plan state to the rent plan API for the plans an invitation draws on, and hands
 * incoming invitation syncs to SyncI8InviteSaver. The stage and abolish writes and the read touch
 * the invite table alone, through the inherited update and getById. updateApiState first lists the
 * invite's detail records and only then calls out over IRentPlanApi.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.rent.api.IRentPlanApi;
import com.lorlalio.business.tender.rent.bean.RentInviteDetailRecordEntity;
import com.lorlalio.business.tender.rent.bean.RentInviteEntity;
import com.lorlalio.business.tender.rent.mapper.RentInviteMapper;
import com.lorlalio.business.tender.rent.service.IRentInviteDetailRecordService;
import com.lorlalio.business.tender.rent.service.IRentInviteService;
import com.lorlalio.business.tender.rent.vo.RentInviteDetailBidderVO;
import com.lorlalio.business.tender.rent.vo.RentInviteDetailVO;
import com.lorlalio.business.tender.rent.vo.RentInviteVO;
import com.lorlalio.business.tender.synci8.service.impl.SyncI8InviteSaver;
import com.lorlalio.business.tender.util.CommonUtils;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 租赁邀标单; the stage and abolish updates take the invite's id as their callers hand it in. The members that no
 * caller reaches and whose columns stand nowhere throw.
 */
@Service("rentInviteService")
public class RentInviteServiceImpl extends BaseServiceImpl<RentInviteMapper, RentInviteEntity> implements IRentInviteService {

    @Autowired
    private SyncI8InviteSaver syncI8InviteSaver;

    /**
     * Source of the detail records whose planId values updateApiState reports to the rent plans.
     */
    @Autowired
    private IRentInviteDetailRecordService detailRecordService;

    /**
     * Remote rent plan API; a response that is not successful becomes a BusinessException in
     * updateApiState.
     */
    @Autowired
    private IRentPlanApi rentPlanApi;

    private static UnsupportedOperationException notInBuild() {
        return new UnsupportedOperationException("no caller");
    }

    @Override
    public void updateTenderStage(String code, int tenderStage) {
        // code must be a decimal id string, since Long.valueOf throws NumberFormatException on
        // anything else, null included; when no row has that id the update changes nothing and
        // raises no error.
        update(new UpdateWrapper<RentInviteEntity>().set("tender_stage", tenderStage).eq("id", Long.valueOf(code)));
    }

    @Override
    public void updateAbolishType(String code, int abolishType) {
        // Same id rule as the stage update: code is parsed to a Long, and only the abolish_type
        // column of the matching row is set.
        update(new UpdateWrapper<RentInviteEntity>().set("abolish_type", abolishType).eq("id", Long.valueOf(code)));
    }

    @Override
    public List<RentInviteDetailVO> selectSumDetail(Long inviteId) {
        throw notInBuild();
    }

    @Override
    public List<RentInviteDetailVO> selectOrgSumDetail(Long id) {
        throw notInBuild();
    }

    @Override
    public Map<String, Object> getAbolishType(Long id) {
        RentInviteEntity entity = getById(id);
        // Both keys are always present; for an id with no invite each maps to null, so the map is
        // never empty.
        Map<String, Object> map = new HashMap<>();
        map.put("abolishType", entity == null ? null : entity.getAbolishType());
        map.put("tenderStage", entity == null ? null : entity.getTenderStage());
        return map;
    }

    @Override
    public Map<String, Object> getSuffAbolishType(Long id) {
        throw notInBuild();
    }

    @Override
    public Map<String, Object> getSubAbolishType(Long id) {
        throw notInBuild();
    }

    @Override
    public List<RentInviteDetailBidderVO> selectDetailBidder(Long id) {
        throw notInBuild();
    }

    /**
     * Tells the rent plans a 招标立项's rows come from (their planId) the plan state (processState, which its
     * caller gives equal to apiState); a refused push fails the caller. A 定标立项's rows name invitations,
     * whose occupation its controller sets itself.
     */
    @Override
    public void updateApiState(RentInviteEntity rentInviteEntity, Integer processState, Integer apiState) {
        // Establish type 1 returns before any query, so no plan is touched.
        if (Integer.valueOf(1).equals(rentInviteEntity.getEstablishType())) {
            return;
        }
        // Plan ids come from every detail record of this invite, with nulls dropped and duplicates
        // collapsed after conversion to strings; records with planId 7, 7, null and 9 give ["7",
        // "9"].
        List<String> planIds = detailRecordService.list(new LambdaQueryWrapper<RentInviteDetailRecordEntity>()
                        .eq(RentInviteDetailRecordEntity::getInviteId, rentInviteEntity.getId())).stream()
                .map(RentInviteDetailRecordEntity::getPlanId).filter(Objects::nonNull).map(String::valueOf).distinct()
                .collect(Collectors.toList());
        // No plans means no remote call, so an invite without plan-backed rows never fails here.
        if (planIds.isEmpty()) {
            return;
        }
        CommonResponse<String> response = rentPlanApi.updateBatPlanQuote(planIds, processState);
        if (!response.isSuccess()) {
            throw new BusinessException("修改租赁计划状态失败：" + response.getMsg());
        }
    }

    @Override
    public CommonResponse<String> syncRentInvite(RentInviteVO vo) {
        RentInviteEntity invite = BeanMapper.map(vo, RentInviteEntity.class);
        // The establish-type flag is true only when establishType is exactly 1; a null type counts
        // as false.
        return syncI8InviteSaver.save(this, invite, vo.getI8BillCode(), Integer.valueOf(1).equals(invite.getEstablishType()), CommonUtils.TYPE_RENT, "rent");
    }
}
