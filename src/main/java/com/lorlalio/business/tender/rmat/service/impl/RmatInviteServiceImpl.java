/*
 * Serves rmat invite rows through the mapper-backed base service. Two writers each set one column,
 * tender_stage or abolish_type, on the row whose id matches. Two readers pass an id straight to
 * mapper queries. getAbolishType packs both of those columns of one row into a map. syncRmatInvite
 * maps the VO onto an entity and hands it, together with this service, to the shared I8 invite
 * saver.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.tender.rmat.bean.RmatInviteEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatInviteMapper;
import com.lorlalio.business.tender.rmat.service.IRmatInviteService;
import com.lorlalio.business.tender.rmat.vo.RmatInviteDetailBidderVO;
import com.lorlalio.business.tender.rmat.vo.RmatInviteDetailVO;
import com.lorlalio.business.tender.rmat.vo.RmatInviteVO;
import com.lorlalio.business.tender.synci8.service.impl.SyncI8InviteSaver;
import com.lorlalio.business.tender.util.CommonUtils;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物资加工邀标单; the stage and abolish updates take the invite's id as their callers hand it in. The members no
 * caller reaches and whose columns stand nowhere throw.
 */
@Service("rmatInviteService")
public class RmatInviteServiceImpl extends BaseServiceImpl<RmatInviteMapper, RmatInviteEntity> implements IRmatInviteService {

    /**
     * Receives this service itself as its first argument in syncRmatInvite.
     */
    @Autowired
    private SyncI8InviteSaver syncI8InviteSaver;

    @Override
    public void updateTenderStage(String code, int status) {
        // The id must be decimal text: "42" updates the row with id 42, while non-numeric text
        // throws NumberFormatException before the update is built. Only tender_stage is set.
        update(new UpdateWrapper<RmatInviteEntity>().set("tender_stage", status).eq("id", Long.valueOf(code)));
    }

    @Override
    public void updateAbolishType(String code, int status) {
        update(new UpdateWrapper<RmatInviteEntity>().set("abolish_type", status).eq("id", Long.valueOf(code)));
    }

    @Override
    public List<RmatInviteDetailVO> selectSumDetail(Long inviteId) {
        // Summed detail rows of the invite, returned as VOs straight from the mapper.
        return baseMapper.selectSumDetail(inviteId);
    }

    @Override
    public List<RmatInviteDetailVO> selectOrgSumDetail(Long inviteId) {
        throw new UnsupportedOperationException("no caller; the invite detail holds no org");
    }

    @Override
    public Map<String, Object> getAbolishType(Long inviteId) {
        RmatInviteEntity entity = getById(inviteId);
        Map<String, Object> map = new HashMap<>();
        // Both keys are always present: for an unknown id each maps to null rather than being left
        // out.
        map.put("abolishType", entity == null ? null : entity.getAbolishType());
        map.put("tenderStage", entity == null ? null : entity.getTenderStage());
        return map;
    }

    @Override
    public Map<String, Object> getSuffAbolishType(Long inviteId) {
        throw new UnsupportedOperationException("no caller");
    }

    @Override
    public Map<String, Object> getSubAbolishType(Long inviteId) {
        throw new UnsupportedOperationException("no caller");
    }

    @Override
    public List<RmatInviteDetailBidderVO> selectDetailBidder(Long detailId) {
        // Keyed by an invite detail id, not by an invite id.
        return baseMapper.selectDetailBidder(detailId);
    }

    @Override
    public void updateApiState(RmatInviteEntity entity, Integer state, Integer apiState) {
        throw new UnsupportedOperationException("no caller; the invite holds no process or api state");
    }

    @Override
    public CommonResponse<String> syncRmatInvite(RmatInviteVO vo) {
        RmatInviteEntity invite = BeanMapper.map(vo, RmatInviteEntity.class);
        // The I8 bill code is read from the VO and passed beside the entity, and the saver's
        // response is returned as is.
        return syncI8InviteSaver.save(this, invite, vo.getI8BillCode(), false, CommonUtils.TYPE_RMAT, "rmat");
    }
}
