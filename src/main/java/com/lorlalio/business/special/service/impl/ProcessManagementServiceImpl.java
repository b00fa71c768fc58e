/*
 * Spring service bean processManagementService that gets its ProcessManagementEntity operations
 * from BaseServiceImpl over ProcessManagementMapper and adds no methods.
 */
package com.lorlalio.business.special.service.impl;

import com.lorlalio.business.special.bean.ProcessManagementEntity;
import com.lorlalio.business.special.mapper.ProcessManagementMapper;
import com.lorlalio.business.special.service.IProcessManagementService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("processManagementService")
public class ProcessManagementServiceImpl extends BaseServiceImpl<ProcessManagementMapper, ProcessManagementEntity> implements IProcessManagementService {
}
