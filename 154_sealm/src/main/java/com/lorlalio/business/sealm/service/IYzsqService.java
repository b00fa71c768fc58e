package com.lorlalio.business.sealm.service;

import com.lorlalio.business.sealm.bean.YzsqEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 印制申请
 */
public interface IYzsqService extends IBaseService<YzsqEntity> {

}
