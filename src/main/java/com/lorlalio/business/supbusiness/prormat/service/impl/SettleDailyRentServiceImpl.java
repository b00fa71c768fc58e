package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleDailyRentEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleDailyRentMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleDailyRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It reuses the assistrmat daily rent entity,
 * mapper and interface, and adds no logic.
 */
@Service("prormatSettleDailyRentService")
public class SettleDailyRentServiceImpl extends BaseServiceImpl<SettleDailyRentMapper, SettleDailyRentEntity> implements ISettleDailyRentService {
}
