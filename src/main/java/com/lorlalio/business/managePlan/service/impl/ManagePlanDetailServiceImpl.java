/*
 * Detail-row service that adds three mapper calls to the base service. The two id-list methods
 * skip the mapper entirely on a null or empty list, and the source-id query turns empty lists into
 * null before passing them on.
 */
package com.lorlalio.business.managePlan.service.impl;

import com.lorlalio.business.managePlan.bean.ManagePlanDetailEntity;
import com.lorlalio.business.managePlan.mapper.ManagePlanDetailMapper;
import com.lorlalio.business.managePlan.service.IManagePlanDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("managePlanDetailService")
public class ManagePlanDetailServiceImpl extends BaseServiceImpl<ManagePlanDetailMapper, ManagePlanDetailEntity> implements IManagePlanDetailService {
    @Autowired
    private ManagePlanDetailMapper managePlanDetailMapper;

    @Override
    public void delByPlanIdAndDetailIds(List<Long> delDetailIds, Long planId) {
        // A null or empty id list does nothing, so no delete statement is issued for it.
        if(CollectionUtils.isNotEmpty(delDetailIds)){
            managePlanDetailMapper.delByPlanIdAndDetailIds(delDetailIds, planId);
        }
    }

    @Override
    public void restoreByPlanIdAndDetailIds(List<Long> detailIds, Long planId) {
        // The same guard applies here: an empty id list leaves every row as it is.
        if(CollectionUtils.isNotEmpty(detailIds)){
            managePlanDetailMapper.restoreByPlanIdAndDetailIds(detailIds, planId);
        }
    }

    @Override
    public List<ManagePlanDetailEntity> getListBySourceIdsAndInnerCode(Long planId, List<Long> detailSourceIds, List<String> innerCodes) {
        // Empty lists are passed as null, so the mapper receives either a non-empty list or null,
        // never an empty one.
        return managePlanDetailMapper.getListBySourceIdsAndInnerCode(planId, CollectionUtils.isNotEmpty(detailSourceIds) ? detailSourceIds : null, CollectionUtils.isNotEmpty(innerCodes) ? innerCodes : null);
    }
}
