/*
 * Spring bean named workerService that serves WorkerEntity rows through WorkerMapper and adds
 * nothing to BaseServiceImpl.
 */
package com.lorlalio.business.labor.service.impl;

import com.lorlalio.business.labor.bean.WorkerEntity;
import com.lorlalio.business.labor.mapper.WorkerMapper;
import com.lorlalio.business.labor.service.IWorkerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("workerService")
public class WorkerServiceImpl extends BaseServiceImpl<WorkerMapper, WorkerEntity> implements IWorkerService {
}
