package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffInviteEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffInviteMapper;
import com.lorlalio.business.tender.stuff.service.IStuffInviteService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("stuffInviteService")
public class StuffInviteServiceImpl extends BaseServiceImpl<StuffInviteMapper, StuffInviteEntity> implements IStuffInviteService {

}
