package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.SettleLoseEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleLoseMapper;
import com.lorlalio.business.supbusiness.prormat.service.ISettleLoseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It adds no logic.
 */
@Service("prormatSettleLoseService")
public class SettleLoseServiceImpl extends BaseServiceImpl<SettleLoseMapper, SettleLoseEntity> implements ISettleLoseService {
}
