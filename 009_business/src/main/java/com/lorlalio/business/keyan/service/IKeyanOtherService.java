package com.lorlalio.business.keyan.service;

import com.lorlalio.business.keyan.bean.KeyanOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 科研成果_其它 服务类
 * </p>
 *
 */
public interface IKeyanOtherService extends IBaseService<KeyanOtherEntity> {

}
