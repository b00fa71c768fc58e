package com.lorlalio.business.proequipmentcorppur.purchaseplan.service;

import com.lorlalio.business.proequipmentcorppur.purchaseplan.bean.PurchasePlanDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 集采 产品明细表：存储具体货品信息 服务类
 * </p>
 *
 */
public interface IPurchasePlanDetailedService extends IBaseService<PurchasePlanDetailedEntity> {

}
