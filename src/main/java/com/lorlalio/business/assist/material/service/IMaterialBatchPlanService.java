/*
 * Extends the generic IBaseService for MaterialBatchPlanEntity with a save-or-update and a detail
 * query over MaterialBatchPlanVO, a bulk update keyed by string quote ids, and a parameter check.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialBatchPlanEntity;
import com.lorlalio.business.assist.material.vo.MaterialBatchPlanVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMaterialBatchPlanService extends IBaseService<MaterialBatchPlanEntity> {

    MaterialBatchPlanVO saveOrUpdate(MaterialBatchPlanVO arrangeVO);

    MaterialBatchPlanVO queryDetail(Long id);


    /**
     * Applies one Integer quote type to every id in the list and returns nothing.
     */
    void updateBatPlanByQuoteType(List<String> quoteIds, Integer quoteType);

    ParamsCheckVO checkParams(MaterialBatchPlanVO materialBatchPlanVO);
}
