package com.lorlalio.business.techmanagement.service;

import com.lorlalio.business.techmanagement.bean.ConstructionSchemeTemplateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 施工方案模板
 */
public interface IConstructionSchemeTemplateService extends IBaseService<ConstructionSchemeTemplateEntity> {
}
