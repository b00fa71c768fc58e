/*
 * Registers persistence for monthly statistics detail rows as the Spring bean
 * steelMonthlyStatisticsDetailService, with all behavior inherited from BaseServiceImpl typed by
 * its mapper and entity.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.SteelMonthlyStatisticsDetailEntity;
import com.lorlalio.business.steelstructure.income.mapper.SteelMonthlyStatisticsDetailMapper;
import com.lorlalio.business.steelstructure.income.service.ISteelMonthlyStatisticsDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The body is empty, so every method ISteelMonthlyStatisticsDetailService declares must already be
 * implemented by BaseServiceImpl for this class to compile.
 */
@Service("steelMonthlyStatisticsDetailService")
public class SteelMonthlyStatisticsDetailServiceImpl extends BaseServiceImpl<SteelMonthlyStatisticsDetailMapper, SteelMonthlyStatisticsDetailEntity> implements ISteelMonthlyStatisticsDetailService {

}
