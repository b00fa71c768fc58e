/*
 * Binds BaseServiceImpl to SettleRepairMapper and SettleRepairEntity and exposes it as
 * ISettleRepairService. It adds no members, so all of its behaviour comes from the base class.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.SettleRepairEntity;
import com.lorlalio.business.pro.rmat.mapper.SettleRepairMapper;
import com.lorlalio.business.pro.rmat.service.ISettleRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("settleRepairService")
public class SettleRepairServiceImpl extends BaseServiceImpl<SettleRepairMapper, SettleRepairEntity> implements ISettleRepairService {



}
