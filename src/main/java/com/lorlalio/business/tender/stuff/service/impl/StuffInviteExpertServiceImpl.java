package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffInviteExpertEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffInviteExpertMapper;
import com.lorlalio.business.tender.stuff.service.IStuffInviteExpertService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 材料招标邀请专家: the experts an evaluation of the tender is made for.
 */
@Service("stuffInviteExpertService")
public class StuffInviteExpertServiceImpl extends BaseServiceImpl<StuffInviteExpertMapper, StuffInviteExpertEntity> implements IStuffInviteExpertService {

}
