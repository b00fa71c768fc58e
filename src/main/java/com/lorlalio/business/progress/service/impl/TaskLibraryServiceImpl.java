/*
 * Spring bean taskLibraryService. It serves TaskLibraryEntity rows through BaseServiceImpl over
 * TaskLibraryMapper and declares no methods of its own.
 */
package com.lorlalio.business.progress.service.impl;

import com.lorlalio.business.progress.bean.TaskLibraryEntity;
import com.lorlalio.business.progress.mapper.TaskLibraryMapper;
import com.lorlalio.business.progress.service.ITaskLibraryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("taskLibraryService")
public class TaskLibraryServiceImpl extends BaseServiceImpl<TaskLibraryMapper, TaskLibraryEntity> implements ITaskLibraryService {
}
