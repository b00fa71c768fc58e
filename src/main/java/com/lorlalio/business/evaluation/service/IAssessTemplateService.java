package com.lorlalio.business.evaluation.service;

import com.lorlalio.business.evaluation.bean.AssessTemplateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 考核模板 服务类
 */
public interface IAssessTemplateService extends IBaseService<AssessTemplateEntity> {

    /** Enables or disables a template; enabling one disables the others of its business type. */
    void updateState(Long id, Boolean enabled);

    /** Saves a template with its detail rows. */
    void saveOrUpdates(AssessTemplateEntity entity);
}
