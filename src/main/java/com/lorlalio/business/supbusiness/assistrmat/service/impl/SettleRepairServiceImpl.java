/*
 * Bean assistrmatSettleRepairService fulfils ISettleRepairService for SettleRepairEntity using
 * only what BaseServiceImpl inherits over SettleRepairMapper; nothing is overridden or added here.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleRepairEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleRepairMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assistrmatSettleRepairService")
public class SettleRepairServiceImpl extends BaseServiceImpl<SettleRepairMapper, SettleRepairEntity> implements ISettleRepairService {
}
