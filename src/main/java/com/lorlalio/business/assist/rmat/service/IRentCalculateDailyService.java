package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RentCalculateDailyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料日租赁计算表 服务类
 * </p>
 */
public interface IRentCalculateDailyService extends IBaseService<RentCalculateDailyEntity> {

}
