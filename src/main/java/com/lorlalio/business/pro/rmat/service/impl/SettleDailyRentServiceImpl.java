/*
 * Binds BaseServiceImpl to SettleDailyRentMapper and SettleDailyRentEntity and exposes it as
 * ISettleDailyRentService. It adds no members, so all of its behaviour comes from the base class.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.SettleDailyRentEntity;
import com.lorlalio.business.pro.rmat.mapper.SettleDailyRentMapper;
import com.lorlalio.business.pro.rmat.service.ISettleDailyRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("settleDailyRentService")
public class SettleDailyRentServiceImpl extends BaseServiceImpl<SettleDailyRentMapper, SettleDailyRentEntity> implements ISettleDailyRentService {



}
