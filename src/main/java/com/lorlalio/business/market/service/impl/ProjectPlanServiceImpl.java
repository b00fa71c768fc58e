package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.ProjectPlanEntity;
import com.lorlalio.business.market.mapper.ProjectPlanMapper;
import com.lorlalio.business.market.service.IProjectPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName ProjectPlanServiceImpl
 * @Description 项目策划Service实现类
 */
@Service("projectPlanService")
public class ProjectPlanServiceImpl extends BaseServiceImpl<ProjectPlanMapper, ProjectPlanEntity> implements IProjectPlanService {


}
