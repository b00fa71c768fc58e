package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleMonthRentEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleMonthRentMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleMonthRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It reuses the assistrmat month rent entity,
 * mapper and interface, and adds no logic.
 */
@Service("prormatSettleMonthRentService")
public class SettleMonthRentServiceImpl extends BaseServiceImpl<SettleMonthRentMapper, SettleMonthRentEntity> implements ISettleMonthRentService {
}
