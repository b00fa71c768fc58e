/*
 * Service bean for purchase plan detail entities that adds nothing of its own; all of its data
 * access comes from BaseServiceImpl bound to PurchasePlanDetailMapper.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.prosub.mapper.PurchasePlanDetailMapper;
import com.lorlalio.business.prosub.service.IPurchasePlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("purchasePlanDetailService")
public class PurchasePlanDetailServiceImpl extends BaseServiceImpl<PurchasePlanDetailMapper, PurchasePlanDetailEntity> implements IPurchasePlanDetailService {
}
