package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffInviteTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName： IStuffInviteTemplateDetailService
 * @Description： 招投标梳理-施工招标-评标模板表体信息接口类
 */
public interface IStuffInviteTemplateDetailService extends IBaseService<StuffInviteTemplateDetailEntity> {

}
