package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffInviteExpertEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 材料招标邀请专家服务类
 */
public interface IStuffInviteExpertService extends IBaseService<StuffInviteExpertEntity> {

}
