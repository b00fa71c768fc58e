package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.StopDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料停用 -明细表 服务类
 * </p>
 *
 */
public interface IStopDetailService extends IBaseService<StopDetailEntity> {

}
