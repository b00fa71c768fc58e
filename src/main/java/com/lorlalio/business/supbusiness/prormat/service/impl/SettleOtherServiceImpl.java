package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleOtherEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleOtherMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It reuses the assistrmat other-fee entity, mapper
 * and interface, and adds no logic.
 */
@Service("prormatSettleOtherService")
public class SettleOtherServiceImpl extends BaseServiceImpl<SettleOtherMapper, SettleOtherEntity> implements ISettleOtherService {
}
