/*
 * Spring bean "totalPlanService" over TotalPlanMapper and TotalPlanEntity. Each override it
 * declares throws UnsupportedOperationException whose message names the interface and method,
 * including the target-cost one typed to return an ExecutionVO. Data access that returns results
 * goes through what BaseServiceImpl supplies.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.TotalPlanEntity;
import com.lorlalio.business.assist.rmat.mapper.TotalPlanMapper;
import com.lorlalio.business.assist.rmat.service.ITotalPlanService;
import com.lorlalio.business.assist.rmat.vo.TotalPlanVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("totalPlanService")
public class TotalPlanServiceImpl extends BaseServiceImpl<TotalPlanMapper, TotalPlanEntity> implements ITotalPlanService {

    @Override
    public TotalPlanVO saveOrUpdate(TotalPlanVO totalPlanVO) {
        throw new UnsupportedOperationException("ITotalPlanService.saveOrUpdate");
    }

    @Override
    public TotalPlanVO queryDetail(Long id, boolean checkTarget) {
        throw new UnsupportedOperationException("ITotalPlanService.queryDetail");
    }

    @Override
    public void delByPlanId(Long planId) {
        throw new UnsupportedOperationException("ITotalPlanService.delByPlanId");
    }

    @Override
    public void delByIds(List<TotalPlanVO> vo) {
        throw new UnsupportedOperationException("ITotalPlanService.delByIds");
    }

    /**
     * ExecutionVO comes from the targetcost package, so this signature ties the plan service to
     * that module's types.
     */
    @Override
    public ExecutionVO targetCost(TotalPlanVO totalPlanVO, String type) {
        throw new UnsupportedOperationException("ITotalPlanService.targetCost");
    }
}
