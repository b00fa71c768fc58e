package com.lorlalio.business.keyan.service;

import com.lorlalio.business.keyan.bean.KeyanSoftwareCopyrightEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 科研成果_软件著作权 服务类
 * </p>
 *
 */
public interface IKeyanSoftwareCopyrightService extends IBaseService<KeyanSoftwareCopyrightEntity> {

}
