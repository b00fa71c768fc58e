package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.PurchasePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 采购计划详细 服务类
 * </p>
 *
 */
public interface IPurchasePlanDetailService extends IBaseService<PurchasePlanDetailEntity> {

}
