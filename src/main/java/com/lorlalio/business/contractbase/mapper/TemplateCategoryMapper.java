/*
 * Mapper for TemplateCategoryEntity. It adds a lookup that returns a single category row for a
 * template id bound as "templateId".
 */
package com.lorlalio.business.contractbase.mapper;

import com.lorlalio.business.contractbase.entity.TemplateCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TemplateCategoryMapper extends BaseCrudMapper<TemplateCategoryEntity> {
    TemplateCategoryEntity getOneByTemplateId(@Param("templateId") Long templateId);
}
