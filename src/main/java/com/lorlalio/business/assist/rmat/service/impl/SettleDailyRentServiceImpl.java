/*
 * Provides the service bean for the daily-rent settlement entity by extending BaseServiceImpl with
 * SettleDailyRentMapper. It has no members, so all operations are inherited.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.SettleDailyRentEntity;
import com.lorlalio.business.assist.rmat.mapper.SettleDailyRentMapper;
import com.lorlalio.business.assist.rmat.service.ISettleDailyRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("settleDailyRentEntutyService")
public class SettleDailyRentServiceImpl extends BaseServiceImpl<SettleDailyRentMapper, SettleDailyRentEntity> implements ISettleDailyRentService {
}
