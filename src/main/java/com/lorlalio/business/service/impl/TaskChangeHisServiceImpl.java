/*
 * Spring service bean registered as taskChangeHisService that implements ITaskChangeHisService
 * purely through BaseServiceImpl bound to TaskChangeHisMapper, adding no members of its own.
 */
package com.lorlalio.business.service.impl;

import com.lorlalio.business.bean.TaskChangeHisEntity;
import com.lorlalio.business.mapper.TaskChangeHisMapper;
import com.lorlalio.business.service.ITaskChangeHisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("taskChangeHisService")
public class TaskChangeHisServiceImpl extends BaseServiceImpl<TaskChangeHisMapper, TaskChangeHisEntity> implements ITaskChangeHisService {

}
