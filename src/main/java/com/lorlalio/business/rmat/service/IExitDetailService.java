package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.ExitDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 退场明细 服务类
 * </p>
 *
 */
public interface IExitDetailService extends IBaseService<ExitDetailEntity> {

}
