package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleLoseEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleLoseMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleLoseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It reuses the assistrmat lose entity, mapper and
 * interface, and adds no logic.
 */
@Service("prormatSettleLoseService")
public class SettleLoseServiceImpl extends BaseServiceImpl<SettleLoseMapper, SettleLoseEntity> implements ISettleLoseService {
}
