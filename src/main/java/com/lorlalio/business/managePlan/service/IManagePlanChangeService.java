/*
 * Service contract for plan change records: it finds a plan's open change, saves or deletes
 * changes, returns change details and history, and builds target-cost execution views from a
 * change or a project.
 */
package com.lorlalio.business.managePlan.service;

import com.lorlalio.business.managePlan.bean.ManagePlanChangeEntity;
import com.lorlalio.business.managePlan.vo.ManagePlanChangeHisVO;
import com.lorlalio.business.managePlan.vo.ManagePlanChangeVO;
import com.lorlalio.business.managePlan.vo.ManagePlanDetailChangeVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 分包总计划变更管理信息表 服务类
 * </p>
 *
 */
public interface IManagePlanChangeService extends IBaseService<ManagePlanChangeEntity> {

    ManagePlanChangeEntity getUnFinishedChange(Long planId);

    ManagePlanChangeEntity saveOrUpdatePlanChange(ManagePlanChangeEntity planChange, Boolean requireUnique);

    void deleteChangePlan(List<Long> planIds);

    List<ManagePlanChangeHisVO> queryDetailRecord(Long id);

    ManagePlanChangeVO queryDetail(Long id, boolean filterChange);

    List<ManagePlanDetailChangeVO> selectUsefulByIds(List<Long> planIdList);

    ExecutionVO targetCost(ManagePlanChangeVO vo, String targerCostName, Integer targerCostType, String smallwarePlatformName, boolean isCreateBigWare);

    /**
     * Returns a single view for a project, whereas getDetailsByProjectId returns a list.
     */
    ExecutionVO getLastExecutionVO(Long projectId);

    /**
     * Backs the getDetailsByProjectId endpoint, which serializes this list to JSON.
     */
    List<ExecutionVO> getDetailsByProjectId(Long id);
}
