package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.SettleRepairEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleRepairMapper;
import com.lorlalio.business.supbusiness.prormat.service.ISettleRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It adds no logic.
 */
@Service("prormatSettleRepairService")
public class SettleRepairServiceImpl extends BaseServiceImpl<SettleRepairMapper, SettleRepairEntity> implements ISettleRepairService {
}
