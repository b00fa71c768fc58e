/*
 * Service contract for clause settings: check a category id, update clauses from a category with
 * an edit flag and a type string, remove clause relations by ids, and change a clause's status.
 */
package com.lorlalio.business.contractbase.service;

import com.lorlalio.business.contractbase.entity.ClauseSettingEntity;
import com.lorlalio.business.contractbase.entity.TemplateCategoryEntity;
import com.lorlalio.business.contractbase.vo.ClauseSettingVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IClauseSettingService extends IBaseService<ClauseSettingEntity> {

    public boolean checkCategory(Long categoryId);

    public void updateClauseByCategory(TemplateCategoryEntity category, Boolean editEnabled, String type);
    public void removeRelationByClause(List<Long> id);

    public ClauseSettingVO updateStatus(ClauseSettingVO clauseSettingVO);

}
