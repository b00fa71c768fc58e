package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleLeaseEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleLeaseMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleLeaseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It reuses the assistrmat lease entity, mapper and
 * interface, and adds no logic.
 */
@Service("prormatSettleLeaseService")
public class SettleLeaseServiceImpl extends BaseServiceImpl<SettleLeaseMapper, SettleLeaseEntity> implements ISettleLeaseService {
}
