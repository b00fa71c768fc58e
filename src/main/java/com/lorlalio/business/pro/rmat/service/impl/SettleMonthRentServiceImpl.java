/*
 * Binds BaseServiceImpl to SettleMonthRentMapper and SettleMonthRentEntity and exposes it as
 * ISettleMonthRentService. It adds no members, so all of its behaviour comes from the base class.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.SettleMonthRentEntity;
import com.lorlalio.business.pro.rmat.mapper.SettleMonthRentMapper;
import com.lorlalio.business.pro.rmat.service.ISettleMonthRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("settleMonthRentService")
public class SettleMonthRentServiceImpl extends BaseServiceImpl<SettleMonthRentMapper, SettleMonthRentEntity> implements ISettleMonthRentService {



}
