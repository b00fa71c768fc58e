/*
 * Service for FirstLevelSummaryEntity, adding two batch updates that each take a List<String> of
 * sourceIds and one Integer status.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.FirstLevelSummaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IFirstLevelSummaryService extends IBaseService<FirstLevelSummaryEntity> {

    void batchUpdatePlanCollectStatus(List<String> sourceIds, Integer status);

    void batchUpdatePlanOccupyStatus(List<String> sourceIds, Integer status);
}
