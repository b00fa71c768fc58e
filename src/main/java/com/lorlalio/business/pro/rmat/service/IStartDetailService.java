package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.StartDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 进场清单子表 服务类
 * </p>
 *
 */
public interface IStartDetailService extends IBaseService<StartDetailEntity> {

}
