package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.TotalPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 租赁总计划明细 服务类
 * </p>
 *
 */
public interface ITotalPlanDetailService extends IBaseService<TotalPlanDetailEntity> {

}
