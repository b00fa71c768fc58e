package com.lorlalio.business.keyan.service;

import com.lorlalio.business.keyan.bean.KeyanPatentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 科研成果_专利 服务类
 * </p>
 *
 */
public interface IKeyanPatentService extends IBaseService<KeyanPatentEntity> {

}
