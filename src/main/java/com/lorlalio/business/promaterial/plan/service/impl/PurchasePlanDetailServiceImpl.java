package com.lorlalio.business.promaterial.plan.service.impl;

import com.lorlalio.business.promaterial.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.mapper.PurchasePlanDetailMapper;
import com.lorlalio.business.promaterial.plan.service.IPurchasePlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 采购数量计划明细表 服务实现类
 * </p>
 */
@Service("purchasePlanDetailService")
public class PurchasePlanDetailServiceImpl extends BaseServiceImpl<PurchasePlanDetailMapper, PurchasePlanDetailEntity> implements IPurchasePlanDetailService {

}
