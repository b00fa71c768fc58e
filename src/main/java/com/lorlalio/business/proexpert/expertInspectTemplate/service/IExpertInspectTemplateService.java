/*
 * Service contract for inspection templates, adding one operation that saves a template with its
 * item tree and returns it as a view object.
 */
package com.lorlalio.business.proexpert.expertInspectTemplate.service;

import com.lorlalio.business.proexpert.expertInspectTemplate.bean.ExpertInspectTemplateEntity;
import com.lorlalio.business.proexpert.expertInspectTemplate.vo.ExpertInspectTemplateVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertInspectTemplateService extends IBaseService<ExpertInspectTemplateEntity> {

    ExpertInspectTemplateVO saveData(ExpertInspectTemplateEntity entity);
}
