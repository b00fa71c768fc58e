/*
 * Registers monthly statistics persistence as the Spring bean steelMonthlyStatisticsService,
 * inheriting every operation from BaseServiceImpl typed by SteelMonthlyStatisticsMapper and
 * SteelMonthlyStatisticsEntity.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.SteelMonthlyStatisticsEntity;
import com.lorlalio.business.steelstructure.income.mapper.SteelMonthlyStatisticsMapper;
import com.lorlalio.business.steelstructure.income.service.ISteelMonthlyStatisticsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Empty body: the base class implements all the interface's methods.
 */
@Service("steelMonthlyStatisticsService")
public class SteelMonthlyStatisticsServiceImpl extends BaseServiceImpl<SteelMonthlyStatisticsMapper, SteelMonthlyStatisticsEntity> implements ISteelMonthlyStatisticsService {

}
