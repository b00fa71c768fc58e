package com.lorlalio.business.work.service;

import com.lorlalio.business.work.bean.EquchangEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IEquchangService extends IBaseService<EquchangEntity> {

}
