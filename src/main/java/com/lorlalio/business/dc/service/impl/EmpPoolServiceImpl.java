/*
 * Service for staff pool rows. Its body is empty, so selectById, save and updateById, which the
 * info-bill hooks call, come from the inherited template.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.EmpPoolEntity;
import com.lorlalio.business.dc.mapper.EmpPoolMapper;
import com.lorlalio.business.dc.service.IEmpPoolService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("empPoolService")
public class EmpPoolServiceImpl extends BaseServiceImpl<EmpPoolMapper, EmpPoolEntity> implements IEmpPoolService {
}
