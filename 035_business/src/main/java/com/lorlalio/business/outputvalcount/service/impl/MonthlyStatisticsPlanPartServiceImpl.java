/*
 * Spring service bean for MonthlyStatisticsPlanPartEntity records, backed by
 * MonthlyStatisticsPlanPartMapper; it declares no members, so every operation comes from
 * BaseServiceImpl.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.lorlalio.business.outputvalcount.bean.MonthlyStatisticsPlanPartEntity;
import com.lorlalio.business.outputvalcount.mapper.MonthlyStatisticsPlanPartMapper;
import com.lorlalio.business.outputvalcount.service.IMonthlyStatisticsPlanPartService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under this bean name, which is a separate bean from the monthlyStatisticsPlanPart
 * hook bean.
 */
@Service("monthlyStatisticsPlanPartService")
public class MonthlyStatisticsPlanPartServiceImpl extends BaseServiceImpl<MonthlyStatisticsPlanPartMapper, MonthlyStatisticsPlanPartEntity> implements IMonthlyStatisticsPlanPartService {
}
