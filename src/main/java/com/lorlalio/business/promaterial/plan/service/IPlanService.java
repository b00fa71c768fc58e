/*
 * Service contract for plans. Saving returns a CommonResponse<PlanVO>, lookup by material ids
 * takes a QueryWrapper, and three checks return lists of ParamsCheckVO against master plan
 * quantity, master plan price and month plan quantity.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.plan.bean.PlanEntity;
import com.lorlalio.business.promaterial.plan.vo.PlanDetailRefVO;
import com.lorlalio.business.promaterial.plan.vo.PlanVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPlanService extends IBaseService<PlanEntity> {

    CommonResponse<PlanVO> saveOrUpdate(PlanVO planVO);

    List<PlanDetailRefVO> getPlanByMaterialId(List<Long> materialListIds, QueryWrapper queryWrapper);

    /**
     * The master plan quantity and price checks are separate calls, so a caller that wants both
     * must invoke each.
     */
    List<ParamsCheckVO> masterPlanNumCtrl(PlanVO planVO);
    List<ParamsCheckVO> masterPlanPriceCtrl(PlanVO planVO);

    /**
     * Checks the plan against month plan quantity and returns a list, so several results can come
     * back from one call.
     */
    List<ParamsCheckVO> monthPlanNumCtrl(PlanVO planVO);

    /**
     * The ids of the detail rows of the plan.
     */
    CommonResponse<List<Long>> getDetailsByPlanId(Long planId);
}
