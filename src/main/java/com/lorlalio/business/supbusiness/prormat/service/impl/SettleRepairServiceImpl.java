package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleRepairEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleRepairMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under a prormat-prefixed bean name. It reuses the assistrmat repair entity, mapper
 * and interface, and adds no logic.
 */
@Service("prormatSettleRepairService")
public class SettleRepairServiceImpl extends BaseServiceImpl<SettleRepairMapper, SettleRepairEntity> implements ISettleRepairService {
}
