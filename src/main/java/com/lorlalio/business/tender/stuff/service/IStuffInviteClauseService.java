package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffInviteClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName： IStuffInviteClauseService
 * @Description： 招投标梳理-施工招标-条款信息递归表接口类
 */
public interface IStuffInviteClauseService extends IBaseService<StuffInviteClauseEntity> {

}
