/*
 * Binds BaseServiceImpl to SettleNumRentMapper and SettleNumRentEntity and exposes it as
 * ISettleNumRentService. It adds no members, so all of its behaviour comes from the base class.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.SettleNumRentEntity;
import com.lorlalio.business.pro.rmat.mapper.SettleNumRentMapper;
import com.lorlalio.business.pro.rmat.service.ISettleNumRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("settleNumRentService")
public class SettleNumRentServiceImpl extends BaseServiceImpl<SettleNumRentMapper, SettleNumRentEntity> implements ISettleNumRentService {



}
