/*
 * Registers a Spring bean named settlementPeriodService for SettlementPeriodEntity records via
 * SettlementPeriodMapper. With an empty body, all of its behaviour is inherited from
 * BaseServiceImpl.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.SettlementPeriodEntity;
import com.lorlalio.business.cost.mapper.SettlementPeriodMapper;
import com.lorlalio.business.cost.service.ISettlementPeriodService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The name differs from the settlementPeriod hook bean only by the Service suffix, so name lookups
 * must use the exact string.
 */
@Service("settlementPeriodService")
public class SettlementPeriodServiceImpl extends BaseServiceImpl<SettlementPeriodMapper, SettlementPeriodEntity> implements ISettlementPeriodService {
}
