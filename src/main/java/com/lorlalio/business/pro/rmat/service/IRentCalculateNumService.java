package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.RentCalculateNumEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 租赁计价按数量表清单 服务类
 * </p>
 *
 */
public interface IRentCalculateNumService extends IBaseService<RentCalculateNumEntity> {

}
