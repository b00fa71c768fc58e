/*
 * Service contract for master plan changes, which handles them both as MasterPlanChangeEntity and
 * as MasterPlanChangeVO. History records come back as MasterPlanChangeHisVO and target cost checks
 * as ParamsCheckVO.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.MasterPlanChangeEntity;
import com.lorlalio.business.promaterial.plan.vo.MasterPlanChangeHisVO;
import com.lorlalio.business.promaterial.plan.vo.MasterPlanChangeVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMasterPlanChangeService extends IBaseService<MasterPlanChangeEntity> {
    MasterPlanChangeEntity getUnFinishedChange(Long masterChangeId);

    MasterPlanChangeEntity saveOrUpdatePlanChange(MasterPlanChangeEntity data);

    /**
     * Takes a list, so several changes can be removed in one call.
     */
    void deleteChangePlan(List<Long> id);

    List<MasterPlanChangeHisVO> queryDetailRecord(Long masterPlanId);

    MasterPlanChangeVO queryDetail(Long masterPlanChangeId, boolean b);

    /**
     * The outcome is returned in a CommonResponse. Because submitFlag is a boxed Boolean, null is
     * a possible argument.
     */
    CommonResponse<MasterPlanChangeVO> saveOrUpdateMasterPlan(MasterPlanChangeVO masterPlanVO, Boolean submitFlag);

    ParamsCheckVO targetCostCtrl(MasterPlanChangeVO masterPlanVO);

    ParamsCheckVO viewTargetCostCtrlInfo(Long id);
}
