/*
 * Spring service bean registered as workChangeService that implements IWorkChangeService purely
 * through BaseServiceImpl bound to WorkChangeMapper, adding no members of its own.
 */
package com.lorlalio.business.service.impl;

import com.lorlalio.business.bean.WorkChangeEntity;
import com.lorlalio.business.mapper.WorkChangeMapper;
import com.lorlalio.business.service.IWorkChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("workChangeService")
public class WorkChangeServiceImpl extends BaseServiceImpl<WorkChangeMapper, WorkChangeEntity> implements IWorkChangeService {

}
