/*
 * Exposes the generic create, read, update and delete operations of BaseServiceImpl for
 * ProjectMonthSummaryEntity through ProjectMonthSummaryMapper, and adds no methods of its own.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.lorlalio.business.outputvalcount.bean.ProjectMonthSummaryEntity;
import com.lorlalio.business.outputvalcount.mapper.ProjectMonthSummaryMapper;
import com.lorlalio.business.outputvalcount.service.IProjectMonthSummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as bean projectMonthSummaryService, a separate bean from the workflow hooks named
 * projectMonthSummary.
 */
@Service("projectMonthSummaryService")
public class ProjectMonthSummaryServiceImpl extends BaseServiceImpl<ProjectMonthSummaryMapper, ProjectMonthSummaryEntity> implements IProjectMonthSummaryService {
}
