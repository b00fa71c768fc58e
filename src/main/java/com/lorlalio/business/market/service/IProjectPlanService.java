package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.ProjectPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IProjectPlanService
 * @Description 项目策划Service
 */
public interface IProjectPlanService extends IBaseService<ProjectPlanEntity> {

}
