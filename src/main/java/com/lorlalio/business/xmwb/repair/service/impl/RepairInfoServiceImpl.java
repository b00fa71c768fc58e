/*
 * Spring service bean for repair detail rows that takes all its behaviour from BaseServiceImpl
 * working over RepairInfoMapper, with no methods of its own.
 */
package com.lorlalio.business.xmwb.repair.service.impl;

import com.lorlalio.business.xmwb.repair.bean.RepairInfoEntity;
import com.lorlalio.business.xmwb.repair.mapper.RepairInfoMapper;
import com.lorlalio.business.xmwb.repair.service.IRepairInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("repairInfoService")
public class RepairInfoServiceImpl extends BaseServiceImpl<RepairInfoMapper, RepairInfoEntity> implements IRepairInfoService {
}
