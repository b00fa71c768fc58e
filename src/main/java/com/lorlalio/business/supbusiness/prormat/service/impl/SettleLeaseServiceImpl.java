package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.SettleLeaseEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleLeaseMapper;
import com.lorlalio.business.supbusiness.prormat.service.ISettleLeaseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It adds no logic.
 */
@Service("prormatSettleLeaseService")
public class SettleLeaseServiceImpl extends BaseServiceImpl<SettleLeaseMapper, SettleLeaseEntity> implements ISettleLeaseService {
}
