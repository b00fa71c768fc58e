package com.lorlalio.business.tender.rent.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.tender.rent.bean.RentInviteEntity;
import com.lorlalio.business.tender.rent.mapper.RentInviteMapper;
import com.lorlalio.business.tender.rent.service.IRentInviteService;
import com.lorlalio.business.tender.rent.vo.RentInviteDetailBidderVO;
import com.lorlalio.business.tender.rent.vo.RentInviteDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 租赁邀标单; the stage and abolish updates take the invite's id as their callers hand it in. The members whose
 * callers (RentInviteController) stay in the part folder and whose columns stand nowhere throw.
 */
@Service("rentInviteService")
public class RentInviteServiceImpl extends BaseServiceImpl<RentInviteMapper, RentInviteEntity> implements IRentInviteService {

    private static UnsupportedOperationException notInBuild() {
        return new UnsupportedOperationException("RentInviteController stays in the part folder");
    }

    @Override
    public void updateTenderStage(String code, int tenderStage) {
        update(new UpdateWrapper<RentInviteEntity>().set("tender_stage", tenderStage).eq("id", Long.valueOf(code)));
    }

    @Override
    public void updateAbolishType(String code, int abolishType) {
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

    @Override
    public void updateApiState(RentInviteEntity rentInviteEntity, Integer processState, Integer apiState) {
        throw notInBuild();
    }
}
