/*
 * Registered as the bean promaterialPlanDetailService over PlanDetailMapper; PlanEntity's row list
 * points at this name. Both declared queries throw at once, with the interface and method name as
 * the message.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.mapper.PlanDetailMapper;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IPlanDetailService;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.PlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 钢材采购计划明细: the rows a steel material plan loads. Its queries have no caller in the program
 * and throw {@link UnsupportedOperationException}.
 */
@Service("promaterialPlanDetailService")
public class PlanDetailServiceImpl extends BaseServiceImpl<PlanDetailMapper, PlanDetailEntity> implements IPlanDetailService {

    /**
     * Throws without reading the page or the wrapper, so the page's records and total stay as the
     * caller left them.
     */
    @Override
    public List<PlanDetailVO> geMaterialDetail(Page<PlanDetailVO> planDetailVOPage, QueryWrapper wrapper) {
        throw new UnsupportedOperationException("IPlanDetailService.geMaterialDetail");
    }

    /**
     * Throws for any material and plan id, so no sum is returned, not even zero when a plan has no
     * matching rows.
     */
    @Override
    public BigDecimal getSurplusNumsSum(Long materialId, Long planId) {
        throw new UnsupportedOperationException("IPlanDetailService.getSurplusNumsSum");
    }
}
