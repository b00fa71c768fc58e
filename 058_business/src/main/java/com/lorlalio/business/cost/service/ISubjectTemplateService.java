package com.lorlalio.business.cost.service;

import com.lorlalio.business.cost.bean.SubjectTemplateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 科目模板 服务类
 */
public interface ISubjectTemplateService extends IBaseService<SubjectTemplateEntity> {

}
