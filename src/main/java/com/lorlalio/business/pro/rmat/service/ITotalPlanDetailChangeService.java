package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.TotalPlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 租赁总计划明细变更 服务类
 * </p>
 *
 */
public interface ITotalPlanDetailChangeService extends IBaseService<TotalPlanDetailChangeEntity> {

}
