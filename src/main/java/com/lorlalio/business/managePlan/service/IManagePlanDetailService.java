/*
 * Service contract for plan detail rows that adds plan-scoped deletion, restoration and lookup by
 * source ids and inner codes; its argument order matches the mapper methods of the same names.
 */
package com.lorlalio.business.managePlan.service;

import com.lorlalio.business.managePlan.bean.ManagePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 分包总计划明细表 服务类
 * </p>
 *
 */
public interface IManagePlanDetailService extends IBaseService<ManagePlanDetailEntity> {

    void delByPlanIdAndDetailIds(List<Long> delDetailIds, Long id);

    void restoreByPlanIdAndDetailIds(List<Long> detailIds, Long planId);

    List<ManagePlanDetailEntity> getListBySourceIdsAndInnerCode(Long id, List<Long> contractIds, List<String> innerCodes);
}
