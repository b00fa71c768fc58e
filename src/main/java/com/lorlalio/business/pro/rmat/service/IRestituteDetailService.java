package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.RestituteDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 退场清单表 服务类
 * </p>
 *
 */
public interface IRestituteDetailService extends IBaseService<RestituteDetailEntity> {

}
