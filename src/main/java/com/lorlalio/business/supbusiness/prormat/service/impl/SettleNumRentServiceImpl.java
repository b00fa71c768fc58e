package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.SettleNumRentEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleNumRentMapper;
import com.lorlalio.business.supbusiness.prormat.service.ISettleNumRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It adds no logic.
 */
@Service("prormatSettleNumRentService")
public class SettleNumRentServiceImpl extends BaseServiceImpl<SettleNumRentMapper, SettleNumRentEntity> implements ISettleNumRentService {
}
