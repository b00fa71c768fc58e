package com.lorlalio.business.evaluation.service;

import com.lorlalio.business.evaluation.bean.AssessTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * AssessTemplateDetail 服务类
 */
public interface IAssessTemplateDetailService extends IBaseService<AssessTemplateDetailEntity> {
}
