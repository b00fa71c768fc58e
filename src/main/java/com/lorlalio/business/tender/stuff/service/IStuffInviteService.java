package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffInviteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffInviteService extends IBaseService<StuffInviteEntity> {

}
