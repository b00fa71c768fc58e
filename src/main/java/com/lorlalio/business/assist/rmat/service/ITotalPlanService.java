/*
 * Types the generic base service for total plan entities and adds save-or-update, a detail lookup
 * with a checkTarget flag, deletion by plan id or by a list of views, and a targetCost call that
 * takes a type string and returns an ExecutionVO.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.TotalPlanEntity;
import com.lorlalio.business.assist.rmat.vo.TotalPlanVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ITotalPlanService extends IBaseService<TotalPlanEntity> {
    public TotalPlanVO saveOrUpdate(TotalPlanVO totalPlanVO);
    public TotalPlanVO queryDetail(Long id, boolean checkTarget);
    void delByPlanId(Long planId);

    void delByIds(List<TotalPlanVO> vo);

    ExecutionVO targetCost(TotalPlanVO totalPlanVO, String type);
}
