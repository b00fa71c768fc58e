/*
 * Ties RepairMapper and RepairEntity into BaseServiceImpl for IRepairService; nothing is declared
 * here, so all behaviour is inherited, under Spring bean name repairService.
 */
package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.RepairEntity;
import com.lorlalio.business.work.mapper.RepairMapper;
import com.lorlalio.business.work.service.IRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("repairService")
public class RepairServiceImpl extends BaseServiceImpl<RepairMapper, RepairEntity> implements IRepairService {

}
