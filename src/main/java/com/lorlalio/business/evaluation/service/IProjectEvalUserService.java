package com.lorlalio.business.evaluation.service;

import com.lorlalio.business.evaluation.bean.ProjectEvalUserEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 项目月度评价人员设置 服务类
 */
public interface IProjectEvalUserService extends IBaseService<ProjectEvalUserEntity> {
}
