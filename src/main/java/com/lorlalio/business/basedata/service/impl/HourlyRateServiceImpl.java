/*
 * Registers the hourlyRateService bean; every operation it offers is inherited from
 * BaseServiceImpl over HourlyRateMapper, and it adds no code of its own.
 */
package com.lorlalio.business.basedata.service.impl;

import com.lorlalio.business.basedata.bean.HourlyRateEntity;
import com.lorlalio.business.basedata.mapper.HourlyRateMapper;
import com.lorlalio.business.basedata.service.IHourlyRateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("hourlyRateService")
public class HourlyRateServiceImpl extends BaseServiceImpl<HourlyRateMapper, HourlyRateEntity> implements IHourlyRateService {
}
