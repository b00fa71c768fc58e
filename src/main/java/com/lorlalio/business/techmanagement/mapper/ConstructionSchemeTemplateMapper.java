package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.ConstructionSchemeTemplateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

/**
 * 施工方案模板
 */
public interface ConstructionSchemeTemplateMapper extends BaseCrudMapper<ConstructionSchemeTemplateEntity> {
}
