package com.lorlalio.business.proequipmentcorppur.purchaseplan.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchaseplan.bean.PurchasePlanDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchaseplan.mapper.PurchasePlanDetailedMapper;
import com.lorlalio.business.proequipmentcorppur.purchaseplan.service.IPurchasePlanDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 集采 产品明细表：存储具体货品信息 服务实现类
 * </p>
 *
 */
@Service("purchasePlanDetailedService")
public class PurchasePlanDetailedServiceImpl extends BaseServiceImpl<PurchasePlanDetailedMapper, PurchasePlanDetailedEntity> implements IPurchasePlanDetailedService {

}
