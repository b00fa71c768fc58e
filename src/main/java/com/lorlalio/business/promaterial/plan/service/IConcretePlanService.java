/*
 * Service contract for concrete plans, covering saving with a CommonResponse result, lookup by
 * material list ids, and checks of a plan against target cost and against master plan quantity and
 * price.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.plan.bean.ConcretePlanEntity;
import com.lorlalio.business.promaterial.plan.vo.ConcretePlanDetailRefVO;
import com.lorlalio.business.promaterial.plan.vo.ConcretePlanVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IConcretePlanService extends IBaseService<ConcretePlanEntity> {
    CommonResponse<ConcretePlanVO> saveOrUpdate(ConcretePlanVO concretePlanVO);

    List<ConcretePlanDetailRefVO> getPlanByMaterialId(List<Long> materialListIds, QueryWrapper queryWrapper);

    /**
     * Takes the plan together with an already built target cost check and returns a ParamsCheckVO.
     */
    ParamsCheckVO checkParams(ConcretePlanVO concretePlanVO, ParamsCheckVO targetCostCtrl);

    /**
     * Returns a list, so one call can report several check results against the master plan
     * quantity.
     */
    List<ParamsCheckVO> checkParamsByMasterNum(ConcretePlanVO concretePlanVO);

    /**
     * The price check is a separate call from the quantity check, so a caller that wants both must
     * invoke each.
     */
    List<ParamsCheckVO> checkParamsByMasterPrice(ConcretePlanVO concretePlanVO);
}
