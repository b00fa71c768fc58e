/*
 * Gives income warning records the generic persistence operations of BaseServiceImpl over
 * IncomeWarningMapper, adding none of its own.
 */
package com.lorlalio.business.income.service.impl;

import com.lorlalio.business.income.bean.IncomeWarningEntity;
import com.lorlalio.business.income.mapper.IncomeWarningMapper;
import com.lorlalio.business.income.service.IIncomeWarningService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("incomeWarningService")
public class IncomeWarningServiceImpl extends BaseServiceImpl<IncomeWarningMapper, IncomeWarningEntity> implements IIncomeWarningService {

}
