/*
 * Mapper for template detail export settings, built on the shared BaseCrudMapper. It reads the
 * settings for a category and its parent category, reads export-mode rows for several template
 * ids, and deletes every setting of one template.
 */
package com.lorlalio.business.contractbase.mapper;

import com.lorlalio.business.contractbase.entity.TemplDetailExportSettingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TemplDetailExportSettingMapper extends BaseCrudMapper<TemplDetailExportSettingEntity> {

    List<TemplDetailExportSettingEntity> findExportDetailByCategoryId(@Param("categoryId") Long categoryId, @Param("parentCategoryId") Long parentCategoryId);

    /**
     * Each result row comes back as a map keyed by Long; the list is bound as "templIdList".
     */
    List<Map<Long,String>> getTemplExportMode( @Param("templIdList") List<Long> templIdList);

    void delByTemplateId(@Param("templateId") Long templateId);
}
