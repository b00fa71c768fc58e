package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.SettleMonthRentEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleMonthRentMapper;
import com.lorlalio.business.supbusiness.prormat.service.ISettleMonthRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It adds no logic.
 */
@Service("prormatSettleMonthRentService")
public class SettleMonthRentServiceImpl extends BaseServiceImpl<SettleMonthRentMapper, SettleMonthRentEntity> implements ISettleMonthRentService {
}
