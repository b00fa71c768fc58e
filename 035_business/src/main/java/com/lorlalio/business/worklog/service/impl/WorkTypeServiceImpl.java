/*
 * Spring service bean that pairs WorkTypeEntity with WorkTypeMapper through BaseServiceImpl; with
 * an empty body, all behaviour comes from that base.
 */
package com.lorlalio.business.worklog.service.impl;

import com.lorlalio.business.worklog.bean.WorkTypeEntity;
import com.lorlalio.business.worklog.mapper.WorkTypeMapper;
import com.lorlalio.business.worklog.service.IWorkTypeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The name "workTypeService" keeps it apart from the "workType" approval hook bean.
 */
@Service("workTypeService")
public class WorkTypeServiceImpl extends BaseServiceImpl<WorkTypeMapper, WorkTypeEntity> implements IWorkTypeService {

}
