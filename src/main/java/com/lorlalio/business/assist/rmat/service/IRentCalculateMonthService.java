package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RentCalculateMonthEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料月租赁计算表 服务类
 * </p>
 */
public interface IRentCalculateMonthService extends IBaseService<RentCalculateMonthEntity> {

}
