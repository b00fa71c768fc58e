/*
 * Registered as the bean promaterialPlanService over PlanMapper, and the inherited base service
 * does the table work. Each method declared here throws UnsupportedOperationException named after
 * that method.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.PlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.mapper.PlanMapper;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IPlanService;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.PlanDetailRefVO;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.PlanVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 钢材采购计划: the steel material plans whose rows the plan hook checks before an un-approval.
 * The card members, which nothing in the program calls, throw {@link UnsupportedOperationException}.
 */
@Service("promaterialPlanService")
public class PlanServiceImpl extends BaseServiceImpl<PlanMapper, PlanEntity> implements IPlanService {

    /**
     * Throws before reading planVO, so nothing is saved and no CommonResponse, success or error,
     * comes back.
     */
    @Override
    public CommonResponse<PlanVO> saveOrUpdate(PlanVO planVO) {
        throw new UnsupportedOperationException("IPlanService.saveOrUpdate");
    }

    /**
     * Throws whatever the id list holds, empty or null included, and never applies the query
     * wrapper.
     */
    @Override
    public List<PlanDetailRefVO> getPlanByMaterialId(List<Long> idList, QueryWrapper queryWrapper) {
        throw new UnsupportedOperationException("IPlanService.getPlanByMaterialId");
    }
}
