/*
 * Keeps an other tender's invitation: syncOtherInvite passes a pushed VO to the shared i8 saver,
 * updateTenderStage and updateAbolishType each rewrite one column of the row named by a string id,
 * and getAbolishType reads both columns back into a map.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.tender.other.bean.OtherInviteEntity;
import com.lorlalio.business.tender.other.mapper.OtherInviteMapper;
import com.lorlalio.business.tender.other.service.IOtherInviteService;
import com.lorlalio.business.tender.other.vo.OtherInviteDetailBidderVO;
import com.lorlalio.business.tender.other.vo.OtherInviteDetailVO;
import com.lorlalio.business.tender.other.vo.OtherInviteVO;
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
 * 其他招标立项: the invitation of an other tender, as i8 pushes it, its stage and abolish type (by the
 * invitation's id). The members no caller reaches throw.
 */
@Service("otherInviteService")
public class OtherInviteServiceImpl extends BaseServiceImpl<OtherInviteMapper, OtherInviteEntity> implements IOtherInviteService {

    /**
     * Does the work of syncOtherInvite; this service hands itself to it on each call.
     */
    @Autowired
    private SyncI8InviteSaver syncI8InviteSaver;

    @Override
    public void updateTenderStage(String inviteId, int operateType) {
        // The id arrives as a string: a non-numeric or null value throws NumberFormatException
        // before any SQL, and an id with no row updates nothing without an error. Column names are
        // plain strings, so renaming a column means editing them here.
        update(new UpdateWrapper<OtherInviteEntity>().set("tender_stage", operateType).eq("id", Long.valueOf(inviteId)));
    }

    @Override
    public void updateAbolishType(String inviteId, int abolishType) {
        update(new UpdateWrapper<OtherInviteEntity>().set("abolish_type", abolishType).eq("id", Long.valueOf(inviteId)));
    }

    @Override
    public List<OtherInviteDetailVO> selectSumDetail(Long id) {
        throw new UnsupportedOperationException("no caller");
    }

    @Override
    public List<OtherInviteDetailVO> selectOrgSumDetail(Long id) {
        throw new UnsupportedOperationException("no caller");
    }

    @Override
    public Map<String, Object> getAbolishType(Long id) {
        OtherInviteEntity entity = super.selectById(id);
        Map<String, Object> map = new HashMap<>();
        // Both keys are always present; an unknown id gives abolishType null and tenderStage null
        // rather than an error.
        map.put("abolishType", entity == null ? null : entity.getAbolishType());
        map.put("tenderStage", entity == null ? null : entity.getTenderStage());
        return map;
    }

    @Override
    public Map<String, Object> getSuffAbolishType(Long id) {
        throw new UnsupportedOperationException("no caller");
    }

    @Override
    public Map<String, Object> getSubAbolishType(Long id) {
        throw new UnsupportedOperationException("no caller");
    }

    @Override
    public List<OtherInviteDetailBidderVO> selectDetailBidder(Long supplierId) {
        throw new UnsupportedOperationException("no caller");
    }

    @Override
    public CommonResponse<String> syncOtherInvite(OtherInviteVO vo) {
        // The VO's fields are copied onto a new entity, and the i8 bill code is also passed on its
        // own beside it.
        OtherInviteEntity invite = BeanMapper.map(vo, OtherInviteEntity.class);
        // The saver's response is returned unchanged; the false flag and the other label are read
        // by SyncI8InviteSaver, not here.
        return syncI8InviteSaver.save(this, invite, vo.getI8BillCode(), false, CommonUtils.TYPE_OTHER, "other");
    }
}
