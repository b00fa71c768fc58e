package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleNumRentEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleNumRentMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleNumRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It reuses the assistrmat num rent entity, mapper
 * and interface, and adds no logic.
 */
@Service("prormatSettleNumRentService")
public class SettleNumRentServiceImpl extends BaseServiceImpl<SettleNumRentMapper, SettleNumRentEntity> implements ISettleNumRentService {
}
