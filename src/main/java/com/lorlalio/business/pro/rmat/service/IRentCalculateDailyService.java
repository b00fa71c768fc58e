package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.RentCalculateDailyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 租赁计价日工表清单 服务类
 * </p>
 *
 */
public interface IRentCalculateDailyService extends IBaseService<RentCalculateDailyEntity> {

}
