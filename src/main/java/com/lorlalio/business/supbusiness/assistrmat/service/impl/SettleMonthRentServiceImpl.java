/*
 * Spring service for SettleMonthRentEntity whose every operation is inherited from BaseServiceImpl
 * using SettleMonthRentMapper; it is registered by the explicit name
 * assistrmatSettleMonthRentService to implement ISettleMonthRentService.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleMonthRentEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleMonthRentMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleMonthRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assistrmatSettleMonthRentService")
public class SettleMonthRentServiceImpl extends BaseServiceImpl<SettleMonthRentMapper, SettleMonthRentEntity> implements ISettleMonthRentService {
}
