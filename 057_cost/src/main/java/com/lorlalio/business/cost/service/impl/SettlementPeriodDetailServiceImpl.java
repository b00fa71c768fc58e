/*
 * Registers a Spring bean named settlementPeriodDetailService for SettlementPeriodDetailEntity
 * records backed by SettlementPeriodDetailMapper. Its body is empty, so every operation it offers
 * is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.SettlementPeriodDetailEntity;
import com.lorlalio.business.cost.mapper.SettlementPeriodDetailMapper;
import com.lorlalio.business.cost.service.ISettlementPeriodDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit name differs from the settlementPeriodDetail hook bean in this package, so the two
 * can exist side by side.
 */
@Service("settlementPeriodDetailService")
public class SettlementPeriodDetailServiceImpl extends BaseServiceImpl<SettlementPeriodDetailMapper, SettlementPeriodDetailEntity> implements ISettlementPeriodDetailService {
}
