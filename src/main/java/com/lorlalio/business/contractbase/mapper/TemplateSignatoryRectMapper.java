/*
 * Mapper for TemplateSignatoryRectEntity. On top of the shared CRUD operations it removes rows in
 * one call for a list of template ids bound as "templateIds".
 */
package com.lorlalio.business.contractbase.mapper;

import com.lorlalio.business.contractbase.entity.TemplateSignatoryRectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TemplateSignatoryRectMapper extends BaseCrudMapper<TemplateSignatoryRectEntity> {
    void batchRemove(@Param("templateIds") List<Long> templateIds);
}
