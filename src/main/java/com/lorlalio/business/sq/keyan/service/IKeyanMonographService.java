package com.lorlalio.business.sq.keyan.service;

import com.lorlalio.business.sq.keyan.bean.KeyanMonographEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 科研成果_专著 服务类
 * </p>
 *
 */
public interface IKeyanMonographService extends IBaseService<KeyanMonographEntity> {

}
