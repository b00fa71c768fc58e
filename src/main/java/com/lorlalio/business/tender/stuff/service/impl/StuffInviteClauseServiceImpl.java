package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffInviteClauseEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffInviteClauseMapper;
import com.lorlalio.business.tender.stuff.service.IStuffInviteClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName： StuffInviteClauseServiceImpl
 * @Description： 招投标梳理-施工招标-条款信息递归表接口实现类
 */
@Service("stuffInviteClauseService")
public class StuffInviteClauseServiceImpl extends BaseServiceImpl<StuffInviteClauseMapper, StuffInviteClauseEntity> implements IStuffInviteClauseService {

}
