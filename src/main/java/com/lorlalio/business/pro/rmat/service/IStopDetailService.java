package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.StopDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 停租清单表 服务类
 * </p>
 *
 */
public interface IStopDetailService extends IBaseService<StopDetailEntity> {

}
