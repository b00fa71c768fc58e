package com.lorlalio.business.sq.keyan.service;

import com.lorlalio.business.keyan.bean.KeyanSoftwareCopyrightEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 软件著作权 服务类
 * </p>
 *
 */
public interface IKeyanSoftwareCopyrightService extends IBaseService<KeyanSoftwareCopyrightEntity> {

}
