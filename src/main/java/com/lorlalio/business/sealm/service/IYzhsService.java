package com.lorlalio.business.sealm.service;

import com.lorlalio.business.sealm.bean.YzhsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 印制核数
 */
public interface IYzhsService extends IBaseService<YzhsEntity> {

}
