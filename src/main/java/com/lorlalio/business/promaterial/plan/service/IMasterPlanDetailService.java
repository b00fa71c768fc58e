/*
 * Service contract for MasterPlanDetailEntity that mirrors MasterPlanDetailMapper's delete and
 * lookup by detail ids and adds a read by project id and type.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.MasterPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IMasterPlanDetailService extends IBaseService<MasterPlanDetailEntity> {
    /**
     * Arguments are in the same order as MasterPlanDetailMapper.delByPlanIdAndDetailIds: ids
     * first, then plan id.
     */
    void delByPlanIdAndDetailIds(List<Long> delDetailIds, Long planId);

    List<MasterPlanDetailEntity> getByProjectId(Long projectId, Integer type);

    List<Map> getDetailLastNum(List<Long> detailIds);
}
