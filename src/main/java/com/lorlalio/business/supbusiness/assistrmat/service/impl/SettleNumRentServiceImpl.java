/*
 * Implements ISettleNumRentService for SettleNumRentEntity purely by inheriting BaseServiceImpl
 * over SettleNumRentMapper, with no added logic; the bean name is assistrmatSettleNumRentService.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleNumRentEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleNumRentMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleNumRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assistrmatSettleNumRentService")
public class SettleNumRentServiceImpl extends BaseServiceImpl<SettleNumRentMapper, SettleNumRentEntity> implements ISettleNumRentService {
}
