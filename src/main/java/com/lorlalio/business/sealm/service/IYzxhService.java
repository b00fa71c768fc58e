package com.lorlalio.business.sealm.service;

import com.lorlalio.business.sealm.bean.YzxhEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 印制销毁
 */
public interface IYzxhService extends IBaseService<YzxhEntity> {

}
