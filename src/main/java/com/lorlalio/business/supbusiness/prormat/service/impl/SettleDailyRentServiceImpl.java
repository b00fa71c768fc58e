package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.SettleDailyRentEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleDailyRentMapper;
import com.lorlalio.business.supbusiness.prormat.service.ISettleDailyRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It adds no logic.
 */
@Service("prormatSettleDailyRentService")
public class SettleDailyRentServiceImpl extends BaseServiceImpl<SettleDailyRentMapper, SettleDailyRentEntity> implements ISettleDailyRentService {
}
