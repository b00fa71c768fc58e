package com.lorlalio.business.tender.stuff.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.tender.stuff.bean.StuffInviteEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffInviteMapper;
import com.lorlalio.business.tender.stuff.service.IStuffInviteService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("stuffInviteService")
public class StuffInviteServiceImpl extends BaseServiceImpl<StuffInviteMapper, StuffInviteEntity> implements IStuffInviteService {

    @Override
    public void updateTenderStage(String code, int tenderStage) {
        update(new UpdateWrapper<StuffInviteEntity>().set("tender_stage", tenderStage).eq("id", Long.valueOf(code)));
    }
}
