/*
 * Registers a Spring service bean named costAdjustDetailService for CostAdjustDetailEntity. It
 * declares no members of its own, so every operation it offers is inherited from BaseServiceImpl
 * bound to CostAdjustDetailMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.CostAdjustDetailEntity;
import com.lorlalio.business.pro.income.mapper.CostAdjustDetailMapper;
import com.lorlalio.business.pro.income.service.ICostAdjustDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("costAdjustDetailService")
public class CostAdjustDetailServiceImpl extends BaseServiceImpl<CostAdjustDetailMapper, CostAdjustDetailEntity> implements ICostAdjustDetailService {
}
