package com.lorlalio.business.sq.keyan.service;

import com.lorlalio.business.sq.keyan.bean.KeyanProjectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 科研项目 服务类
 * </p>
 *
 */
public interface IKeyanProjectService extends IBaseService<KeyanProjectEntity> {

}
