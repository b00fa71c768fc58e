/*
 * Spring service bean registered as workChangeHisService that implements IWorkChangeHisService
 * purely through BaseServiceImpl bound to WorkChangeHisMapper, adding no members of its own.
 */
package com.lorlalio.business.service.impl;

import com.lorlalio.business.bean.WorkChangeHisEntity;
import com.lorlalio.business.mapper.WorkChangeHisMapper;
import com.lorlalio.business.service.IWorkChangeHisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("workChangeHisService")
public class WorkChangeHisServiceImpl extends BaseServiceImpl<WorkChangeHisMapper, WorkChangeHisEntity> implements IWorkChangeHisService {

}
