package com.lorlalio.business.zyscene.service.impl;

import com.lorlalio.business.zyscene.bean.WorkSummaryEntity;
import com.lorlalio.business.zyscene.mapper.WorkSummaryMapper;
import com.lorlalio.business.zyscene.service.IWorkSummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 工作总结：增删改查都来自 BaseServiceImpl。
 */
@Service("workSummaryService")
public class WorkSummaryServiceImpl extends BaseServiceImpl<WorkSummaryMapper, WorkSummaryEntity> implements IWorkSummaryService {

}
