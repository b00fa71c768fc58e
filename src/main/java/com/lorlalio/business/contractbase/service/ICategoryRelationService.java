/*
 * Service contract for links between clause settings and template categories: create a link from a
 * clause and a category name, link one category to many clauses, and delete links by category ids
 * or by clause ids.
 */
package com.lorlalio.business.contractbase.service;

import com.lorlalio.business.contractbase.entity.CategoryRelationEntity;
import com.lorlalio.business.contractbase.entity.ClauseSettingEntity;
import com.lorlalio.business.contractbase.entity.TemplateCategoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ICategoryRelationService extends IBaseService<CategoryRelationEntity> {
    int saveCategoryRelation(ClauseSettingEntity clauseSettingEntity, String categoryName);

    void addRelationByCategory(TemplateCategoryEntity category, List<ClauseSettingEntity> clauses);

    void deleteRelationByCategory(List<Long> ids);

    void deleteRelationByClause(List<Long> ids);

}
