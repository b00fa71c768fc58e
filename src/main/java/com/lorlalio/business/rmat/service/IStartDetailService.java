package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.StartDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料启用 - 明细表 服务类
 * </p>
 *
 */
public interface IStartDetailService extends IBaseService<StartDetailEntity> {

}
