/*
 * Registers the hourlyRateDetailService bean; every operation it offers is inherited from
 * BaseServiceImpl over HourlyRateDetailMapper, and it adds no code of its own.
 */
package com.lorlalio.business.basedata.service.impl;

import com.lorlalio.business.basedata.bean.HourlyRateDetailEntity;
import com.lorlalio.business.basedata.mapper.HourlyRateDetailMapper;
import com.lorlalio.business.basedata.service.IHourlyRateDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("hourlyRateDetailService")
public class HourlyRateDetailServiceImpl extends BaseServiceImpl<HourlyRateDetailMapper, HourlyRateDetailEntity> implements IHourlyRateDetailService {
}
