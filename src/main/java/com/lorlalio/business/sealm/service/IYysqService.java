package com.lorlalio.business.sealm.service;

import com.lorlalio.business.sealm.bean.YysqEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 用印申请
 */
public interface IYysqService extends IBaseService<YysqEntity> {

}
