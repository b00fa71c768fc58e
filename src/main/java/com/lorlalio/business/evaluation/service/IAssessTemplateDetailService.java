package com.lorlalio.business.evaluation.service;

import com.lorlalio.business.evaluation.bean.AssessTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 考核模板明细 服务类
 */
public interface IAssessTemplateDetailService extends IBaseService<AssessTemplateDetailEntity> {
}
