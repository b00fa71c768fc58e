/*
 * A Spring service for SettleMonthRentEntity records through SettleMonthRentMapper; it declares no
 * members, so all its behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.SettleMonthRentEntity;
import com.lorlalio.business.assist.rmat.mapper.SettleMonthRentMapper;
import com.lorlalio.business.assist.rmat.service.ISettleMonthRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name settleMonthRentService.
 */
@Service("settleMonthRentService")
public class SettleMonthRentServiceImpl extends BaseServiceImpl<SettleMonthRentMapper, SettleMonthRentEntity> implements ISettleMonthRentService {
}
