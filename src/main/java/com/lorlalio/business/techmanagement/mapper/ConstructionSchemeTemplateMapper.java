package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.ConstructionSchemeTemplateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 施工方案模板
 */
@Mapper
public interface ConstructionSchemeTemplateMapper extends BaseCrudMapper<ConstructionSchemeTemplateEntity> {
}
