/*
 * A Spring service for SettleRepairEntity records through SettleRepairMapper; it declares no
 * members, so all its behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.SettleRepairEntity;
import com.lorlalio.business.assist.rmat.mapper.SettleRepairMapper;
import com.lorlalio.business.assist.rmat.service.ISettleRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name settleRepairService.
 */
@Service("settleRepairService")
public class SettleRepairServiceImpl extends BaseServiceImpl<SettleRepairMapper, SettleRepairEntity> implements ISettleRepairService {
}
