/*
 * Registers the Spring bean "workSummaryService", which pairs WorkSummaryMapper with
 * WorkSummaryEntity through BaseServiceImpl. The class is empty, so every method it has is
 * inherited.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.zyscene.bean.WorkSummaryEntity;
import com.lorlalio.business.scene.mapper.WorkSummaryMapper;
import com.lorlalio.business.scene.service.IWorkSummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("workSummaryService")
public class WorkSummaryServiceImpl extends BaseServiceImpl<WorkSummaryMapper, WorkSummaryEntity> implements IWorkSummaryService {
}
