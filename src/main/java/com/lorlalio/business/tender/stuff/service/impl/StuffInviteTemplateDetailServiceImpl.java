package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffInviteTemplateDetailEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffInviteTemplateDetailMapper;
import com.lorlalio.business.tender.stuff.service.IStuffInviteTemplateDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName： StuffInviteTemplateDetailServiceImpl
 * @Description： 招投标梳理-施工招标-评标模板表体信息接口实现类
 */
@Service("stuffInviteTemplateDetailService")
public class StuffInviteTemplateDetailServiceImpl extends BaseServiceImpl<StuffInviteTemplateDetailMapper, StuffInviteTemplateDetailEntity> implements IStuffInviteTemplateDetailService {

}
