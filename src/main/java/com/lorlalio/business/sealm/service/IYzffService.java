package com.lorlalio.business.sealm.service;

import com.lorlalio.business.sealm.bean.YzffEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 印制发放
 */
public interface IYzffService extends IBaseService<YzffEntity> {

}
