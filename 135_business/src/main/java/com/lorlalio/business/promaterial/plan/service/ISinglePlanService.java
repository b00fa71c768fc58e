/*
 * Service contract for single-plan headers: saving, bulk delete, the material-id detail lookup,
 * and three checks that each return a list of ParamsCheckVO results for a plan.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.plan.bean.SinglePlanEntity;
import com.lorlalio.business.promaterial.plan.vo.SinglePlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.SinglePlanVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISinglePlanService extends IBaseService<SinglePlanEntity> {

    /**
     * Returns the plan inside a CommonResponse rather than as a bare object.
     */
    CommonResponse<SinglePlanVO> saveOrUpdate(SinglePlanVO singlePlanVO);

    /**
     * Takes whole view objects, not ids, for a batch delete.
     */
    Boolean delete(List<SinglePlanVO> voList);

    List<SinglePlanDetailVO> getPlanByMaterialId(List<Long> materialListIds, QueryWrapper queryWrapper);

    List<ParamsCheckVO> planNumCtrl(SinglePlanVO entity);

    List<ParamsCheckVO> masterPlanPriceCtrl(SinglePlanVO entity);

    List<ParamsCheckVO> contractNumCtrl(SinglePlanVO entity);
}
