/*
 * Service for invitation rows that also saves invitations synced in as StuffInviteVO. Both sync
 * methods map the view to an entity and hand it to SyncI8InviteSaver, which returns the response.
 * With the entity they pass this service, the i8 bill code and a material type. The two methods
 * differ only in the boolean flag.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.tender.stuff.bean.StuffInviteEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffInviteMapper;
import com.lorlalio.business.tender.stuff.service.IStuffInviteService;
import com.lorlalio.business.tender.stuff.vo.StuffInviteVO;
import com.lorlalio.business.tender.synci8.service.impl.SyncI8InviteSaver;
import com.lorlalio.business.tender.util.CommonUtils;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("stuffInviteService")
public class StuffInviteServiceImpl extends BaseServiceImpl<StuffInviteMapper, StuffInviteEntity> implements IStuffInviteService {

    @Autowired
    private SyncI8InviteSaver syncI8InviteSaver;

    @Override
    public void updateTenderStage(String code, int tenderStage) {
        // Long.valueOf throws NumberFormatException when code is null or not a whole number, and
        // it does so before any update runs.
        update(new UpdateWrapper<StuffInviteEntity>().set("tender_stage", tenderStage).eq("id", Long.valueOf(code)));
    }

    @Override
    public CommonResponse<String> syncStuffInvite(StuffInviteVO vo) {
        StuffInviteEntity invite = BeanMapper.map(vo, StuffInviteEntity.class);
        // Integer.valueOf(1).equals is null-safe: an establishType of 1 gives true, while null or
        // any other value gives false.
        return syncI8InviteSaver.save(this, invite, vo.getI8BillCode(), Integer.valueOf(1).equals(invite.getEstablishType()), CommonUtils.TYPE_MATERIAL, "stuff");
    }

    @Override
    public CommonResponse<String> syncStuffBidInvite(StuffInviteVO vo) {
        StuffInviteEntity invite = BeanMapper.map(vo, StuffInviteEntity.class);
        // Keeps the stored entity in step with the true flag passed below.
        invite.setEstablishType(1);
        return syncI8InviteSaver.save(this, invite, vo.getI8BillCode(), true, CommonUtils.TYPE_MATERIAL, "stuff");
    }
}
