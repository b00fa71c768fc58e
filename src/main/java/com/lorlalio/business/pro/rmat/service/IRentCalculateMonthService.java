package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.RentCalculateMonthEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 租赁计价月租表清单 服务类
 * </p>
 *
 */
public interface IRentCalculateMonthService extends IBaseService<RentCalculateMonthEntity> {

}
