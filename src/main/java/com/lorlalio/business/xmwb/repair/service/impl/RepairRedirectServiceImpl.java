/*
 * Spring service bean for redirect rows that takes all its behaviour from BaseServiceImpl working
 * over RepairRedirectMapper, with no methods of its own.
 */
package com.lorlalio.business.xmwb.repair.service.impl;

import com.lorlalio.business.xmwb.repair.bean.RepairRedirectEntity;
import com.lorlalio.business.xmwb.repair.mapper.RepairRedirectMapper;
import com.lorlalio.business.xmwb.repair.service.IRepairRedirectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("repairRedirectService")
public class RepairRedirectServiceImpl extends BaseServiceImpl<RepairRedirectMapper, RepairRedirectEntity> implements IRepairRedirectService {
}
