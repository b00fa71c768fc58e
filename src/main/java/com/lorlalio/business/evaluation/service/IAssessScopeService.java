package com.lorlalio.business.evaluation.service;

import com.lorlalio.business.evaluation.bean.AssessScopeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 考核范围设置 服务类
 */
public interface IAssessScopeService extends IBaseService<AssessScopeEntity> {
}
