/*
 * Spring service bean processManagementDetailService whose CRUD behaviour for
 * ProcessManagementDetailEntity comes from BaseServiceImpl, bound to ProcessManagementDetailMapper
 * through its type arguments.
 */
package com.lorlalio.business.special.service.impl;

import com.lorlalio.business.special.bean.ProcessManagementDetailEntity;
import com.lorlalio.business.special.mapper.ProcessManagementDetailMapper;
import com.lorlalio.business.special.service.IProcessManagementDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("processManagementDetailService")
public class ProcessManagementDetailServiceImpl extends BaseServiceImpl<ProcessManagementDetailMapper, ProcessManagementDetailEntity> implements IProcessManagementDetailService {

}
